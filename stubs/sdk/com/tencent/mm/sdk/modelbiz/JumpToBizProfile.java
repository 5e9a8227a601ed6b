// Stands in for the WeChat SDK's request to open an official account's profile
// (com.tencent.mm.sdk.modelbiz.JumpToBizProfile).
package com.tencent.mm.sdk.modelbiz;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class JumpToBizProfile {

	private JumpToBizProfile() {
	}

	public static class Req extends BaseReq {
		public String toUserName;
		public int profileType;
		public String extMsg;
	}
}
