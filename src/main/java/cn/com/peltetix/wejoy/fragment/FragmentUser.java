/*
 * Shows the signed-in user's profile page: it loads the user's detail on a background AsyncTask,
 * fills the header and counters, and sends taps on each row to its own screen. Loading starts in
 * getExtView, again in onResume when UserStateUtil flags the profile for refresh, and on
 * swipe-to-refresh, and each path runs a new GetUserDetailTask. onPostExecute stores the parsed
 * UserDetailInfo and the raw response text in fields, and only then does showDetailView attach the
 * click listeners, so rows do nothing until the first successful load. The fields mUserDetail,
 * mUserId and jsonData are written by the task callback and read by onClick.
 */
package cn.com.peltetix.wejoy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CustInviteActivity;
import cn.com.peltetix.wejoy.activity.LoginActivity;
import cn.com.peltetix.wejoy.activity.MyInviteActivity;
import cn.com.peltetix.wejoy.activity.MySpacePhotoActivity;
import cn.com.peltetix.wejoy.activity.OrderActivity;
import cn.com.peltetix.wejoy.activity.PersonalCircleActivity;
import cn.com.peltetix.wejoy.activity.ScoreActivity;
import cn.com.peltetix.wejoy.activity.FriendsActivity;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CircleImageView;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentUser extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the edit screen, which onClick starts through the fragment's own
     * startActivityForResult so the result returns to this fragment.
     */
    private static final int REQUEST_CODE_DETAIL = 10002;
    private ViewHolder viewHolder;
    private Activity mActivity;
    /**
     * Request code used when the login screen is started through mActivity, so that result goes to
     * the host activity's onActivityResult, not to this fragment.
     */
    public static final int REQUEST_CODE_MSG = 5000;
    private UserDetailInfo mUserDetail;//用户信息
    /**
     * Set true in onPreExecute and set false in onPostExecute and onResume.
     */
    private boolean isRuning = false;
    /**
     * Starts as the logged-in id from UserStateUtil and is overwritten by the id inside each
     * loaded detail; the often-place screen receives this value.
     */
    private int mUserId;//用户ID
    /**
     * Raw response text of the last successful detail load, passed unchanged to the edit screen as
     * the "jsonData" extra; it stays null until a load succeeds.
     */
    private String jsonData;//用户信息

    @Override
    public void getExtView(View view) {
        // Views must be bound by findView before init and getData run, because both use viewHolder
        // and the task's callback writes into it.
        mActivity = getActivity();
        mUserId = UserStateUtil.getInstace().getUserId();
        findView(view);
        init();
        setLoadingTips();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each call starts a fresh task, so a swipe during a pending load sends a second request and
     * both results are applied in the order they finish.
     */
    public void getData() {
        new GetUserDetailTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRuning = false;
        // Reloads only when the shared user state marks the profile as stale; the flag is read
        // here but not cleared.
        if (UserStateUtil.getInstace().isRefreshUserFragment()) {
            getData();
        }
    }

    /**
     * Reached from onPostExecute only while the fragment is added; detailInfo and its UserInfo
     * must be non-null, because both are dereferenced at once.
     */
    public void showDetailView(UserDetailInfo detailInfo) {
        mUserDetail = detailInfo;
        UserInfo u = detailInfo.getUserInfo();

        mUserId = u.getId();
        // 被点赞数量
        viewHolder.tv_like_count.setText(String.valueOf(mUserDetail.getLikeCount()));
        viewHolder.tv_user_id.setText(mUserId + "");
        ImageLoaderUtil.getInstance().displayHeadImage(u.getFaceImageUrl(), viewHolder.iv_face);
        viewHolder.tv_nick.setText(u.getFullname());
        // A gender of 1 shows the boy icon; every other value, including 0 or an unknown code,
        // shows the girl icon.
        if (u.getGender() == 1) {
            viewHolder.iv_sex.setImageResource(R.drawable.icon_sex_boy);
        } else {
            viewHolder.iv_sex.setImageResource(R.drawable.icon_sex_girl);
        }

        setUserItemTitle();
        // Listeners are attached after the data arrives, so handlers that read mUserDetail never
        // run before a load. A later reload registers them again, which replaces the earlier
        // listener on each view.
        setListener();
    }


    private void setListener() {
        // 邀约
        viewHolder.layout_invite.setOnClickListener(this);
        // 常来之地
        viewHolder.layout_palce.setOnClickListener(this);
        // 关注动态
        viewHolder.layout_attention.setOnClickListener(this);
        // 好友
        viewHolder.layout_friend.setOnClickListener(this);
        // 订单
        viewHolder.layout_order.setOnClickListener(this);
        // 包场
        viewHolder.layout_cust.setOnClickListener(this);
        // 积分奖励
        viewHolder.layout_score.setOnClickListener(this);
        //编辑
        viewHolder.tv_edit.setOnClickListener(this);
        // 我发起的
        viewHolder.layout_sponsor.setOnClickListener(this);
        // 谁看过我
        viewHolder.layout_visit.setOnClickListener(this);
        // 被赞
        viewHolder.layout_like.setOnClickListener(this);
        //头像
        viewHolder.iv_face.setOnClickListener(this);
    }

    /**
     * Fills the counter labels from mUserDetail. The invite figure is joined plus created: 3
     * joined and 2 created shows 5, and with 1 custom booking the sponsor figure at the end shows
     * 6.
     */
    private void setUserItemTitle() {
        // 邀约个数
        int inviteCount = mUserDetail.getJoinCount() + mUserDetail.getCreateCount();
        // 粉丝个数
        mUserDetail.getUserFansCount();
        // 关注个数
        int attentionCount = mUserDetail.getAttentUserCount();
        // 好友个数
        int friendsCount = mUserDetail.getUserFriendCount();
        // 常来个数
        int placeCount = mUserDetail.getPlaceCount();

        viewHolder.tv_title_place.setText(String.valueOf(placeCount));
        viewHolder.tv_title_invite.setText(String.valueOf(inviteCount));
        viewHolder.tv_title_attention.setText(String.valueOf(attentionCount));
        viewHolder.tv_title_friend.setText(String.valueOf(friendsCount));
        viewHolder.tv_title_order.setText(String.valueOf(mUserDetail.getOrderCount()));
        viewHolder.tv_title_cust.setText(String.valueOf(mUserDetail.getCustomCount()));
        // The score goes through NumbericHelper and then ".00" is stripped, so a formatted
        // "120.00" shows as "120" while "120.50" stays unchanged.
        viewHolder.tv_title_score.setText(NumbericHelper.getDefFormatNumber(Float.valueOf(mUserDetail.getUserPayScore())).replace(".00", ""));

        // The access list must be non-null; only its total count is shown, not its entries.
        PageUtil<SimpleUserInfo> pageHistory = mUserDetail.getUserAccessList();

        viewHolder.tv_visits_count.setText(String.valueOf(pageHistory.getTotalCounts()));
        viewHolder.tv_like_count.setText(String.valueOf(mUserDetail.getLikeCount()));
        viewHolder.tv_sponsor_count.setText(String.valueOf(mUserDetail.getCustomCount() + inviteCount));
    }
    /**
     * 初始化
     */
    private void init() {
        // 下拉刷新
        viewHolder.swipe_containerx.setOnRefreshListener(this);
        // 设置下拉刷新的按钮的颜色
        viewHolder.swipe_containerx.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
    }


    /**
     * Dispatches taps by view id. Most targets open a screen with the fade/hold transition, and
     * ids without a case fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_cust: {
                Intent intent = new Intent(mActivity, CustInviteActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            break;
            case R.id.iv_face: {
                // The face can be tapped before any load completes, so the tap is ignored until
                // the detail and its user info exist.
                if (mUserDetail == null || mUserDetail.getUserInfo() == null) {
                    return;
                }
                // Builds a one-photo album whose thumbnail and full image are both the face URL,
                // then opens it at index 0.
                List<Album> list = new ArrayList<>();
                Album album = new Album();
                album.setImageThumbUrl(mUserDetail.getUserInfo().getFaceImageUrl());
                album.setImageUrl(album.getImageThumbUrl());
                list.add(album);

                GoActivityHelper.goToMySharePhotoActivity(getActivity(), 0, list);
            }
            break;
            case R.id.layout_friend: {
                Intent intent = new Intent(mActivity, FriendsActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            break;

            case R.id.layout_visit:
                GoActivityHelper.goVisitHistoryActivity(mActivity, 0);
                break;
            case R.id.layout_share:
                GoActivityHelper.goToMyShareActivity(mActivity, mUserDetail.getUserInfo().getId(), mUserDetail.getUserInfo().getFullname());
                break;
            // 邀约
            case R.id.layout_invite: {
                // 参与的邀约
                int joinCount = mUserDetail.getJoinCount();
                // 创建的邀约
                int createCount = mUserDetail.getCreateCount();
                UserInfo u = mUserDetail.getUserInfo();

                Intent intent = new Intent(mActivity, MyInviteActivity.class);
                intent.putExtra("userId", u.getId());
                intent.putExtra("sex", u.getGender());
                intent.putExtra("joinCount", joinCount);
                intent.putExtra("createCount", createCount);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            break;
            // 常来之地
            case R.id.layout_palce:

                // Passes mUserId, which after a load holds the id from the detail, not necessarily
                // the id read at startup.
                GoActivityHelper.goToOftenPlaceActivity(mActivity, null, mUserId);

                break;
            // 关注动态
            case R.id.layout_attention: {
                // 没有登录去登录
                if (!UserStateUtil.getInstace().isLogin()) {
                    mActivity.startActivityForResult(new Intent(mActivity, LoginActivity.class), REQUEST_CODE_MSG);
                    return;
                }
                // Uses the logged-in id, nickname and face URL cached in UserStateUtil, not the
                // loaded detail, and packs them into a nested Bundle under the "bundle" extra.
                int id = UserStateUtil.getInstace().getUserId();
                // 跳转到个人关注页面
                Intent intent = new Intent(getActivity(), PersonalCircleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("userId", id);
                bundle.putString("userName", UserStateUtil.getInstace().getNickName());
                bundle.putString("imageUrl", UserStateUtil.getInstace().getFaceUrl());
                intent.putExtra("bundle", bundle);
                getActivity().startActivity(intent);
            }
            break;
            // 编辑
            case R.id.tv_edit: {
                Intent intent = new Intent(getActivity(), MySpacePhotoActivity.class);
                intent.putExtra("jsonData", jsonData);
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
                getActivity().overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            break;
            // 被赞
            case R.id.layout_like: {
                GoActivityHelper.goUserLikeActivity(mActivity, UserStateUtil.getInstace().getUserId(), 2);
            }
            break;
            // 积分奖励
            case R.id.layout_score: {
                Intent intent = new Intent(mActivity, ScoreActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            break;

            // 订单
            case R.id.layout_order: {
                Intent intent = new Intent(mActivity, OrderActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            break;

            default:
                break;
        }

    }

    private void findView(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Fetches the user detail off the main thread and applies it on the main thread; the String
     * parameters are never read.
     */
    class GetUserDetailTask extends AsyncTask<String, Void, ResponseResult> {
        @Override
        protected void onPreExecute() {
            isRuning = true;
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            // Always requests the id held by UserStateUtil at run time, not mUserId.
            return DataAccessManager.getInstance().getUserDetail(UserStateUtil.getInstace().getUserId());
        }

        @Override
        protected void onPostExecute(final ResponseResult result) {
            // The running flag, loading tips and refresh spinner are all cleared before the
            // success check, so both outcomes end the loading state.
            isRuning = false;
            hideLoadingTips();
            viewHolder.swipe_containerx.setRefreshing(false);
            if (result.issuccess()) {
                // The result is stored even when the fragment is detached, so a later tap or
                // resume sees the newest data.
                mUserDetail = (UserDetailInfo) result.getObj();
                jsonData = result.getText();
                // View updates are skipped when the fragment is no longer attached, because
                // showDetailView touches views and resources.
                if (FragmentUser.this.isAdded()) {
                    showDetailView(mUserDetail);
                }
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    public final class ViewHolder {
        @Bind(R.id.swipe_container)
        SwipeRefreshLayout swipe_containerx;
        @Bind(R.id.iv_face)
        CircleImageView iv_face;
        @Bind(R.id.iv_sex)
        ImageView iv_sex;
        @Bind(R.id.tv_nick)
        TextView tv_nick;
        @Bind(R.id.tv_user_id)
        TextView tv_user_id;

        @Bind(R.id.tv_title_place)
        TextView tv_title_place;
        @Bind(R.id.tv_title_invite)
        TextView tv_title_invite;
        @Bind(R.id.tv_title_attention)
        TextView tv_title_attention;
        @Bind(R.id.tv_title_friend)
        TextView tv_title_friend;

        @Bind(R.id.tv_title_order)
        TextView tv_title_order;
        @Bind(R.id.tv_title_cust)
        TextView tv_title_cust;
        @Bind(R.id.tv_title_score)
        TextView tv_title_score;

        @Bind(R.id.tv_edit)
        TextView tv_edit;


        @Bind(R.id.img_dian_order)
        ImageView img_dian_order;
        @Bind(R.id.img_dian_cust)
        ImageView img_dian_cust;

        @Bind(R.id.layout_invite)
        LinearLayout layout_invite;

        @Bind(R.id.layout_palce)
        LinearLayout layout_palce;

        @Bind(R.id.layout_attention)
        LinearLayout layout_attention;
        @Bind(R.id.layout_friend)
        LinearLayout layout_friend;

        @Bind(R.id.layout_order)
        LinearLayout layout_order;
        @Bind(R.id.layout_cust)
        LinearLayout layout_cust;
        @Bind(R.id.layout_score)
        LinearLayout layout_score;

        @Bind(R.id.layout_visit)
        LinearLayout layout_visit;
        @Bind(R.id.layout_sponsor)
        LinearLayout layout_sponsor;
        @Bind(R.id.layout_like)
        LinearLayout layout_like;

        @Bind(R.id.tv_visits_count)
        TextView tv_visits_count;
        @Bind(R.id.tv_like_count)
        TextView tv_like_count;
        @Bind(R.id.tv_sponsor_count)
        TextView tv_sponsor_count;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
