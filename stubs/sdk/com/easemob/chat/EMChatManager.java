// Replaces the Easemob chat SDK's client (com.easemob.chat.EMChatManager): conversations live in
// memory, sign-in accepts the app's signed-in user, receive() is where the chat server would push.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	private String currentUser;
	private String currentUserNick;
	private final Map<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Signs the app's user in to chat: any user name is taken; then the connection listeners hear of it. */
	public void login(String userName, String password, EMCallBack callback) {
		if (userName == null || userName.length() == 0) {
			if (callback != null) {
				callback.onError(-1, "user name is empty");
			}
			return;
		}
		List<EMConnectionListener> listeners;
		synchronized (this) {
			currentUser = userName;
			listeners = new ArrayList<EMConnectionListener>(connectionListeners);
		}
		if (callback != null) {
			callback.onSuccess();
		}
		for (EMConnectionListener listener : listeners) {
			listener.onConnected();
		}
	}

	/** Signs out and forgets the user's conversations. */
	public void logout(EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
			currentUserNick = null;
			conversations.clear();
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		currentUserNick = nick;
		return currentUser != null;
	}

	/**
	 * A message that reaches the signed-in user, as the chat server would push it: a cmd message
	 * goes to the listeners only, any other joins its conversation as well. False when nobody is
	 * signed in.
	 */
	public boolean receive(EMMessage message) {
		synchronized (this) {
			if (currentUser == null) {
				return false;
			}
		}
		if (message.type == EMMessage.Type.CMD) {
			notifyEvent(EMNotifierEvent.Event.EventNewCMDMessage, message);
		} else {
			store(message);
			notifyEvent(EMNotifierEvent.Event.EventNewMessage, message);
		}
		return true;
	}

	/**
	 * Sends a message of the signed-in user: it joins its conversation, then the callback hears of
	 * it. An error when nobody is signed in.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		synchronized (this) {
			if (currentUser == null) {
				if (callback != null) {
					callback.onError(-1, "not logged in");
				}
				return;
			}
			message.setFrom(currentUser);
		}
		store(message);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** The conversation with this user or group; an empty one joins the list when it gets a message. */
	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		return conversation != null ? conversation
				: new EMConversation(userName, EMConversation.EMConversationType.Chat);
	}

	/** Every conversation is in memory, so the message always joins its conversation list. */
	public void importMessage(EMMessage message, boolean addToConversationList) {
		store(message);
	}

	private synchronized void store(EMMessage message) {
		String key = message.getTo();
		if (message.getChatType() == EMMessage.ChatType.Chat
				&& (message.getFrom() == null || !message.getFrom().equals(currentUser))) {
			key = message.getFrom();
		}
		EMConversation conversation = conversations.get(key);
		if (conversation == null) {
			conversation = new EMConversation(key, EMConversation.EMConversationType.valueOf(message
					.getChatType().name()));
			conversations.put(key, conversation);
		}
		conversation.addMessage(message);
	}

	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/** Nothing to load: the conversations are all in memory already. */
	public void loadAllConversations() {
	}

	/** The conversations by user name (one-to-one chat) or group id. */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return new Hashtable<String, EMConversation>(conversations);
	}

	/** Nothing to do: the in-memory client does not follow the app's screens. */
	public void activityResumed() {
	}

	/** Registers the listener for these events, in place of the events it was registered for before. */
	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		eventListeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		if (!connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	private void notifyEvent(EMNotifierEvent.Event event, Object data) {
		List<EMEventListener> listeners = new ArrayList<EMEventListener>();
		synchronized (this) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
				if (entry.getValue().contains(event)) {
					listeners.add(entry.getKey());
				}
			}
		}
		for (EMEventListener listener : listeners) {
			listener.onEvent(new EMNotifierEvent(event, data));
		}
	}
}
