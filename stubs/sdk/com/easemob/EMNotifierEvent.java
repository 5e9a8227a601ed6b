// Stands in for the Easemob chat SDK's event: what the replacement client
// (com.easemob.chat.EMChatManager) hands its event listeners.
package com.easemob;

public class EMNotifierEvent {

	public enum Event {
		EventNewMessage, EventOfflineMessage, EventConversationListChanged, EventNewCMDMessage
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	/** The message (new message, cmd message) or the list of messages (offline messages). */
	public Object getData() {
		return data;
	}
}
