/*
 * Shows a paged list of cinemas below a header of member-card rights and member counts, loaded
 * from the server with no local cache. getExtView shows the loading tip, builds the list and
 * header in initView, then calls onRefresh for page 1; XListView's pull-up load calls onLoadMore
 * for the following page. The page and refresh fields describe the next request and are copied
 * into each QueryStgList when it is created, which then replaces or appends the adapter's rows.
 * haveNextPage from the last successful response decides whether load-more sends a request or only
 * shows a toast.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.MemberCinemaAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.Cinema;
import cn.com.peltetix.wejoy.vo.CinemaMain;

import java.util.ArrayList;
import java.util.List;

public class MemberCard1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, AdapterView.OnItemLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private View mRootView;

    SwipeRefreshLayout swipeRefreshLayout;
    XListView xListView;
    CinemaMain cinemas =new CinemaMain();
    List<Cinema> list = new ArrayList<>();

    /**
     * page is the most recently requested page, starting at 1; haveNextPage starts true so
     * load-more works even before the first response arrives.
     */
    int page = 1;
    boolean haveNextPage =true;
    boolean refresh = true;
    //头布局各个控件的引用
    private MemberCinemaAdapter adapter;
    private View header;
    private ViewHolder holder;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_card1;
    }

    @Override
    public void getExtView(View view) {
        mRootView = view;
        setLoadingTips();
        initView();
        onRefresh();
    }

    public void initView(){
        swipeRefreshLayout= (SwipeRefreshLayout)mRootView.findViewById(R.id.swipe_refresh_member_cards);
        xListView=(XListView)mRootView.findViewById(R.id.list_home_member_cards);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        adapter = new MemberCinemaAdapter(getContext());
        xListView.setAdapter(adapter);
        /* 添加ListView头部信息 */
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_member_card, null);
        holder = new ViewHolder( header);
        xListView.addHeaderView(header);
        // Fixed rights text and member counts shown in the header; initHeader is public, so
        // callers can replace them later.
        initHeader("1.会员卡可享受包厢消费8.8折\n2.消费一元积1分",90,78);
    }
    public void initHeader(String memberRights,int countyMembers,int cityMembers) {
        holder.tvMemberRights.setText(memberRights);
        // Concatenating with "" turns the int into a String, so setText uses the CharSequence
        // overload instead of reading the number as a string resource id.
        holder.tvCountryMembers.setText(""+countyMembers);
        holder.tvCityMembers.setText(""+cityMembers);

    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next load-more ask for page 2.
        page = 1;
        refresh =true;
        new QueryStgList().execute();
    }

    @Override
    public void onLoadMore() {
        if (haveNextPage){
            // page and refresh are set before execute, and each task keeps its own copy of them
            // when it is created.
            page = page+1;
            refresh = false;
            new QueryStgList().execute();
        }else {
            Utils.showShortToast("没有更多了");
        }
    }

    public class QueryStgList extends AsyncTask<String, Void, ResponseResult> {
        private final int taskPage = page;
        private final boolean taskRefresh = refresh;

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryStgList(taskPage,0);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Both the swipe spinner and the list footer are stopped on every result, success or
            // failure.
            swipeRefreshLayout.setRefreshing(false);
            xListView.stopLoadMore();
            hideLoadingTips();
            if (result.issuccess()){
                cinemas = JsonUtil.parseObject(result.getText(),CinemaMain.class);
                list = cinemas.getData();
                // haveNextPage only changes on success, so a failed request keeps the previous
                // answer.
                haveNextPage = cinemas.isHaveNextPage();
                // The flag copied at construction decides the mode: a refresh replaces the rows, a
                // load-more appends the new page.
                if (taskRefresh){
                    adapter.refreshToList(list);
                }else{
                    adapter.appendToList(list);
                }

            }else {
                // Example: page was 2, load-more set it to 3 and that request fails, so page goes
                // back to 2 and the next load-more asks for 3 again. If another load-more has
                // already moved page on to 4, the check fails and page is left alone; a failed
                // refresh never rolls back.
                if (!taskRefresh && page == taskPage){
                    page = taskPage - 1;
                }
                Utils.showShortToast(result.getMsg());
            }
        }
    }
    /**
     * ButterKnife fills the annotated fields from the given view by id in the constructor, so the
     * header must be inflated before this holder is built.
     */
    final class ViewHolder {
        @Bind(R.id.tvMemberRights)
        TextView tvMemberRights;
        @Bind(R.id.tvCountryMembers)
        TextView tvCountryMembers;
        @Bind(R.id.tvCityMembers)
        TextView tvCityMembers;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
