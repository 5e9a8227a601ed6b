/*
 * Event carrying the action string of a newly received notice. It is set once in the constructor
 * and has no setter.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 收到新的通知(透传消息的 action)
 */
public class EventNewsNotice {

	private String action;

	public EventNewsNotice(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}
}
