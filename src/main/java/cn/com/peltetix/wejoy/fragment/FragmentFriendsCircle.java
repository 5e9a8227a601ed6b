/*
 * Shows the friends-circle feed in a pull-to-refresh list with a header. Pages are fetched off the
 * main thread by getDataAsyncTask: a refresh asks for page 1 and replaces the list, while a
 * load-more asks for page mPageNum + 1 and appends it. EventBus events change the feed.
 * CircleDelete removes the last opened item, EventPushBack puts a local "updating" post on top and
 * blocks pull-down, and RefreshEvent unblocks pull-down and reloads. The message input views come
 * from the activity's layout and are shared with the adapter.
 */
package cn.com.peltetix.wejoy.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.CircleAndInvite;
import cn.com.peltetix.wejoy.activity.CircleDetileActivity;
import cn.com.peltetix.wejoy.adapter.CircleBodyAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.pulltorefresh.PullToRefreshListView;
import cn.com.peltetix.wejoy.view.xlistview.FriendsCircleHeaderLayout;
import cn.com.peltetix.wejoy.vo.CircleDelete;
import cn.com.peltetix.wejoy.vo.EventPushBack;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.vo.RefreshEvent;
import cn.com.peltetix.wejoy.widget.SendMsgLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragmentFriendsCircle extends BaseFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private PullToRefreshListView listView;
    /**
     * The page number from the last successful reply; it starts at 1.
     */
    private int mPageNum = 1;
    private CircleBodyAdapter adapter;
    private FriendsCircleHeaderLayout friendsCircleHeaderLayout;
    private CircleAndInvite mActivity;
    private boolean scrollFlag;
    /** A next page is on its way; the pull-up and the idle scroll then start no second one. */
    private boolean isLoadingMore;
    private PageUtil<FriendsCircleData> pages;
    /**
     * Index of the item last opened, which a CircleDelete event removes. It is set by onItemClick
     * or setPosition.
     */
    private int position;
    private String faceUrl;
    private String name;
    private InputMethodManager imm;
    private SendMsgLayout layout_bottom;
    private EditText et;
    /**
     * Cleared while a locally added post is uploading; pull-down refresh is then refused until a
     * RefreshEvent sets it again.
     */
    private boolean isFresh = true;
    private boolean refresh;
    private boolean delete;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps events arriving across
        // rebuilds of the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getExtView(View view) {
        faceUrl = UserStateUtil.getInstace().getFaceUrl();
        name = UserStateUtil.getInstace().getNickName();
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both DBUtil deletes run each time the view is built.
        DBUtil.getInstace(getActivity()).deleteNewLife();
        DBUtil.getInstace(getActivity()).deleteNewInvit();
        listView = (PullToRefreshListView) view.findViewById(R.id.friends_circle_list);
        // Found in the activity's layout rather than this fragment's view, so the activity must
        // contain R.id.layout_bottom.
        layout_bottom = (SendMsgLayout) mActivity.findViewById(R.id.layout_bottom);
        et = (EditText) layout_bottom.findViewById(R.id.et_chat_input);
        // initListview already starts a load before initData creates the adapter. This works
        // because onPostExecute runs later on the main thread, after getExtView has returned.
        initListview();
        initData();

    }

    public void onEventMainThread(CircleDelete circleDelete) {
        delete = circleDelete.isDelete();
        if (delete) {
            adapter.removeSubItem(position);
        }
    }

    /**
     * 推送动态全局处理
     */
    public void onEventMainThread(EventPushBack eventPushBack) {
        // Builds a placeholder post from the user's own name and face with the flag "updating",
        // which onItemClick refuses to open.
        isFresh = false;
        List<FriendsCircleData> dataList = new ArrayList<FriendsCircleData>();
        FriendsCircleData data = new FriendsCircleData();
        data.setFullname(name);
        data.setFaceImageUrl(faceUrl);
        data.setContent(eventPushBack.getContent());
        data.setImageList(eventPushBack.getImageList());
        data.setImageCount(eventPushBack.getImageCount());
        data.setFlag("updating");
        if (!TextUtils.isEmpty(eventPushBack.getAddress())) {
            data.setAddress(eventPushBack.getAddress());
        }
        data.setShowPosition(eventPushBack.getShowPosition());
        data.setShowCreateTime("0秒前");

        adapter.appendToTopList(dataList(dataList, data));
        adapter.notifyDataSetChanged();
    }

    private List<FriendsCircleData> dataList(List<FriendsCircleData> dataList, FriendsCircleData data) {
        dataList.add(data);
        return dataList;
    }

    /**
     * 朋友圈刷新  全局处理
     */
    public void onEventMainThread(RefreshEvent refreshFriendsCircle) {
        // Pull-down is enabled again even when isRefresh is false; a reload starts only when it is
        // true.
        isFresh = true;
        refresh = refreshFriendsCircle.isRefresh();
        if (refresh) {
            new getDataAsyncTask(true).execute();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (CircleAndInvite) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_circle;
    }

    private void initData() {
        friendsCircleHeaderLayout = new FriendsCircleHeaderLayout(getActivity(), UserStateUtil.isUser(UserStateUtil.getInstace().getUserId()));
        friendsCircleHeaderLayout.setTag("FriendsCircleActivity");
        listView.setHeaderView(friendsCircleHeaderLayout);
        adapter = new CircleBodyAdapter(getActivity(), imm, layout_bottom, et);
        listView.setAdapter(adapter);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public void initListview() {
        // BOTH turns pull-down into a page-1 refresh and pull-up into a next-page load.
        listView.setMode(PullToRefreshListView.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                if (isFresh) {
                    new getDataAsyncTask(true).execute();
                } else {
                    listView.onRefreshComplete();
                    Utils.showShortToast("新动态正在上传，请稍后");
                }
            }

            @Override
            public void onPullUpToRefresh() {
                if (!isLoadingMore) {
                    new getDataAsyncTask(false).execute();
                }
            }
        });
        new getDataAsyncTask(true).execute();
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onRefresh() {
        new getDataAsyncTask(true).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CircleDetileActivity.class);
        // Position 0 is the header, so it opens nothing.
        if (position > 0) {
            FriendsCircleData data = adapter.getSub1Item(position);
            String flag = data.getFlag();
            if (!"".equals(flag)) {
                if ("updating".equals(flag)) {
                    Utils.showShortToast("新动态正在上传，请稍后");
                    return;
                }
            }
            // Remembered so that a later CircleDelete removes this item.
            this.position = position;
            int messageId = data.getId();
            Bundle bundle = new Bundle();
            bundle.putInt("lifeCircleId", messageId);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // scrollFlag is true here, so !scrollFlag passes false and starts a next-page
                // load, unless one is already running.
                if (scrollFlag && !isLoadingMore) {
                    new getDataAsyncTask(!scrollFlag).execute();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last row is on screen: first 10 plus 5 visible equals a total of 15.
        scrollFlag = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, page 1 is reloaded and the header's
            // setViewGone is called.
            new getDataAsyncTask(true).execute();
            friendsCircleHeaderLayout.setViewGone();
        }
    }

    public InputMethodManager getImm() {
        return imm;
    }

    public EditText getEt() {return et;}

    public SendMsgLayout getlayoutBotom() {return layout_bottom;}

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class getDataAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private boolean refresh;
        int pageNo;

        /**
         * The page number is fixed when the task is built. Only one load-more runs at a time, so
         * each next page is asked for once.
         */
        public getDataAsyncTask(boolean refresh) {
            this.refresh = refresh;
            if (refresh) {
                pageNo = 1;
            } else {
                // For example, mPageNum 3 asks for page 4. isLoadingMore is set here on the main
                // thread before execute, so a scroll or pull-up that comes before the reply starts
                // no second load.
                pageNo = mPageNum + 1;
                isLoadingMore = true;
            }
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().friendsCircleList(pageNo);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            // Reset before the isAdded check, so a reply that arrives after detaching still frees
            // the next load-more.
            if (!refresh) {
                isLoadingMore = false;
            }
            // A fragment that has left its screen has no views to fill.
            if (!isAdded()) {
                return;
            }
            listView.onRefreshComplete();
            mActivity.hideLoadingTips();
            if (responseResult.issuccess()) {
                friendsCircleHeaderLayout.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                mActivity.hideLoadingTips();
                pages = (PageUtil<FriendsCircleData>) responseResult.getObj();
                // The page number is taken from the server's reply, not from the pageNo that was
                // requested.
                mPageNum = pages.getPageNo();
                if (pages.getData() != null && pages.getData().size() > 0) {
                }
                // A load-more reply that reports page 1 replaces the list instead of appending a
                // duplicate first page.
                if (!refresh && pages.getPageNo() != 1) {
                    adapter.appendToList(pages.getData());
                } else {
                    adapter.refreshToList(pages.getData());
                }
                // With a total count of 0, the empty-result tips replace the list and the header
                // is hidden.
                if (pages.getTotalCounts() == 0) {
                    showTipsLayout(getString(R.string.not_result_tips));
                    friendsCircleHeaderLayout.setVisibility(View.GONE);
                } else {
                    hideTipsLayout();
                }
            } else {
                // On failure the current list stays as it is, and only the server message is
                // shown.
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }
}
