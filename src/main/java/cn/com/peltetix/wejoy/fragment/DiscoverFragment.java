/*
 * Shows the discover page, whose entries each start a different activity. It also re-runs two
 * DBUtil queries, for reply count and latest life post, whenever the page may have become visible.
 * The host must be MainActivity, captured in onAttach, because getExtView asks it to set up the
 * toolbar and the login-gated taps ask it to open the login screen. BaseFragment calls getExtView,
 * which finds the entry views, makes this class their click listener and runs the first refresh.
 * refresh also runs from onResume, when the fragment is unhidden and when it is reported visible
 * to the user.
 */
package cn.com.peltetix.wejoy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CircleAndInvite;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.activity.NearMeetingActivity;
import cn.com.peltetix.wejoy.activity.NearOrIntrestGroupActivity;
import cn.com.peltetix.wejoy.activity.NearPeopleActivity2;
import cn.com.peltetix.wejoy.activity.NearPlaceActivity;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {

    private String clickName;
    /**
     * Set by a cast in onAttach; attaching to any other activity type throws a ClassCastException.
     */
    private MainActivity mActivity;

    private LinearLayout nearData; // 看看附近的活动
    private LinearLayout nearPeople; // 看看附近的人
    private LinearLayout nearPlace; // 看看附近的场地
    private LinearLayout near_group;
    private LinearLayout lifeCircle;
    private LinearLayout code;
    private LinearLayout near_business;

    /**
     * Request code passed to the host when a logged-out tap sends the user to the login screen.
     */
    public static final int REQUEST_CODE_MSG = 5000;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.mActivity = (MainActivity) activity;
    }

    @Override
    public void getExtView(View view) {
        mActivity.setToolBar();
        initView(view);
        initListener();
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    public void initView(View view) {
        nearData = (LinearLayout) view.findViewById(R.id.near_data);
        nearPeople = (LinearLayout) view.findViewById(R.id.near_people);
        nearPlace = (LinearLayout) view.findViewById(R.id.near_place);
        near_group = (LinearLayout) view.findViewById(R.id.near_group);
        // The life_circle entry gets its listener here and keeps no field, unlike the four entries
        // wired in initListener.
        view.findViewById(R.id.life_circle).setOnClickListener(this);
    }


    /**
     * Must run after initView, because it dereferences the fields that initView fills.
     */
    public void initListener() {
        nearData.setOnClickListener(this);
        nearPeople.setOnClickListener(this);
        near_group.setOnClickListener(this);
        nearPlace.setOnClickListener(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the change to shown triggers a refresh; hiding does nothing more.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.near_people:
                startActivity(new Intent(getActivity(), NearPeopleActivity2.class));
                break;
            case R.id.near_group:
                // A logged-out user is sent to login instead, and the break ends the case before
                // the group screen can open.
                if (!UserStateUtil.getInstace().isLogin()) {
                    mActivity.goToLoginActivity(REQUEST_CODE_MSG);
                    break;
                }
                // 附近的兴趣群
                startActivity(new Intent(getActivity(), NearOrIntrestGroupActivity.class));
                break;
            case R.id.near_place:
                startActivity(new Intent(getActivity(), NearPlaceActivity.class));
                break;
            case R.id.near_data:
                startActivity(new Intent(getActivity(), NearMeetingActivity.class));
                break;
            case R.id.life_circle:
                // 发表生活圈
                if (!UserStateUtil.getInstace().isLogin()) {
                    mActivity.goToLoginActivity(REQUEST_CODE_MSG);
                    break;
                }
                mActivity.startActivity(new Intent(mActivity, CircleAndInvite.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs a refresh each time the fragment is reported visible, in addition to onResume.
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Re-runs the reply count and latest life post queries through the DBUtil instance for the
     * host activity; their return values are not used here.
     */
    public void refresh() {
        DBUtil.getInstace(getActivity()).queryReplyNum();
        DBUtil.getInstace(getActivity()).getLastNewLife();
    }

    public String getClickName() {
        return clickName;
    }

    private static final int REQUEST_SCAN_CODE = 10002;
}
