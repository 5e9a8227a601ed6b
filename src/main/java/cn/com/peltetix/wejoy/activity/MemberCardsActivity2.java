/*
 * Shows the member card categories of a place, shows the detail of the chosen category, and opens
 * MemberCardInfoActivity for it. onCreate reads bossUserId, wires the views, builds a list header
 * through ViewHolder, and starts QueryCardCategoryList with the intent's placeId. On success that
 * task stores the categories, selects the first one, and starts QueryCardCategoryDetail. Picking a
 * category in the horizontal list, or pulling to refresh, runs the detail query again. Its result
 * fills the web view, the price and the cinema list through setData2. Three EventBus events close
 * the screen; registration lasts from onCreate to onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.HorizontalListViewAdapter;
import cn.com.peltetix.wejoy.adapter.MemberCinemaAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.Cinema;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.EventPayOk;
import cn.com.peltetix.wejoy.vo.MemberCardCategory;
import cn.com.peltetix.wejoy.vo.MemberCardCategoryDetails;
import cn.com.peltetix.wejoy.view.HorizontalListView;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MemberCardsActivity2 extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, AdapterView.OnItemLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener {
    SwipeRefreshLayout swipeRefreshLayout;
    XListView xListView;
    private View header;
    private ViewHolder holder;
    private MemberCinemaAdapter adapter;
    private TextView tvMoneyForCard;
    private Button btnSureOpenCard;
    /**
     * Id of the selected category, sent on as cardCategoryId. It is set to the first category's id
     * after the list loads, and to the clicked category's id on each item click.
     */
    private int catagory;
    private LinearLayout llBottom;
    /**
     * Set in onClick to 1, 2 or 3 according to which header card layout was tapped. It starts at
     * 1.
     */
    private int clickNum = 1;
    /**
     * QueryCardCategoryList replaces this list with the parsed response, so it is not the same
     * instance as the initial empty list.
     */
    List<MemberCardCategory> memberCardCategories = new ArrayList<MemberCardCategory>();
    List<Cinema> cinemas = new ArrayList<Cinema>();
    /**
     * Starts as an empty object, so onClick's stgList check has something to read before any
     * detail has loaded. Each successful detail query replaces it.
     */
    MemberCardCategoryDetails cardDetails = new MemberCardCategoryDetails();
    /**
     * Index into memberCardCategories of the selected category, read by onRefresh. It stays 0
     * until an item is clicked.
     */
    private int tag = 0;
    /**
     * Taken from the intent and forwarded unchanged to MemberCardInfoActivity. It is null when the
     * extra is absent.
     */
    private String bossUserId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_member_cards2);
        super.initActionBar("会员介绍");
        setLoadingTips();

        // Registered before any query starts. onDestroy undoes it.
        EventBus.getDefault().register(this);

        bossUserId = getIntent().getStringExtra("bossUserId");

        // These three views come from the activity layout, not from the list header that
        // ViewHolder binds.
        tvMoneyForCard = (TextView) findViewById(R.id.tvMoneyForCards2);
        btnSureOpenCard = (Button) findViewById(R.id.btnSureOpenCard);
        llBottom = (LinearLayout) findViewById(R.id.llBottom);


        btnSureOpenCard.setOnClickListener(this);
        // initView creates holder, and initListener and initHeader then read its fields, so
        // initView must run first. getDatas runs last so every view exists before a result can
        // arrive.
        initView();
        initListener();
        initHeader();
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers events to onEventMainThread methods on the main thread. Each of the three
     * handlers here just finishes the activity.
     */
    public void onEventMainThread(EventPayOk payOk) {
        finish();
    }

    public void onEventMainThread(EventOrderBack payOk) {
        finish();
    }


    public void onEventMainThread(EventOrderPayOk payOk) {
        finish();
    }

    private void getDatas() {
        // When the intent has no placeId, 11081 is used. The same default appears at every placeId
        // read in this class.
        new QueryCardCategoryList(getIntent().getIntExtra("placeId",
                11081)).execute();
    }

    /**
     * The adapter wraps the memberCardCategories field itself. get(0) needs a non-empty list,
     * which QueryCardCategoryList checks before calling this.
     */
    private void setCardCategoryDatas(List<MemberCardCategory> categorys) {
        final HorizontalListViewAdapter adapter = new HorizontalListViewAdapter(
                this, memberCardCategories);
        memberCardCategories.get(0).setChecked(true);
        holder.horizontalListView.setAdapter(adapter);
        holder.horizontalListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Example: tapping position 2 starts a detail query for the third
                        // category, sets tag to 2 and catagory to that category's id, and moves
                        // the check mark. A later onRefresh then reloads that same category.
                        new QueryCardCategoryDetail(getIntent().getIntExtra("placeId", 11081), memberCardCategories.get(position).getId()).execute();
                        tag = position;
                        catagory = memberCardCategories.get(position).getId();
                        adapter.setCheckedPosition(position);
                    }
                });
    }

    /**
     * XListView's own pull refresh and load-more are turned off, so reloads come only from the
     * SwipeRefreshLayout.
     */
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_member_cards2);
        xListView = (XListView) findViewById(R.id.list_home_member_cards2);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3, R.color.refresh4);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        adapter = new MemberCinemaAdapter(this);

        xListView.setAdapter(adapter);

        //初始化头部
        header = LayoutInflater.from(this).inflate(R.layout.header_member_card2, null);
        holder = new ViewHolder(header);
        WebSettings webSettings = holder.wView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF -8");
        xListView.addHeaderView(header);
        xListView.setPullRefreshEnable(false);
    }

    @Override
    public void onLoadMore() {

    }

    public void initListener() {
        holder.llMemberCard1.setOnClickListener(this);
        holder.llMemberCard2.setOnClickListener(this);
        holder.llMemberCard3.setOnClickListener(this);
    }

    /**
     * Hides the third category container of the header.
     */
    public void initHeader() {
        holder.llCardCategeryAll3.setVisibility(View.GONE);
    }


    /**
     * The three card layouts only record clickNum. The button opens MemberCardInfoActivity only
     * when the current detail has a non-empty stgList. Otherwise it makes itself non-clickable,
     * and setData2 makes it clickable again on the next loaded detail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMemberCard1:
                clickNum = 1;
                break;
            case R.id.llMemberCard2:
                clickNum = 2;
                break;
            case R.id.llMemberCard3:
                clickNum = 3;
                break;
            case R.id.btnSureOpenCard:
                if (cardDetails.getStgList() == null || cardDetails.getStgList().size() == 0) {
                    btnSureOpenCard.setClickable(false);
                } else {
                    btnSureOpenCard.setClickable(true);
                    Bundle bundle = new Bundle();
                    // placeId uses the same 11081 default, and catagory is the id of the currently
                    // selected category.
                    bundle.putInt("placeId", getIntent().getIntExtra("placeId", 11081));
                    bundle.putInt("cardCategoryId", catagory);
                    bundle.putString("bossUserId", bossUserId);
                    Intent intent = new Intent(this, MemberCardInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header sits at position 0, so position minus one is the adapter index. For example,
        // tapping the first cinema row (position 1) gives index 0.
        Cinema cinema = adapter.getSub1Item(position - 1);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onRefresh() {
        // This reloads the detail of the category at tag. When the category list is not loaded
        // yet, the list itself is requested again instead.
        if (memberCardCategories == null || memberCardCategories.isEmpty()) {
            getDatas();
            return;
        }
        // tag indexes the list that was last loaded, so the detail of the currently checked
        // category is reloaded.
        new QueryCardCategoryDetail(getIntent().getIntExtra("placeId", 11081), memberCardCategories.get(tag).getId()).execute();
    }

    /**
     * Holds the header's views. Its fields are package-private so
     * MemberCardsActivity2$ViewHolder$$ViewBinder can assign and clear them.
     */
    final class ViewHolder {
        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        @Bind(R.id.wv1)
        WebView wView;

        @Bind(R.id.tvCountryMembers)
        TextView tvCountryMembers;

        @Bind(R.id.tvCityMembers)
        TextView tvCityMembers;

        @Bind(R.id.llMemberCard)
        LinearLayout llMembercardUrl;

        @Bind(R.id.llCardCategeryAll3)
        LinearLayout llCardCategeryAll3;

        @Bind(R.id.llMemberCard1)
        LinearLayout llMemberCard1;

        @Bind(R.id.llMemberCard2)
        LinearLayout llMemberCard2;

        @Bind(R.id.llMemberCard3)
        LinearLayout llMemberCard3;

        @Bind(R.id.recyclerView)
        HorizontalListView horizontalListView;
    }

    /**
     * Shows the bottom bar and re-enables the button. It then loads the remark HTML with UTF-8
     * given in the MIME type, shows the price, and fills the cinema list with stgList.
     */
    private void setData2(MemberCardCategoryDetails cardDetails) {
        llBottom.setVisibility(View.VISIBLE);
        btnSureOpenCard.setClickable(true);
        holder.wView.loadData(cardDetails.getRemark(), "text/html; charset=UTF-8", null);//这种写法可以正确显示中文
        // The pattern keeps at least one integer digit and exactly two decimals. For example, 12.5
        // formats as "12.50" and 0 as "0.00".
        DecimalFormat df = new DecimalFormat("#####0.00");
        tvMoneyForCard.setText("共计:¥" + df.format(cardDetails.getPrice()));

        adapter.refreshToList(cardDetails.getStgList());
    }

    /**
     * Loads the categories for one place. The request runs on a background thread, and the result
     * is handled on the UI thread in onPostExecute.
     */
    public class QueryCardCategoryList extends AsyncTask<String, Void, ResponseResult> {
        private int placeId;


        public QueryCardCategoryList(int placeId) {
            this.placeId = placeId;
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryCardCategoryList(
                    placeId);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Stops the swipe spinner, so a refresh that fell back to getDatas also ends here.
            swipeRefreshLayout.setRefreshing(false);
            hideLoadingTips();
            if (result.issuccess()) {
                memberCardCategories = JSON.parseArray(result.getText(),
                        MemberCardCategory.class);
                // A null or empty list ends the screen with a toast, and no detail query is made.
                if (memberCardCategories == null
                        || memberCardCategories.isEmpty()) {
                    Utils.showShortToast("该场所还不能开通会员卡");
                    MemberCardsActivity2.this.finish();
                    return;
                }
                // The first category becomes the selection. Its id goes into catagory and into the
                // detail query, and the horizontal list is then bound with item 0 checked.
                catagory = memberCardCategories.get(0).getId();
                new QueryCardCategoryDetail(placeId, memberCardCategories.get(0).getId()).execute();
                setCardCategoryDatas(memberCardCategories);
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    /**
     * Loads the detail of one category of one place. Its result replaces cardDetails and is drawn
     * through setData2.
     */
    public class QueryCardCategoryDetail extends AsyncTask<String, Void, ResponseResult> {
        private int placeId;
        private int categoryId;

        public QueryCardCategoryDetail(int placeId, int categoryId) {
            this.placeId = placeId;
            this.categoryId = categoryId;
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryCardCategoryDetail(
                    placeId, categoryId);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            swipeRefreshLayout.setRefreshing(false);
            hideLoadingTips();
            if (result.issuccess()) {
                // Replacing cardDetails here means onClick's stgList check always sees the detail
                // that was loaded last.
                cardDetails = JsonUtil.parseObject(
                        result.getText(), MemberCardCategoryDetails.class);

                setData2(cardDetails);

            } else {
                // On failure only a toast is shown. cardDetails and the views keep the previous
                // detail.
                Utils.showShortToast(result.getMsg());
            }

        }
    }
}
