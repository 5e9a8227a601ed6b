/*
 * Event carrying the ID of the group whose notice was just saved. The value is set only in the
 * constructor.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 群组通知已保存
 */
public class EventCmdMsgSaved {

	private int groupId;// 群组ID

	public EventCmdMsgSaved(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}
}
