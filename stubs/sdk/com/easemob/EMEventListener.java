// Stands in for the Easemob chat SDK's event listener: receives the events of the replacement
// client (com.easemob.chat.EMChatManager).
package com.easemob;

public interface EMEventListener {

	void onEvent(EMNotifierEvent event);
}
