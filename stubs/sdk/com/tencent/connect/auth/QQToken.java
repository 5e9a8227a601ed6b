// Stands in for the QQ SDK's sign-in token (com.tencent.connect.auth.QQToken): nobody is ever
// signed in to QQ here, so it holds nothing.
package com.tencent.connect.auth;

public class QQToken {

	public QQToken(String appId) {
	}
}
