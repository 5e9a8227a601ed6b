/*
 * Shows one chat group's details for the "emGroupId" extra and runs the member actions. Each
 * onResume starts GetGroupDetails, whose parsed result becomes the shared bean field and is drawn
 * by showGroup. Every later action reads bean, so onClick ignores clicks until the first load
 * succeeds. Join, invite and remove are AsyncTasks that call DataAccessManager with bean's numeric
 * id; invite and remove reload the details when they finish. The details list and the member list
 * share the screen, one visible at a time, and back swaps them before it leaves. Picked friends
 * come back from InviteFriendsActivity in onActivityResult and are sent as one comma-joined id
 * string.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.GroupDetailsBodyAdapter;
import cn.com.peltetix.wejoy.adapter.GroupMemberDetailAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.GroupDetailsHeader;
import cn.com.peltetix.wejoy.vo.GroupDetailsBean;

import com.easemob.chatui.activity.ChatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 群组详情: 群资料, 成员(点群成员一栏显示); 非成员可申请加入, 成员可进入群聊, 群主可邀请好友和移出成员
 * 
 * extra "emGroupId": 环信群组ID
 */
public class MyGroupDetailsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * onActivityResult matches this code to recognise the invite picker's result.
	 */
	private static final int REQUEST_INVITE = 1;

	private String emGroupId;
	/**
	 * Null until GetGroupDetails succeeds, then replaced on every reload; all tasks and click
	 * cases read it.
	 */
	private GroupDetailsBean bean;
	private GroupDetailsHeader header;
	private ListView lvDetails;
	private StickyListHeadersListView lvMembers;
	private View btnJoin, btnChat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_my_group_details);
		super.initActionBar("群组详情");
		emGroupId = getIntent().getStringExtra("emGroupId");
		lvDetails = (ListView) findViewById(R.id.lv_group_details);
		lvMembers = (StickyListHeadersListView) findViewById(R.id.lv_group_members);
		btnJoin = findViewById(R.id.btn_join_group);
		btnChat = findViewById(R.id.btn_group_chat);
		btnJoin.setOnClickListener(this);
		btnChat.setOnClickListener(this);
		header = new GroupDetailsHeader(this);
		// The header is added once here; showGroup only refreshes its data, so reloads don't stack
		// headers.
		lvDetails.addHeaderView(header);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从群设置等页面回来时刷新
		new GetGroupDetails().execute();
	}

	/**
	 * 显示群组: 头部, 资料, 按角色分组的成员; 按是否成员显示申请加入或群聊
	 */
	private void showGroup() {
		// Runs after each successful load and builds new adapters each time instead of updating
		// the old ones.
		header.setGroupDetailsData(bean);
		List<GroupDetailsBean> list = new ArrayList<GroupDetailsBean>();
		list.add(bean);
		lvDetails.setAdapter(new GroupDetailsBodyAdapter(this, list));
		// When the bean has members, that same list is sorted in place below.
		List<GroupDetailsBean.GroupDetailsMember> members = bean.getMembers() != null ? bean.getMembers()
				: new ArrayList<GroupDetailsBean.GroupDetailsMember>();
		// 成员按角色排在一起, 创建者在前
		Collections.sort(members, new Comparator<GroupDetailsBean.GroupDetailsMember>() {
			@Override
			public int compare(GroupDetailsBean.GroupDetailsMember a, GroupDetailsBean.GroupDetailsMember b) {
				// Sorts by roleType, highest first: roles 1, 3, 2 come out in the order 3, 2, 1.
				return b.getRoleType() - a.getRoleType();
			}
		});
		// The owner flag goes to the adapter, which decides what each member row offers.
		GroupMemberDetailAdapter memberAdapter = new GroupMemberDetailAdapter(this, bean.getIsOwner());
		memberAdapter.refreshToList(members);
		lvMembers.setAdapter(memberAdapter);
		boolean member = false;
		int me = UserStateUtil.getInstace().getUserInfo().getId();
		for (GroupDetailsBean.GroupDetailsMember m : members) {
			// The loop checks every member and sets the flag if any objectId equals the current
			// user's id. With no members the user counts as a non-member and sees the join button.
			member |= m.getObjectId() == me;
		}
		btnJoin.setVisibility(member ? View.GONE : View.VISIBLE);
		btnChat.setVisibility(member ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Every case below reads bean, which is null until the first successful load.
		if (bean == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_join_group:
			new JoinGroup().execute();
			break;
		case R.id.btn_group_chat:
			// The group id is passed as "userId" together with CHATTYPE_GROUP, so the chat opens
			// as a group conversation.
			startActivity(new Intent(this, ChatActivity.class).putExtra("userId", emGroupId)
					.putExtra("chatType", ChatActivity.CHATTYPE_GROUP).putExtra("nickName", bean.getName()));
			break;
		case R.id.img_all:
			// 群主选择要邀请的好友
			if (bean.getIsOwner() == 1) {
				Bundle bundle = new Bundle();
				bundle.putInt("groupId", bean.getId());
				// The picker is opened with an empty id list, so no friend starts out selected.
				bundle.putIntegerArrayList("idList", new ArrayList<Integer>());
				startActivityForResult(new Intent(this, InviteFriendsActivity.class).putExtra("bundle", bundle),
						REQUEST_INVITE);
			}
			break;
		case R.id.ll__group_members:
			// 群成员: 列表代替详情显示, 返回时换回
			lvDetails.setVisibility(View.GONE);
			// The member list takes the details list's place; onBackPressed swaps them back.
			lvMembers.setVisibility(View.VISIBLE);
			break;
		// The clicked view's tag must hold the GroupDetailsMember to remove.
		case R.id.is_creater:
			// 群主移出成员
			new DeleteMember(((GroupDetailsBean.GroupDetailsMember) v.getTag()).getObjectId()).execute();
			break;
		case R.id.layout_black:
			// 群设置
			startActivity(new Intent(this, GroupSettingActivity.class).putExtra("isOwner", bean.getIsOwner())
					.putExtra("groupId", bean.getId()).putExtra("groupEmId", emGroupId)
					.putExtra("groupName", bean.getName()).putExtra("groupDesc", bean.getDescription()));
			break;
		case R.id.layout_black1:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While the member list is open, back only returns to the details; a second back leaves
		// the activity.
		if (lvMembers.getVisibility() == View.VISIBLE) {
			lvMembers.setVisibility(View.GONE);
			lvDetails.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed pick with data is handled; a cancelled picker sends nothing.
		if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK && data != null) {
			ArrayList<Integer> idList = data.getBundleExtra("bundle").getIntegerArrayList("idList");
			// If no friend was chosen, no request is made.
			if (idList != null && !idList.isEmpty()) {
				StringBuilder users = new StringBuilder();
				for (Integer id : idList) {
					// The comma goes in only once the builder has content: ids [5, 9, 12] become
					// "5,9,12".
					users.append(users.length() > 0 ? "," : "").append(id);
				}
				new AddMember(users.toString()).execute();
			}
		}
	}

	/**
	 * 查询群组详情
	 */
	class GetGroupDetails extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().getGroupDetails(emGroupId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (result.issuccess()) {
				// The parsed bean replaces the previous one before the screen is redrawn.
				bean = JsonUtil.parseObject(result.getText(), GroupDetailsBean.class);
				showGroup();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	/**
	 * 申请加入
	 */
	class JoinGroup extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			// Reads bean on the worker thread; onClick only starts this after bean has been set.
			return DataAccessManager.getInstance().joinGroupRequest(bean.getId(), "");
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Only a toast is shown; the buttons change after the next reload, such as on resume.
			Utils.showShortToast(result.getMsg());
		}
	}

	/**
	 * 邀请成员, 完成后刷新
	 */
	class AddMember extends AsyncTask<Void, Void, ResponseResult> {
		private String users;

		AddMember(String users) {
			this.users = users;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().addGroupMember(bean.getId(), users, "");
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			Utils.showShortToast(result.getMsg());
			// Reloads whether or not the call succeeded, so the members match the server.
			new GetGroupDetails().execute();
		}
	}

	/**
	 * 移出成员, 完成后刷新
	 */
	class DeleteMember extends AsyncTask<Void, Void, ResponseResult> {
		private int memberId;

		DeleteMember(int memberId) {
			this.memberId = memberId;
		}

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().deleteGroupMember(bean.getId(), memberId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			Utils.showShortToast(result.getMsg());
			// Reloads after every attempt, so a removed member leaves the list.
			new GetGroupDetails().execute();
		}
	}
}
