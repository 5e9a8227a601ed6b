// Replaces the Easemob chat kit's chat screen (com.easemob.chatui.activity.ChatActivity): the text
// messages of one conversation of the in-memory chat client, and a field to send more. Extras:
// "userId" (the user name, or the group id), "chatType" (1 one-to-one, 2 group), "nickName" (title).
package com.easemob.chatui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.peltetix.wejoy.R;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Re-reads the conversation and marks it read on each resume, on each send, and on each
 * new-message event while resumed. Unlike the Easemob chat screen, it shows and sends only text,
 * with no picture or voice messages.
 */
public class ChatActivity extends AppCompatActivity implements EMEventListener {

	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;

	private String toChatUsername;
	private int chatType;
	private EditText mEditTextContent;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		toChatUsername = getIntent().getStringExtra("userId");
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		String nickName = getIntent().getStringExtra("nickName");
		setTitle(nickName != null ? nickName : toChatUsername);
		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText(mEditTextContent.getText().toString());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
		refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	private void sendText(String content) {
		if (content.trim().length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(chatType == CHATTYPE_GROUP ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
		message.setTo(toChatUsername);
		message.addBody(new TextMessageBody(content));
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				mEditTextContent.setText("");
			}

			@Override
			public void onError(int code, String error) {
				Toast.makeText(ChatActivity.this, R.string.send_fail, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		refresh();
	}

	/** Shows the conversation's text messages, each after its sender, and marks them read. */
	private void refresh() {
		EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		conversation.resetUnreadMsgCount();
		adapter.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			if (message.getBody() instanceof TextMessageBody) {
				adapter.add(message.getFrom() + ": " + ((TextMessageBody) message.getBody()).getMessage());
			}
		}
	}

	@Override
	public void onEvent(final EMNotifierEvent event) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		});
	}
}
