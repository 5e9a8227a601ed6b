// Stands in for the Easemob chat SDK's connection listener: told by the replacement client
// (com.easemob.chat.EMChatManager) when its sign-in stand-in connects.
package com.easemob;

public interface EMConnectionListener {

	void onConnected();

	void onDisconnected(int error);
}
