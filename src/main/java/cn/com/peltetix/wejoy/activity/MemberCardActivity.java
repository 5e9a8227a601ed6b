/*
 * Shows one stored-value member card and lets the user top it up. A list header shows the holder,
 * number, balance, shop, card picture and an HTML remark, and below it is a list whose items each
 * open BusinessDetailActivity. onCreate reads cardName, placeId and cardId from the launching
 * Intent and builds the header through initView. Its onRefresh call then starts
 * QueryStgCardDetail, whose result fills the header and adapter via setCardBasicData and enables
 * the detail menu item. Tapping tvChangeCard1 opens the amount dialog in preRecharge, which after
 * validation starts ChargeStgCard; on success PayActivity opens with the new order id, and an
 * EventOrderPayOk on EventBus closes this screen.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.MemberCinemaAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.ChargeOrderId;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.StgCardDetails;
import cn.com.peltetix.wejoy.view.HorizontalListView;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

public class MemberCardActivity extends BaseSwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener, AdapterView.OnItemLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Stays false until the first successful card query, so the detail menu item does nothing
     * before the card has loaded.
     */
    private boolean isShowOptionsMenu;
    SwipeRefreshLayout swipeRefreshLayout;
    XListView xListView;
    private MemberCinemaAdapter adapter;
    private View header;
    private ViewHolder holder;
    InputMethodManager imm;
    private TextView tvChangeCard1;

    /**
     * Starts as an empty object and is replaced by each successful QueryStgCardDetail.
     */
    StgCardDetails stgCardDetails = new StgCardDetails();
    /**
     * Holds the dialog built by the latest preRecharge call. The dialog's buttons dismiss it
     * through this field, so they act on whichever dialog was created last.
     */
    AlertDialog alertDialog = null;
    private String cardName;
    /**
     * placeId and cardId default to 0 when the Intent lacks them. cardId goes to every card query
     * and charge, and both are passed on to PayActivity.
     */
    private int placeId;
    private int cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_member_cards3);
        cardName= getIntent().getStringExtra("cardName");
        super.initActionBar(cardName);
        placeId = getIntent().getIntExtra("placeId", 0);
        cardId = getIntent().getIntExtra("cardId", 0);
        // Registered here and unregistered in onDestroy, so the payment event can close this
        // activity for as long as it exists.
        EventBus.getDefault().register(this);

        // The top-up button sits in the activity layout, not in the list header, so it is found
        // directly.
        findViewById(R.id.tvChangeCard1).setOnClickListener(this);

        setLoadingTips();
        initView();
        setLoadingTips();

        // Starts the first card query; the swipe gesture calls the same method later.
        onRefresh();//加载数据
    }

    public void initView() {
        // Both pull gestures of the XListView are turned off below, so only the SwipeRefreshLayout
        // triggers onRefresh.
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
        header = LayoutInflater.from(this).inflate(R.layout.header_member_card_v3, null);
        // Building the holder binds its fields from the header, and the WebView settings below
        // need wView to be bound first.
        holder = new ViewHolder(header);
        WebSettings settings = holder.wView.getSettings();
        settings.setSupportZoom(true);
        holder.wView.getSettings().setTextSize(WebSettings.TextSize.SMALLER); // 设置文字大小
        settings.setDefaultTextEncodingName("UTF -8");
        xListView.addHeaderView(header);
        initHeader();
    }

    /**
     * EventBus calls this on the main thread when a payment-success event is posted; it closes the
     * card screen.
     */
    public void onEventMainThread(EventOrderPayOk payOk){
        finish();
    }

    /**
     * Fixes which header parts appear: member lists, name, horizontal list and both member-card
     * images are hidden, while balance, card number, phone and shop name are shown.
     */
    public void initHeader() {
        holder.llMemberCards.setVisibility(View.GONE);
        holder.tvNameMember.setVisibility(View.GONE);
        holder.tvAccountMember.setVisibility(View.VISIBLE);
        holder.tvCardMember.setVisibility(View.VISIBLE);
        holder.tvPhoneMember.setVisibility(View.VISIBLE);
        holder.tvShopName.setVisibility(View.VISIBLE);
        holder.recyclerView.setVisibility(View.GONE);
        holder.ivMemberCard1.setVisibility(View.GONE);
        holder.ivMemberCard.setVisibility(View.GONE);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //*********************        上拉/ 下拉 / 点击                            **********************//
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefresh() {
        // Each call creates a new task, which takes a copy of the cardId read in onCreate.
        new QueryStgCardDetail(cardId).execute();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangeCard1:
                preRecharge();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts the header views, including the one added in initView; taps on a header are ignored.
        int index = position - xListView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        // index is the adapter position. For example, with one header a tap at list position 3
        // opens adapter item 2, and that item's id is sent as placeId.
        startActivity(new Intent(this, BusinessDetailActivity.class).putExtra("placeId", adapter.getSub1Item(index).getId()));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Pushes a loaded card into the header and the list. The remark goes to the WebView as HTML
     * and the labelled text fields are filled. The card picture loads into ivCard through
     * ImageLoaderUtil, and the adapter's list is replaced with stgList.
     */
    private void setCardBasicData(StgCardDetails stgCardDetails) {
        // The charset is given inside the MIME type, and with a null encoding argument the string
        // is not treated as base64.
        holder.wView.loadData(stgCardDetails.getCategoryRemark(), "text/html; charset=UTF-8", null);

        holder.tvNameMember.setText("姓        名:" + stgCardDetails.getName());
        holder.tvPhoneMember.setText("手机号码:" + stgCardDetails.getMobile());
        holder.tvCardMember.setText("卡        号:" + stgCardDetails.getCardNo());
        holder.tvAccountMember.setText("卡内余额:¥" + stgCardDetails.getCardBalance());
        holder.tvShopName.setText("商        家:" + stgCardDetails.getPlaceName());
        ImageLoaderUtil.getInstance().displayMemberCard(stgCardDetails.getCardBackUrl(), holder.ivCard);
        //装配list
        adapter.refreshToList(stgCardDetails.getStgList());
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //*********************        ActionBar                                            **********************//
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cinema, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //明细
        MenuItem menu1 = menu.findItem(R.id.menu_option1);
        // Replaces the title and clears the icon with resource id 0 each time the menu is
        // prepared.
        menu1.setTitle("明细");
        menu1.setIcon(0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The detail item opens the recharge history only after a card has loaded; before that the
        // tap does nothing here.
        if (item.getItemId() == R.id.menu_option1) {
            if (isShowOptionsMenu)
                detail();
        } else
            //返回
        {
            // The Up arrow closes the screen, and every path still hands the item to super.
            if (item.getItemId() == android.R.id.home) {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void detail() {
        // Opens the card's recharge detail screen with the same cardId.
        startActivity(new Intent(this, RechangeCardDetailsActivity.class).putExtra("cardId",cardId));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //*********************        充值相关                                                      **********************//
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void preRecharge() {

        // Builds and shows the top-up dialog, with the layout's dialog_verify_pwd root used as the
        // inflation parent. recharge runs only once the entered amount is a positive multiple of
        // 100 no larger than 100000.
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.dialog_change_money, (ViewGroup) findViewById(R.id.dialog_verify_pwd));
        final EditText etMoney = (EditText) layout.findViewById(R.id.edittext_verify_pwd);
        // This limits the keyboard to digits, but the code below still parses the text and checks
        // it.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard on the amount field before the dialog is shown.
        imm.showSoftInput(etMoney, 0);
        TextView tvTitle = ((TextView) layout.findViewById(R.id.tvDialogTitle));
        tvTitle.setText("充值金额");
        etMoney.setHint("输入金额(100的整数倍)");
        layout.findViewById(R.id.button_verify_pwd_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is assigned below before show, so it is set by the time a button can
                // be tapped.
                alertDialog.dismiss();

            }
        });
        layout.findViewById(R.id.button_verify_pwd_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString().trim();
                // Empty or blank input keeps the dialog open and shows a hint toast.
                if (TextUtils.isEmpty(money)){
                    Utils.showShortToast("请输入金额(100的整数倍)");
                }else{
                    int iMoney;
                    try {
                        iMoney = Integer.parseInt(money);
                    } catch (NumberFormatException e) {
                        // too many digits for an int: certainly above the limit
                        etMoney.setText("");
                        Utils.showShortToast("输入金额不超过10万");
                        return;
                    }
                    // The checks run in order. Non-multiples of 100 come first: 250 leaves
                    // remainder 50 and is cleared. Then 0 is rejected, then the 100000 cap
                    // applies: 100000 passes, while 100100 is rejected.
                    if (!TextUtils.isEmpty(money) && iMoney %100 != 0){
                        etMoney.setText("");
                        Utils.showShortToast("请输入金额(100的整数倍)");
                    }else {
                        if (iMoney == 0){
                            etMoney.setText("");
                            Utils.showShortToast("请输入金额(100的整数倍)");
                        }else {
                            if (iMoney > 100000) {
                                etMoney.setText("");
                                Utils.showShortToast("输入金额不超过10万");
                            } else {
                                // Loading tips appear here and again in
                                // ChargeStgCard.onPreExecute. The dialog is dismissed right after
                                // the task starts, not after it finishes.
                                setLoadingTips();
                                recharge(iMoney);
                                alertDialog.dismiss();
                            }
                        }
                    }
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();

    }

    //充值
    private void recharge(int amount) {
        // Starts the charge for the current card; the server answer is handled in
        // ChargeStgCard.onPostExecute.
        new ChargeStgCard(cardId,amount).execute();
    }








    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //*********************        注册 AsyncTask                                                    **********************//
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public class QueryStgCardDetail extends AsyncTask<String, Void, ResponseResult> {
        /**
         * Copy of the activity's cardId, taken when the task is created.
         */
        private int cardId;

        public QueryStgCardDetail(int cardId) {
            this.cardId = cardId;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            // Runs off the main thread; onPostExecute then handles the result on the main thread.
            return DataAccessManager.getInstance().queryStgCardDetail(cardId);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // Stops the swipe spinner and the loading tips on either outcome.
            swipeRefreshLayout.setRefreshing(false);
            hideLoadingTips();
            if (result.issuccess()) {
                // The response text is parsed as JSON into StgCardDetails, and only after this
                // does the detail menu item respond.
                stgCardDetails = JSON.parseObject(result.getText(), StgCardDetails.class);
                isShowOptionsMenu = true;
                setCardBasicData(stgCardDetails);
            } else {
                // On failure the previous card data stays on screen and the server message is
                // shown.
                Utils.showShortToast(result.getMsg());
            }
        }
    }

    public class ChargeStgCard extends AsyncTask<String, Void, ResponseResult> {
        private int amount;
        private int cardId;

        public ChargeStgCard(int cardId, int amount) {
            this.amount = amount;
            this.cardId = cardId;
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            // Asks the server to create a charge order for amount on cardId.
            return DataAccessManager.getInstance().chargeStgCard(cardId, amount);
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            swipeRefreshLayout.setRefreshing(false);
            hideLoadingTips();
            if (result.issuccess()) {
                Utils.showShortToast("下单成功，请支付.");
                // The response text is parsed for the order id, which PayActivity needs.
                ChargeOrderId chargeStgCard = JSON.parseObject(result.getText(), ChargeOrderId.class);
                int orderId = chargeStgCard.getOrderId();
                startNewActivity(orderId);
            } else {
                Utils.showShortToast(result.getMsg());
            }
        }
    }


    private void startNewActivity(int orderId){
        // PayActivity gets the order id, the origin tag, and this card's cardId, placeId and
        // cardName.
        startActivity(new Intent(this, PayActivity.class).putExtra("orderId",orderId).putExtra("from","MemberCardActivity").putExtra("cardId",cardId)
                .putExtra("placeId",placeId).putExtra("cardName",cardName));
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //*********************        viewHolder                                                    **********************//
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    final class ViewHolder {
        /**
         * The fields are package-private so that the binder class in this package can assign and
         * clear them.
         */
        @Bind(R.id.wv1)
        WebView wView;

        @Bind(R.id.tvCountryMembers)
        TextView tvCountryMembers;
        @Bind(R.id.ivMemberCard)
        ImageView ivMemberCard;
        @Bind(R.id.ivMemberCard1)
        ImageView ivMemberCard1;
        @Bind(R.id.tvCityMembers)
        TextView tvCityMembers;
        @Bind(R.id.llMemberCard)
        FrameLayout llBackground;
        @Bind(R.id.llMemberCards)
        LinearLayout llMemberCards;
        @Bind(R.id.tvNameMember)
        TextView tvNameMember;
        @Bind(R.id.tvPhoneMember)
        TextView tvPhoneMember;
        @Bind(R.id.tvCardMember)
        TextView tvCardMember;
        @Bind(R.id.tvAccountMember)
        TextView tvAccountMember;
        /**
         * Bound as a HorizontalListView, and initHeader hides it.
         */
        @Bind(R.id.recyclerView)
        HorizontalListView recyclerView;
        @Bind(R.id.tvShopName)
        TextView tvShopName;
        @Bind(R.id.ivCard)
        ImageView ivCard;

        /**
         * Binding happens in the constructor, so a holder is usable once built, and the view must
         * contain every bound id.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
