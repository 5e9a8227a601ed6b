// Stands in for the Easemob chat SDK's message body (com.easemob.chat.MessageBody): the base of
// TextMessageBody and CmdMessageBody.
package com.easemob.chat;

public abstract class MessageBody {
}
