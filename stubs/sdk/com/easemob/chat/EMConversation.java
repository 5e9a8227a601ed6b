// Stands in for the Easemob chat SDK's conversation (com.easemob.chat.EMConversation): the
// messages of one chat kept in memory by the replacement client (EMChatManager).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	public enum EMConversationType {
		Chat, GroupChat, ChatRoom
	}

	private final EMConversationType type;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(EMConversationType type) {
		this.type = type;
	}

	synchronized void addMessage(EMMessage message) {
		messages.add(message);
	}

	public EMConversationType getType() {
		return type;
	}

	public synchronized int getUnreadMsgCount() {
		int count = 0;
		for (EMMessage message : messages) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}
}
