/*
 * Builds the rows of a list of group-request notifications, each showing the sender's avatar,
 * nickname, message text and a status label. A row whose status is 0 gets a red action button;
 * tapping it starts a background task that reports the request id to DataAccessManager. On success
 * the task shows a toast, posts an EventJoinGroup on the default EventBus, deletes group
 * notifications from the local database and saves a group record that holds only the group id.
 * Rows with any other status show grey text with no button.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventJoinGroup;
import cn.com.peltetix.wejoy.vo.GroupRequestItemBean;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;

import de.greenrobot.event.EventBus;

/**
 * 消息处理通知Adapter
 */

public class GroupRequestListAdapter extends AdapterBase<GroupRequestItemBean> {
	private Context context;
	/**
	 * Reassigned on every getExView call, so it only ever holds the holder of the row bound most
	 * recently.
	 */
	private ViewHolder viewHolder;

	public GroupRequestListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		final GroupRequestItemBean msg = getMyItem(position);
		// Reuses a recycled row when one is given and creates and tags a new holder only for fresh
		// rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_request, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ImageLoaderUtil.getInstance().displayHeadImage2(msg.getFaceImageUrl(),
				viewHolder.civ);
		viewHolder.tvContent.setText(msg.getContent());
		viewHolder.tvNickName.setText(msg.getNickName());
		// A recycled row may still carry the click handler from an earlier status-0 item. Clearing
		// it here stops a tap on a joined or followed row from sending a request again.
		viewHolder.tvStatus.setOnClickListener(null);

		// Status 0 is pending. Data type 0 labels the button "关注" and type 1 labels it "同意". Any
		// other data type leaves the label text as it was.
		if (msg.getStatus() == 0) {
			if (msg.getDataType() == 0) {
				viewHolder.tvStatus.setText("关注");
			} else if (msg.getDataType() == 1) {
				viewHolder.tvStatus.setText("同意");
			}
			viewHolder.tvStatus.setTextColor(Color.parseColor("#ffffff"));
			viewHolder.tvStatus.setBackgroundResource(R.drawable.action_btn_red);
			viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					new GroupRequestListAdapter.DisposeGroupRequest(msg.getId(),
							msg.getGroupId()).execute();
				}
			});
		} else if (msg.getStatus() == 1) {
			viewHolder.tvStatus.setText("已加入");
			// Removes the red button background that a recycled status-0 row may still have.
			viewHolder.tvStatus.setBackgroundResource(0);
			viewHolder.tvStatus.setTextColor(Color.parseColor("#858585"));
		} else {
			viewHolder.tvStatus.setText("已关注");
			viewHolder.tvStatus.setBackgroundResource(0);
			viewHolder.tvStatus.setTextColor(Color.parseColor("#858585"));
		}

		return convertView;
	}

	/**
	 * Runs the request on a worker thread and applies the result on the UI thread. groupId is only
	 * used after a successful response, to save the group locally.
	 */
	public class DisposeGroupRequest extends AsyncTask<String, Void, ResponseResult> {
		private int id, groupId;

		public DisposeGroupRequest(int id, int groupId) {
			this.id = id;
			this.groupId = groupId;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected ResponseResult doInBackground(String... arg0) {
			// Only the notification id is sent, always with 0 as the second argument.
			return DataAccessManager.getInstance()
					.disposeGroupRequest(id, 0);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Success runs these steps in order: toast, EventBus notice, notification cleanup,
			// then the local group save.
			if (result.issuccess()) {
				Utils.showShortToast(result.getText());
				EventBus.getDefault().post(new EventJoinGroup());
				DBUtil.getInstace().deleteGroupNotify();
				insertGroup(groupId);

			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}

	/**
	 * Saves a group record with only its id set. All other fields keep their defaults.
	 */
	public void insertGroup(int groupId) {
		GroupsBasicInfoListBean.GroupsBasicInfoBean group = new GroupsBasicInfoListBean.GroupsBasicInfoBean();
		group.setId(groupId);
		DBUtil.getInstace().saveGroupsBasicInfoBean(group);

	}

	public class ViewHolder {
		@Bind(R.id.civGroup)
		public ImageView civ;
		@Bind(R.id.tvGroupRequestName)
		public TextView tvNickName;
		@Bind(R.id.tvGroupRequestContent)
		public TextView tvContent;
		@Bind(R.id.tv_group_status)
		public TextView tvStatus;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
