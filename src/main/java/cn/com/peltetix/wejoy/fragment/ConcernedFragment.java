/*
 * Shows a list of share posts under a header row of horizontally scrolling entries, all filled
 * from locally generated sample data. BaseFragment calls getExtView after inflating
 * fragment_x_listview; that finds the swipe layout and list, builds the header through
 * initHeaderView, then attaches a RecommendAdapter holding eight sample posts. The header holds an
 * image, a HorizontalListView fed ten sample users and a horizontal RecyclerView whose adapter
 * starts with an empty list. Taps on header items only show a toast, and the refresh, load-more
 * and list item callbacks have empty bodies.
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
import cn.com.peltetix.wejoy.adapter.ShareAttentionHeaderAdapter;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CustomSwipeRefreshLayout;
import cn.com.peltetix.wejoy.view.HorizontalListView;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.vo.ShareHeader;
import cn.com.peltetix.wejoy.vo.SimpleUserInfo;

import java.util.ArrayList;

public class ConcernedFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {

    RecommendAdapter adapter;
    RecommendHearderAdapter hearderAdapter;
    CustomSwipeRefreshLayout swipeRefreshLayout;
    XListView xListView;
    private ACache mCache;

    private LayoutInflater inflater;
    private ViewHolder viewHolder;
    private ShareAttentionHeaderAdapter recyclerViewAdapter;

    @Override
    public void getExtView(View view_container) {
        initView(view_container);
    }

    private void initView(View view_container) {
        swipeRefreshLayout = (CustomSwipeRefreshLayout) view_container
                .findViewById(R.id.swipeRefreshLayout);
        xListView = (XListView) view_container
                .findViewById(R.id.xListViewCarefullFragment);
        // ACache.get needs a context, which getContext supplies as the host activity.
        mCache = ACache.get(getContext());

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1,
                R.color.refresh2, R.color.refresh3, R.color.refresh4);

        // initHeaderView dereferences xListView, so this call must follow the lookups above.
        initHeaderView();
        adapter = new RecommendAdapter(getActivity());
        xListView.setAdapter(adapter);
        // Fills the list with the eight generated posts from getPrepareData.
        adapter.refreshToList(getPrepareData());
        xListView.setOnItemClickListener(this);
        xListView.setOnItemClickListener(this);
    }

    /**
     * 初始化头部View
     */
    public void initHeaderView() {
        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the header root's XML layout params are dropped and the
        // list assigns its own when the header is added.
        View headView = inflater.inflate(
                R.layout.fragment_carefull_select_header, null);
        // ButterKnife fills the holder's three fields from headView through the generated binder.
        viewHolder = new ViewHolder(headView);
        xListView.addHeaderView(headView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity());
        // Horizontal orientation makes the RecyclerView a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Fixed size tells RecyclerView that adapter content changes do not change its own size,
        // so it can skip requesting a layout of its parent.
        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list, so the row shows nothing until data is supplied to this
        // adapter.
        recyclerViewAdapter = new ShareAttentionHeaderAdapter(getActivity(), new ArrayList<ShareHeader>());
        viewHolder.recyclerView.setAdapter(recyclerViewAdapter);
        viewHolder.ivRecommend.setImageResource(R.drawable.share_followlable);

        recyclerViewAdapter.setOnItemClickLitener(new ShareAttentionHeaderAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                Utils.showShortToast("is clicked");
            }
        });

        hearderAdapter = new RecommendHearderAdapter(getActivity());
        viewHolder.horizontalscrollview.setAdapter(hearderAdapter);
        // The ten sample users from getPrepareHeaderData fill the horizontal list.
        hearderAdapter.refreshToList(getPrepareHeaderData());

        viewHolder.horizontalscrollview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Utils.showShortToast("is clicked");
                    }
                });
    }

    /**
     * Builds ten users, each named with its index followed by a fixed suffix. Indexes 0, 1 and 3
     * each get a chosen avatar image, and every other index, 2 included, reuses the image of index
     * 0.
     */
    public ArrayList<SimpleUserInfo> getPrepareHeaderData() {
        ArrayList<SimpleUserInfo> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SimpleUserInfo data = new SimpleUserInfo();
            if (i == 0) {
                data.setFaceImageUrl("http://pic30.nipic.com/20130626/8174275_085522448172_2.jpg");
            } else if (i == 1) {
                data.setFaceImageUrl("http://img.taodiantong.cn/v55183/infoimg/2013-07/130720115322ky.jpg");
            } else if (i == 3) {
                data.setFaceImageUrl("http://pic18.nipic.com/20111215/577405_080531548148_2.jpg");
            } else {
                data.setFaceImageUrl("http://pic30.nipic.com/20130626/8174275_085522448172_2.jpg");
            }

            data.setFullname(i + "姓名");
            list.add(data);
        }

        return list;
    }

    /**
     * Builds eight posts whose content text starts with their index; all of them share one avatar
     * image.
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
    public int getLayoutId() {
        return R.layout.fragment_x_listview;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Header item ViewHolder
     */
    public class ViewHolder {

        @Bind(R.id.ivRecommend)
        ImageView ivRecommend;

        @Bind(R.id.horizontalscrollview)
        HorizontalListView horizontalscrollview;

        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        /**
         * Binding happens in the constructor, so the three fields can be used as soon as the
         * holder exists.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
