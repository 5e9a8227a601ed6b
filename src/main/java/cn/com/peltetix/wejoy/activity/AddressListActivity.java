/*
 * Shows the contacts screen: two buttons leading to the new-friends and add-friend screens, then
 * four lists (friends, group join requests, my groups, discussion groups), each backed by its own
 * adapter. onCreate wires the adapters and registers with EventBus. Every onResume, and every
 * EventJoinGroup delivered on the main thread, starts a LoadTask that fetches all four lists in
 * one background pass. Its onPostExecute refreshes the adapters only when all four responses
 * succeeded. onDestroy unregisters from EventBus, pairing the register call in onCreate.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AddressListAdapter;
import cn.com.peltetix.wejoy.adapter.DiscussListAdapter;
import cn.com.peltetix.wejoy.adapter.GroupChatListAdapter;
import cn.com.peltetix.wejoy.adapter.GroupRequestListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.DiscussListItemBean;
import cn.com.peltetix.wejoy.vo.EventJoinGroup;
import cn.com.peltetix.wejoy.vo.GroupChatListbean;
import cn.com.peltetix.wejoy.vo.GroupRequestItemBean;
import cn.com.peltetix.wejoy.vo.NearByPeople;

import com.alibaba.fastjson.TypeReference;

import de.greenrobot.event.EventBus;

/**
 * 通讯录: 新的朋友, 添加好友, 好友(点击聊天), 群通知(入群申请和邀请, 在此同意), 我的群组, 讨论组
 */
public class AddressListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private AddressListAdapter friendAdapter;
	private GroupRequestListAdapter requestAdapter;
	private GroupChatListAdapter groupAdapter;
	private DiscussListAdapter discussAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_address_list);
		super.initActionBar("通讯录");
		findViewById(R.id.tv_new_friends).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AddressListActivity.this, MessageNewFriendsActivity.class));
			}
		});
		findViewById(R.id.tv_add_friends).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AddressListActivity.this, AddFriendsActivity.class));
			}
		});
		friendAdapter = new AddressListAdapter(this);
		ListView friends = (ListView) findViewById(R.id.list_friends);
		friends.setAdapter(friendAdapter);
		friends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A friend row opens a chat with that user; "a" is passed to the chat helper as it
				// stands.
				NearByPeople u = friendAdapter.getMyItem(position);
				GoActivityHelper.goToChatActivity(AddressListActivity.this, u.getUserId(), "a", u.getFullname(),
						u.getFaceImageUrl());
			}
		});
		requestAdapter = new GroupRequestListAdapter(this);
		((ListView) findViewById(R.id.list_group_request)).setAdapter(requestAdapter);
		groupAdapter = new GroupChatListAdapter(this);
		ListView groups = (ListView) findViewById(R.id.list_groups);
		groups.setAdapter(groupAdapter);
		// Group rows are handled by this activity's own onItemClick, which opens the group details
		// by the group's EM id.
		groups.setOnItemClickListener(this);
		discussAdapter = new DiscussListAdapter(this);
		((ListView) findViewById(R.id.list_discuss)).setAdapter(discussAdapter);
		// Registering lets onEventMainThread receive EventJoinGroup; the matching unregister in
		// onDestroy stops the bus from holding and calling a finished activity.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means the lists reflect changes made while another screen,
		// such as a group detail, was on top.
		new LoadTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 入群请求处理后刷新
	 */
	public void onEventMainThread(EventJoinGroup event) {
		new LoadTask().execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GroupChatListbean.GroupItemBean group = groupAdapter.getMyItem(position);
		startActivity(new Intent(this, MyGroupDetailsActivity.class).putExtra("emGroupId", group.getEmId()));
	}

	/**
	 * 查询好友, 群通知, 我的群组和讨论组
	 */
	class LoadTask extends AsyncTask<Void, Void, ResponseResult[]> {
		@Override
		protected ResponseResult[] doInBackground(Void... params) {
			DataAccessManager dam = DataAccessManager.getInstance();
			// The array order is a contract with onPostExecute: index 0 is group requests, 1 my
			// groups, 2 discussion groups, 3 friends. The four queries run one after another on
			// this background thread, and the paged ones ask for page 1.
			return new ResponseResult[] { dam.queryGroupRequestList(), dam.queryGroupList(1), dam.queryDiscussList(1),
					dam.queryNewUserFriendList(UserStateUtil.getInstace().getUserId(), null, 1, 0) };
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResponseResult[] results) {
			// All four results are checked before any adapter is touched, so one failure shows
			// that response's message and leaves every list as it was.
			for (ResponseResult result : results) {
				if (!result.issuccess()) {
					Utils.showShortToast(result.getMsg());
					return;
				}
			}
			// Group requests and the group page are parsed here from the raw JSON text, while the
			// discussion and friend pages are read as PageUtil objects from getObj().
			requestAdapter.refreshToList(JsonUtil.parseList(results[0].getText(), GroupRequestItemBean.class));
			PageUtil<GroupChatListbean.GroupItemBean> groups = JsonUtil.parseObject(results[1].getText(),
					new TypeReference<PageUtil<GroupChatListbean.GroupItemBean>>() {
					});
			groupAdapter.refreshToList(groups.getData());
			discussAdapter.refreshToList(((PageUtil<DiscussListItemBean>) results[2].getObj()).getData());
			friendAdapter.refreshToList(((PageUtil<NearByPeople>) results[3].getObj()).getData());
		}
	}
}
