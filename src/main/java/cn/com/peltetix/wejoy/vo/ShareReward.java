/*
 * Holds a post's reward state: a flag, a count and the rewarding users as ImageList entries, the
 * same three fields ShareDetailsHeader carries. rewardCount is stored apart from the list, so
 * nothing ties it to the list's size. Each setter returns this.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class ShareReward  {
	private int rewardFlag;
	private int rewardCount;
	private List<ImageList> rewardUserList;
	public int getRewardCount() {
		return rewardCount;
	}
	public ShareReward setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
		return this;
	}
	public int getRewardFlag() {
		return rewardFlag;
	}
	public ShareReward setRewardFlag(int rewardFlag) {
		this.rewardFlag = rewardFlag;
		return this;
	}
	public List<ImageList> getRewardUserList() {
		return rewardUserList;
	}
	public ShareReward setRewardUserList(List<ImageList> rewardUserList) {
		this.rewardUserList = rewardUserList;
		return this;
	}
	
	
}
