/*
 * Shows one of four kinds of promotion records, chosen by the "spreadType" extra: card bindings,
 * card purchases, recharges or promotion income. onCreate builds a list with a filter header,
 * shows any cached first page for that type, then starts a QueryCardRecord task. Pull-to-refresh,
 * load-more and the header's Inquire button start further tasks that use the filters held in
 * startTime, endTime, categoryId and cardSrc. Each successful response updates the header summary,
 * the adapter's rows, the load-more switch and the empty tip, and a first-page response is also
 * cached. The card type and source pickers take their choices from lists in the latest response.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.MyCardSourceAdapter;
import cn.com.peltetix.wejoy.adapter.SpreadIncomeAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ACache;
import cn.com.peltetix.wejoy.utils.DateHelper;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.GroupRequestItemBean;
import cn.com.peltetix.wejoy.vo.MySpreadItem;
import cn.com.peltetix.wejoy.vo.MySpreadSource;
import cn.com.peltetix.wejoy.vo.SpreadBindCardsRecording;
import cn.com.peltetix.wejoy.vo.SpreadCardRecording;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 推广记录
 */

public class IncomeRecordingActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,
        XListView.IXListViewListener,
        View.OnClickListener, AdapterView.OnItemClickListener,
        DatePickerDialog.OnDateSetListener {

    public static final String KEY = "YOUR_SIGN_KEY";

    public static final int TYPE_BIND_CARD_RECORDING = 1;//绑卡记录
    public static final int TYPE_BUY_CARD_RECORDING = 2;//买卡记录
    public static final int TYPE_RECHARGE_CARD_RECORDING = 3;//充值记录
    public static final int TYPE_SPREAD_INCOME = 4;//推广收益

    SwipeRefreshLayout spreadSwipeRefreshLayout;
    XListView spreadXListView;

    private SpreadIncomeAdapter spreadIncomeAdapter;
    private LayoutInflater inflater;
    List<GroupRequestItemBean> spreadIncomeList = new ArrayList<GroupRequestItemBean>();

    private int spreadType;//推广收益类型
    private String time;//当前时间
    private String sign;//数据签名(MD5)
    private int categoryId = 0;//卡类型ID
    private int cardSrc = 0;//卡源ID
    /**
     * Page requested by the task being set up; each QueryCardRecord constructor overwrites it and
     * doInBackground reads it.
     */
    private int pageNo = 1;
    /**
     * Last page that loaded successfully. It changes only in onPostExecute, so a failed load-more
     * leaves it as is: with pages 1 and 2 loaded it stays 2, and the retry asks for page 3 again.
     */
    private int mPageNo = 1;
    HeaderViewHolder headViewHolder;
    SpreadCardRecording cardRecording = new SpreadCardRecording();
    List<MySpreadItem> bandCardList = new ArrayList<>();
    List<MySpreadSource> cardTypeList = new ArrayList<>();
    List<MySpreadSource> cardSourceList = new ArrayList<>();
    SpreadBindCardsRecording spreadBindCardRecording = new SpreadBindCardsRecording();

    /**
     * Static, but reassigned from this activity on each onCreate.
     */
    private static ACache mCache;
    /**
     * Built per record type in onCreate, so each of the four types keeps its own cached page.
     */
    private String CACHE_KEY = null;

    /**
     * Which date field the picker is editing; it starts at -1, which onDateSet handles like
     * TIME_END.
     */
    private int timeType = -1;
    private static final int TIME_START = 0;
    private static final int TIME_END = 1;
    private String startTime;
    private String endTime;
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_recording);
        // A missing extra gives 0, which matches no type: no title is set, no header rows are
        // hidden and the query task has no request for it.
        spreadType = getIntent().getIntExtra("spreadType", 0);
        CACHE_KEY = "my_spread_recording" + spreadType;
        mCache = ACache.get(this);
        if (spreadType == TYPE_BIND_CARD_RECORDING) {
            initActionBar("绑卡记录");
        } else if (spreadType == TYPE_BUY_CARD_RECORDING) {
            initActionBar("购卡记录");
        } else if (spreadType == TYPE_RECHARGE_CARD_RECORDING) {
            initActionBar("充值记录");
        } else if (spreadType == TYPE_SPREAD_INCOME) {
            initActionBar("推广收益");
        }

        time = String.valueOf(System.currentTimeMillis());
        // sign is the MD5 of the timestamp string with KEY appended, taken once when the activity
        // is created.
        sign = MD5.encode(time + KEY);
        setLoadingTips();
        // initView must run before getTempData, since showing cached data needs the adapter and
        // header holder it creates.
        initView(spreadType);
        getTempData();

        // Fetches page 1 from the network even when a cached page was just shown, so the cache
        // only covers the wait.
        loadData(spreadType, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Shows the last cached first page for this type, if any, through the same header and adapter
     * calls a fresh response uses; a missing or empty entry does nothing, and any parse or access
     * error is only printed, so the screen starts empty.
     */
    private void getTempData() {
        try {
            String json = mCache.getAsString(CACHE_KEY);
            if (!StringHelper.isEmpty(json)) {
                cardRecording = JsonUtil.parseObject(json, SpreadCardRecording.class);
                bandCardList = cardRecording.getData();
                setSpreadHeaderData(cardRecording);
                spreadIncomeAdapter.refreshToList(bandCardList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadData(int type, boolean firstPage) {
        // Each call starts a new task; the task's constructor sets pageNo at once on the calling
        // thread.
        new QueryCardRecord(firstPage,type).execute();
    }

    private void initView(int spreadType) {
        initDatePicker();
        spreadSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.spreadSwipeRefreshLayout);
        spreadSwipeRefreshLayout.setColorSchemeResources(
                R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3,
                R.color.refresh4);
        spreadSwipeRefreshLayout.setOnRefreshListener(this);
        spreadXListView = (XListView) findViewById(R.id.spreadXListView);
        // Load-more stays off until a response says another page exists; XListView's own
        // pull-refresh is off because the SwipeRefreshLayout takes refresh gestures.
        spreadXListView.setPullLoadEnable(false);
        spreadXListView.setPullRefreshEnable(false);
        spreadXListView.setXListViewListener(this);
        spreadXListView.setOnItemClickListener(this);

        spreadIncomeAdapter = new SpreadIncomeAdapter(IncomeRecordingActivity.this, spreadType);
        spreadXListView.setAdapter(spreadIncomeAdapter);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added as the list's header, which makes it list position
        // 0 and shifts every row down by one.
        View headView = inflater.inflate(R.layout.activity_spread_income_header, null);
        headViewHolder = new HeaderViewHolder(headView);

        spreadXListView.addHeaderView(headView);

        // The default range runs from the first day of the current month to today, both as
        // yyyy-MM-dd; startTime and endTime are read back from the views so they match what is
        // shown.
        headViewHolder.tvStartTime.setText(getCurrentTime());
        headViewHolder.tvEndTime.setText(DateHelper.getCurrentTime("yyyy-MM-dd"));
        startTime = headViewHolder.tvStartTime.getText().toString();
        endTime = headViewHolder.tvEndTime.getText().toString();

        showHeaderViewAndSetOnClickListener(spreadType, headViewHolder);

    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker starts on today; Calendar.MONTH counts from 0, and onDateSet puts the month
        // it gets straight back into Calendar.MONTH.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
    }

    /**
     * Hides the header rows and separators a type does not use: bind records lose the source and
     * amount rows, purchase and recharge records lose the amount row and relabel the source row,
     * and income records lose the card type and source rows. The literals 1 to 4 match the TYPE_
     * constants.
     */
    private void showHeaderViewAndSetOnClickListener(int spreadType, HeaderViewHolder holder) {
        if (spreadType == 1) {//绑卡记录
            holder.llCardSource.setVisibility(View.GONE);
            holder.llAccount.setVisibility(View.GONE);
            holder.view10.setVisibility(View.GONE);
            holder.view8.setVisibility(View.GONE);
        } else if (spreadType == 2) {//购卡记录
            holder.llAccount.setVisibility(View.GONE);
            holder.view8.setVisibility(View.GONE);
            holder.tvCardSource.setText("购 卡 来 源 ：");

        } else if (spreadType == 3) {//充值记录
            holder.llAccount.setVisibility(View.GONE);
            holder.view8.setVisibility(View.GONE);
            holder.tvCardSource.setText("充 值 来 源 ：");
        } else if (spreadType == 4) {//推广收益
            holder.llCardSource.setVisibility(View.GONE);
            holder.llChooseCardType.setVisibility(View.GONE);
            holder.view8.setVisibility(View.GONE);
            holder.view9.setVisibility(View.GONE);
        }

        // Listeners are set even on hidden rows; a GONE row cannot be tapped.
        setHeaderOnclickListener(holder);

    }


    /**
     * Returns the current moment with the day of month set to 1, keeping the time of day.
     */
    public static Date getFirstdayofThisMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }


    /**
     * Returns the first day of the current month as yyyy-MM-dd, not today; it serves as the
     * default start date.
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String str = formatter.format(cal.getTime());
        return str;
    }

    public void setHeaderOnclickListener(HeaderViewHolder holder) {
        holder.llStartTime.setOnClickListener(this);
        holder.llEndTime.setOnClickListener(this);
        holder.llCardSource.setOnClickListener(this);
        holder.llChooseCardType.setOnClickListener(this);
        holder.btnInquire.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both date rows open the same dialog; timeType records which field onDateSet should
            // fill.
            case R.id.llStartTime://选择开始时间

                timeType = TIME_START;
                showDateTimeDialog();
                break;
            case R.id.llEndTime://选择结束时间

                timeType = TIME_END;
                showDateTimeDialog();
                break;
            // These lists stay empty until setSpreadHeaderData has applied a response or cached
            // page, so the dialog may open with no choices.
            case R.id.llChooseCardType://选择卡类型
                chooseCardType(cardTypeList);
                break;
            case R.id.llCardSource://选择卡来源
                chooseCardSource(cardSourceList);
                break;
            case R.id.btnInquire://查  询
                try {
                    // A query runs only when the check returns false; otherwise a toast says the
                    // end date cannot be earlier than the start date. A date that fails to parse
                    // is only printed and no query starts.
                    if (!DateHelper.isStartTimeFaster("yyyy-MM-dd", startTime, endTime)) {
                        loadData(spreadType, true);
                    } else {
                        Utils.showShortToast("结束时间不能小于开始时间");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    public void showDateTimeDialog() {
        Date date = new Date();
        // Lets the user pick any year from 100 years ago up to the current one.
        datePickerDialog.setYearRange(DateHelper.get(DateHelper.add(date, Calendar.YEAR, -100), Calendar.YEAR), DateHelper.get(date, Calendar.YEAR));
        datePickerDialog.show(getSupportFragmentManager(), "datepicker");
    }

    /**
     * Writes the picked date into the field chosen by timeType and copies the shown text into
     * startTime or endTime; nothing is fetched until Inquire is pressed.
     */
    @Override
    public boolean onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        if (timeType == TIME_START) {
            headViewHolder.tvStartTime.setText(DateHelper.toString(date.getTime(), "yyyy-MM-dd"));
            startTime = headViewHolder.tvStartTime.getText().toString();

        } else {

            headViewHolder.tvEndTime.setText(DateHelper.toString(date.getTime(), "yyyy-MM-dd"));
            endTime = headViewHolder.tvEndTime.getText().toString();
        }
        return true;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded, keeping the current filters.
        loadData(spreadType, false);
    }

    @Override
    public void onRefresh() {
        loadData(spreadType, true);
    }

    /**
     * Holds the header row views, bound by ButterKnife in the constructor, so every field is set
     * once the holder exists.
     */
    public class HeaderViewHolder {
        @Bind(R.id.tvStartTime)
        TextView tvStartTime;
        @Bind(R.id.tvCardName)
        TextView tvCardName;
        @Bind(R.id.tvCardSource)
        TextView tvCardSource;
        @Bind(R.id.tvCardSelectSource)
        TextView tvCardSelectSource;
        @Bind(R.id.tvEndTime)
        TextView tvEndTime;
        @Bind(R.id.tvAccount)
        TextView tvAccount;
        @Bind(R.id.tvRecordingType)
        TextView tvRecordingType;
        @Bind(R.id.llChooseCardType)
        LinearLayout llChooseCardType;
        @Bind(R.id.llCardSource)
        LinearLayout llCardSource;
        @Bind(R.id.llStartTime)
        LinearLayout llStartTime;
        @Bind(R.id.llEndTime)
        LinearLayout llEndTime;
        @Bind(R.id.llAccount)
        LinearLayout llAccount;
        @Bind(R.id.btnInquire)
        Button btnInquire;


        @Bind(R.id.view9)
        View view9;
        @Bind(R.id.view8)
        View view8;
        @Bind(R.id.view10)
        View view10;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Only the dialog shown last is kept here, and the item click listeners dismiss whichever
     * dialog this holds.
     */
    AlertDialog alertDialog = null;
    /**
     * Shared by both picker dialogs: a click in either one sets it, and it is passed to the
     * adapter of the next dialog opened.
     */
    private int pos;

    /**
     * Opens a dialog listing card types; picking one shows its name in the header and stores its
     * id in categoryId for the next query.
     */
    public void chooseCardType(final List<MySpreadSource> list) {

        LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater1.inflate(R.layout.myview,
                (ViewGroup) findViewById(R.id.layout_myview));
        TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        tvTitle.setText("选择卡类型");
        XListView xlv = (XListView) layout.findViewById(R.id.xListview);
        MyCardSourceAdapter adapter = new MyCardSourceAdapter(IncomeRecordingActivity.this, pos);
        xlv.setAdapter(adapter);
        adapter.refreshToList(list);
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item at list index 0 sits at click position 1, so the position is shifted
                // down by one before indexing list.
                pos = i - 1;
                headViewHolder.tvCardName.setText(list.get(pos).getName());
                categoryId = list.get(pos).getId();
                alertDialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(IncomeRecordingActivity.this);
        builder.setView(layout);
        alertDialog = builder.create();

        alertDialog.show();

    }

    /**
     * Works like chooseCardType, but the choice fills the source label and sets cardSrc.
     */
    public void chooseCardSource(final List<MySpreadSource> list) {
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater1.inflate(R.layout.myview,
                (ViewGroup) findViewById(R.id.layout_myview));
        TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        tvTitle.setText("选择卡来源");
        XListView listView = (XListView) layout.findViewById(R.id.xListview);
        MyCardSourceAdapter adapter = new MyCardSourceAdapter(IncomeRecordingActivity.this, pos);
        listView.setAdapter(adapter);
        adapter.refreshToList(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                pos = i - 1;
                headViewHolder.tvCardSelectSource.setText(list.get(pos).getName());
                cardSrc = list.get(pos).getId();
                alertDialog.dismiss();
            }
        });
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
                this).setView(layout);
        alertDialog = alertDialog1.create();
        alertDialog.show();
    }


    /**
     * Runs one page query off the main thread and applies the result on it. The refresh flag
     * decides both the page asked for and whether the rows replace or extend the list.
     */
    public class QueryCardRecord extends AsyncTask<String, Void, ResponseResult> {
        private boolean refresh;
        private int spreadType;

        /**
         * Picks the page now: 1 for a refresh, otherwise one past mPageNo, e.g. 3 after pages 1
         * and 2 have loaded.
         */
        public QueryCardRecord(boolean refresh,int spreadType) {
            this.refresh = refresh;
            this.spreadType = spreadType;
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo = mPageNo + 1;
            }
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            // Filters are read from the activity fields when the task runs; the ids travel as
            // strings, 0 while nothing is chosen, and income queries send only the dates and page.
            if(spreadType == TYPE_BIND_CARD_RECORDING){

                return DataAccessManager.getInstance().queryBindCardLog(startTime,endTime,categoryId+"",pageNo);
            }else if(spreadType == TYPE_BUY_CARD_RECORDING){

                return DataAccessManager.getInstance().queryOpenCardRecord(startTime,endTime,categoryId+"",cardSrc+"",pageNo);
            }else if(spreadType == TYPE_RECHARGE_CARD_RECORDING){
                return DataAccessManager.getInstance().queryRechargeRecord(startTime,endTime,categoryId+"",cardSrc+"",pageNo);
            }else if(spreadType == TYPE_SPREAD_INCOME){
                return DataAccessManager.getInstance().queryEarnRecord(startTime,endTime,pageNo);
            }

            return null;
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Stops both the swipe spinner and the load-more footer, whichever of them started the
            // task.
            if (spreadSwipeRefreshLayout != null && spreadXListView != null) {
                spreadSwipeRefreshLayout.setRefreshing(false);
                spreadXListView.stopLoadMore();
            }

            hideLoadingTips();
            if (result.issuccess()) {
                // The raw response of a refresh, which holds page 1, is cached so the next visit to this
                // type can show it before the network answers.
                if (refresh) {
                    mCache.put(CACHE_KEY,result.getText());
                }
                cardRecording = JsonUtil.parseObject(result.getText(),SpreadCardRecording.class);
                // 记录已加载的页码，供加载更多时使用
                mPageNo = pageNo;

                bandCardList = cardRecording.getData();

                setSpreadHeaderData(cardRecording);

                // A server page number of 1 also replaces the list, so a first page is never
                // appended after older rows.
                if(refresh||cardRecording.getPageNo()==1){
                    spreadIncomeAdapter.refreshToList(bandCardList);
                }else{
                    spreadIncomeAdapter.appendToList(bandCardList);
                }

                // Load-more is enabled only while the response reports a further page.
                if (cardRecording.isHaveNextPage()) {
                    spreadXListView.setPullLoadEnable(true);
                } else {
                    spreadXListView.setPullLoadEnable(false);
                }
                // Checks only the rows of this response, so a load-more page with no rows also
                // shows the empty tip.
                if (bandCardList == null || bandCardList.size() == 0) {
                    showTipsLayout("暂无记录,快去推广吧！");
                }else{
                    hideTipsLayout();
                }
                spreadIncomeAdapter.notifyDataSetChanged();
            }else{
                // On failure the list, page counter and cache stay as they were, and the server
                // message is shown.
                Utils.showShortToast(result.getMsg());
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one for the header view at position 0; a null item opens nothing.
        MySpreadItem item = spreadIncomeAdapter.getSub1Item(position - 1);
        if (item != null) {
            GoActivityHelper.goUserInfoActivity(this,item.getUserId(),item.getFullName());
        }
    }

    /**
     * 设置推广头布局数据
     */
    private void setSpreadHeaderData(SpreadCardRecording cardRecording) {
        // For income, the total is formatted with at least one integer digit and exactly two
        // decimals: 12.5 gives "12.50" and 0 gives "0.00".
        if (spreadType == TYPE_SPREAD_INCOME) {//推广收益

            headViewHolder.tvRecordingType.setText("收益记录(" + cardRecording.getTotalCounts() +")");
            headViewHolder.tvAccount.setText( new DecimalFormat("#####0.00").format(cardRecording.getExtData().getTotalEarn()) + "元");
        } else {
            // Other types refresh the card type and source choices from each response, so the
            // pickers offer what the latest page reported.
            cardTypeList = cardRecording.getExtData().getCardTypeList();
            cardSourceList = cardRecording.getExtData().getCardSrcList();
            if (spreadType == TYPE_BIND_CARD_RECORDING) {//绑卡记录
                headViewHolder.tvRecordingType.setText("绑卡记录(" + cardRecording.getTotalCounts() +")");
            } else if (spreadType == TYPE_BUY_CARD_RECORDING) {//购卡记录
                headViewHolder.tvRecordingType.setText("购卡记录(" + cardRecording.getTotalCounts() +")");
            } else if (spreadType == TYPE_RECHARGE_CARD_RECORDING) {//充值记录
                headViewHolder.tvRecordingType.setText("充值记录(" + cardRecording.getTotalCounts() +")");
            }
        }
    }
}
