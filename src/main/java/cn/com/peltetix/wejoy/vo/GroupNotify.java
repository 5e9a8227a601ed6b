/*
 * Holds a group notice carried in a command message: the numeric group ID, the chat service's
 * group ID and the notice text.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 群组通知(环信透传消息的 data)
 */
public class GroupNotify {

	private int groupId;// 群组ID
	/**
	 * Kept alongside groupId, so a receiver can find the group by either ID.
	 */
	private String emId;// 环信群组ID
	private String msg;// 通知内容

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getEmId() {
		return emId;
	}

	public void setEmId(String emId) {
		this.emId = emId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
