/*
 * Shows a pull-to-refresh XListView filled with placeholder posts built in code. It can also add a
 * header that holds a sideways RecyclerView and a horizontal list of placeholder users. getExtView
 * receives the inflated layout and wires up the list through initView. initHeaderView uses
 * xListView, so it only works after initView has set that field. Clicks on header items show a
 * toast, while the refresh, load-more and list item click callbacks have empty bodies.
 */
package cn.com.peltetix.wejoy.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.RecommendAdapter;
import cn.com.peltetix.wejoy.adapter.RecommendHearderAdapter;
import cn.com.peltetix.wejoy.adapter.ShareSelectedHeaderAdapter;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.HorizontalListView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.vo.ShareHeader;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;

import java.util.ArrayList;

public class NewestFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {

	/**
	 * 下拉刷新
	 */
    CustomSwipeRefreshLayout swipeRefreshLayout;

    RecommendAdapter adapter;
	RecommendHearderAdapter hearderAdapter;

    XListView xListView;
    private ViewHolder viewHolder;
    private ACache mCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_x_listview;
    }


    @Override
    public void getExtView(View view) {
        initView(view);

    }

    /**
     * The views are found by id in fragment_x_listview, so that layout must contain both ids; if
     * swipeRefreshLayout is absent, findViewById gives null and the listener setup below throws a
     * NullPointerException.
     */
    private void initView(View view_container) {
        swipeRefreshLayout = (CustomSwipeRefreshLayout) view_container.findViewById(R.id.swipeRefreshLayout);
        xListView = (XListView) view_container.findViewById(R.id.xListViewCarefullFragment);
        mCache = ACache.get(getContext());

        swipeRefreshLayout.setOnRefreshListener(this);
        // The four colours are used by the refresh spinner's progress animation.
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);

        adapter = new RecommendAdapter(getActivity());
        xListView.setAdapter(adapter);
        // The adapter gets the eight generated posts from getPrepareData right away, so the list
        // shows content without any request.
        adapter.refreshToList(getPrepareData());
        xListView.setOnItemClickListener(this);

        xListView.setOnItemClickListener(this);
    }

    private LayoutInflater inflater;

    /**
     * Inflates the header with no parent, binds its three views through ViewHolder, and adds the
     * header above the list items before setting up the two rows inside it.
     */
    public void initHeaderView() {

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//得到一个LayoutInfalter对象用来导入布局
        View headView = inflater.inflate(R.layout.fragment_carefull_select_header, null);
        viewHolder = new ViewHolder(headView);
        xListView.addHeaderView(headView);

        // The horizontal layout manager makes the header's RecyclerView scroll sideways;
        // setHasFixedSize tells it that item changes don't change the RecyclerView's own size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so this row shows no items after setup.
        shareSelectedHeaderAdapter = new ShareSelectedHeaderAdapter(getActivity(), new ArrayList<ShareHeader>());
        viewHolder.recyclerView.setAdapter(shareSelectedHeaderAdapter);

        shareSelectedHeaderAdapter.setOnItemClickLitener(new ShareSelectedHeaderAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Utils.showShortToast("is clicked");
            }
        });

        hearderAdapter = new RecommendHearderAdapter(getActivity());
        viewHolder.horizontalscrollview.setAdapter(hearderAdapter);
        // The horizontal list is filled with the ten generated users from getPrepareHeaderData.
        hearderAdapter.refreshToList(getPrepareHeaderData());
        viewHolder.horizontalscrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.showShortToast("is clicked");
            }
        });
    }

    private ShareSelectedHeaderAdapter shareSelectedHeaderAdapter;

    public final class ViewHolder {
        @Bind(R.id.ivRecommend)
        ImageView ivRecommend;
        @Bind(R.id.horizontalscrollview)
        HorizontalListView horizontalscrollview;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds ten users named "0姓名" through "9姓名", all sharing one face image URL.
     */
    public ArrayList<SimpleUserInfo> getPrepareHeaderData() {
        ArrayList<SimpleUserInfo> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SimpleUserInfo data = new SimpleUserInfo();
            data.setFullname(i + "姓名");
            data.setFaceImageUrl("http://pic30.nipic.com/20130626/8174275_085522448172_2.jpg");
            list.add(data);
        }
        return list;
    }

    /**
     * Builds eight posts whose content starts with the index 0 through 7, all sharing one face
     * image URL.
     */
    public ArrayList<FriendsCircleData> getPrepareData() {
        ArrayList<FriendsCircleData> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            FriendsCircleData data = new FriendsCircleData();
            data.setContent(i + "测试分享内容==============");
            data.setFaceImageUrl("http://pic30.nipic.com/20130626/8174275_085522448172_2.jpg");
            list.add(data);
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
