// Replaces the Easemob chat kit's conversation list (com.easemob.chatui.activity.ChatAllHistoryFragment):
// the conversations of the in-memory chat client, newest first, each with its name, last text and
// unread count; a tap opens the chat. errorItem / errorText show a lost connection (MainActivity).
package com.easemob.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.vo.EmUser;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists only conversations that hold a message, with the latest message first, and reloads them on
 * each resume or refresh call. A tap opens ChatActivity, as a group chat for group conversations.
 * Unlike the Easemob kit's list, a last message that is not text shows an empty line rather than a
 * short label of its kind.
 */
public class ChatAllHistoryFragment extends Fragment {

	public View errorItem;
	public TextView errorText;
	private final List<EMConversation> conversationList = new ArrayList<EMConversation>();
	private ConversationAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_conversation_history, container, false);
		errorItem = view.findViewById(R.id.rl_error_item);
		errorText = (TextView) view.findViewById(R.id.tv_connect_errormsg);
		ListView listView = (ListView) view.findViewById(R.id.list);
		adapter = new ConversationAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				EMConversation conversation = conversationList.get(position);
				Intent intent = new Intent(getActivity(), ChatActivity.class).putExtra("userId",
						conversation.getUserName()).putExtra("nickName", nameOf(conversation));
				if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
					intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
				}
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	/** Reloads the conversations that hold messages, the latest first. */
	public void refresh() {
		if (adapter == null) {
			return;
		}
		conversationList.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getLastMessage() != null) {
				conversationList.add(conversation);
			}
		}
		Collections.sort(conversationList, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation a, EMConversation b) {
				long ta = a.getLastMessage().getMsgTime();
				long tb = b.getLastMessage().getMsgTime();
				return ta == tb ? 0 : (ta > tb ? -1 : 1);
			}
		});
		adapter.notifyDataSetChanged();
	}

	/** The user's nick name or the group's name as kept locally, else the chat id. */
	private String nameOf(EMConversation conversation) {
		String name = null;
		if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
			GroupsBasicInfoListBean.GroupsBasicInfoBean group = DBUtil.getInstace(getActivity())
					.queryGroupsBasicInfoBeanByEmId(conversation.getUserName());
			name = group != null ? group.getName() : null;
		} else {
			EmUser user = DBUtil.getInstace(getActivity()).searchEmUserByUserName(conversation.getUserName());
			name = user != null ? user.getNickName() : null;
		}
		return name != null ? name : conversation.getUserName();
	}

	private class ConversationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return conversationList.size();
		}

		@Override
		public Object getItem(int position) {
			return conversationList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_history, parent, false);
			}
			EMConversation conversation = conversationList.get(position);
			EMMessage last = conversation.getLastMessage();
			((TextView) convertView.findViewById(R.id.name)).setText(nameOf(conversation));
			((TextView) convertView.findViewById(R.id.message)).setText(last.getBody() instanceof TextMessageBody
					? ((TextMessageBody) last.getBody()).getMessage() : "");
			int unread = conversation.getUnreadMsgCount();
			TextView unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
			unreadView.setText(String.valueOf(unread));
			unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
