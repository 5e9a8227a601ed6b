// Stands in for the Easemob chat SDK's command body (com.easemob.chat.CmdMessageBody): a message
// that carries an action instead of text and is not kept in a conversation.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {

	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}
}
