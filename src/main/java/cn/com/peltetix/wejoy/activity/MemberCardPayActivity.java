/*
 * Loads a payment summary for one order and lets the user pay it with a member card or switch to
 * another payment screen. onCreate reads the order id, shows a notice dialog and starts
 * PreMoviePayOrderAsyncTask, whose result fills the shared fields (card list, bill id, pay type,
 * prices) and the views through showCard and showDetailData. Picking another card runs
 * PreMoviePayOrderAsyncTask2 to reprice the order, and paying by card opens a six-digit password
 * dialog before PayOrderByCardTask runs. EventBus events either reload the summary or close the
 * screen, so registration in onCreate must be matched by the unregister in onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.CardCanPayAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.xlistview.XListView;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.EventPayOk;
import cn.com.peltetix.wejoy.vo.PreMoviePayOrder;
import cn.com.peltetix.wejoy.vo.VIPCard;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MemberCardPayActivity extends BaseSwipeBackActivity {

    @Bind(R.id.tvNameCinemaPay)
    TextView tvCinemaAddress;
    @Bind(R.id.tvDescCinemaPay)
    TextView tvMovieDesc;
    @Bind(R.id.ivCardPay)
    ImageView ivCardPay;
    @Bind(R.id.tvNameMovie)
    TextView tvMovieName;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvMoneyPayed)
    TextView tvMoneyPayed;
    @Bind(R.id.tvPhoneCinemaPay)
    TextView tvPhone;
    @Bind(R.id.tvNumCoupon)
    TextView tvNumCoupon;
    @Bind(R.id.tvMemberCardDesc)
    TextView tvMemberCardDesc;
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.llIsShowCardPay)
    LinearLayout llIsShowCardPay;
    @Bind(R.id.tvCardName)
    TextView tvCardName;
    @Bind(R.id.tvChangeCard)
    TextView tvChangeCard;
    /**
     * True while card payment is selected; isUseCard() flips it, and showCard forces it false when
     * there are no cards or no usable pay bill.
     */
    public boolean isUseCard = true;
    private List<VIPCard> cardList = new ArrayList<>();
    /**
     * Pay bill id from the latest server response; the pay button asks for a password only when it
     * is nonzero.
     */
    private int payBillId;
    private double oldPrice;
    private double newPrice;
    private String content;
    /**
     * Boxed because the response may leave it null; a value of 1 sends the pay button to the card
     * path even when card use is switched off.
     */
    private Integer payType;
    PreMoviePayOrder preMoviePayOrder = new PreMoviePayOrder();
    /**
     * Shared by the password dialog and the card chooser, so each dismiss call closes whichever of
     * the two was created last.
     */
    AlertDialog alertDialog = null;
    private int payCardId;
    private double price;
    private int orderId;
    private double realAmount;
    private String cardName;
    private String cardNo;
    /**
     * Set only by showCard when the card list is non-empty; while it is zero, tapping the card row
     * shows a "no card available" toast instead of toggling.
     */
    private int myPayBillId;
    /**
     * Becomes true after the first successful load; from then on, leaving the screen also opens
     * the order list and posts EventOrderBack.
     */
    private boolean isBack = false;
    AlertDialog alertDialog1 = null;
    /**
     * Index into cardList of the last card chosen in the chooser; it is handed to the adapter when
     * the chooser opens again.
     */
    private int pos;
    /**
     * Stays zero until a card is picked in the chooser, which the password check treats as an
     * unknown balance.
     */
    private int cardBalance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cinema_pay);
        super.initActionBar("订单支付");
        // Views must be bound before any task result or click handler touches them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Defaults to 0 when the caller passes no order id; that 0 is sent to the server as is.
        orderId = getIntent().getIntExtra("orderId", 0);
        content = getIntent().getStringExtra("content");
        showNotify();
        // The loading tip is hidden again in the task's onPostExecute.
        setLoadingTips();
        new PreMoviePayOrderAsyncTask(orderId).execute();
    }

    private void initView() {
        cardName = "等你通用卡";

    }

    //初始化提示页
    public void showNotify() {
        // Builds the payment notice shown on entry; it closes only when its image is tapped.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_pay_notify, (ViewGroup) findViewById(R.id.llDialogNotify));
        ImageView iv = (ImageView) layout.findViewById(R.id.ivDialogNotify);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.testd_ialoialog);
        builder.setView(layout);
        alertDialog1 = builder.create();
        // Non-cancelable, so the back key and outside taps do not close the notice.
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }


    @OnClick({R.id.llCardPay, R.id.tvPay, R.id.tvChangeCard, R.id.tvOpenCard})
    public void onPayStyleClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpenCard:
                startActivity(new Intent(this, BindVipCardActivity.class));
                break;
            case R.id.llCardPay:
                if (myPayBillId != 0) {
                    isUseCard();
                } else {
                    Utils.showShortToast("没有可用会员卡");
                }
                break;
            case R.id.tvChangeCard:
                changeCard();
                break;
            case R.id.tvPay:
                // Goes to PayActivity only when card use is off and payType is not 1. For example,
                // with isUseCard false and payType null it opens PayActivity, but with payType 1
                // it still asks for the card password.
                if (!isUseCard && (payType == null || payType != 1)) {
                    startActivity(new Intent(this, PayActivity.class).putExtra("orderId", orderId).putExtra("from", "CinemaPayActivity"));
                } else {
                    if (payBillId != 0) {
                        getPwd();

                    } else {
                        Utils.showShortToast("请选择会员卡");
                    }

                }
                break;
        }

    }

    /**
     * Shows the password dialog and checks both the length and the balance before starting the
     * card payment.
     */
    private void getPwd() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_verify_pwd, (ViewGroup) findViewById(R.id.dialog_verify_pwd));

        final EditText etPwd = (EditText) layout.findViewById(R.id.edittext_verify_pwd);
        imm.showSoftInput(etPwd, InputMethodManager.SHOW_FORCED);
        View cancle = layout.findViewById(R.id.button_verify_pwd_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        View sure = layout.findViewById(R.id.button_verify_pwd_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting truncates the amount: with realAmount 35.5 the balance becomes 35, so a
                // card holding 35 passes (35 > 35 is false) and a card holding 30 is refused.
                int balance = (int) realAmount;
                String password = etPwd.getText().toString().trim();
                if (password.length() == 6) {
                    // a zero card balance is treated as unknown and does not block payment
                    if (balance > (cardBalance == 0 ? realAmount : cardBalance)) {
                        Utils.showShortToast("卡内余额不足，请更换会员卡或充值");
                    } else {
                        setLoadingTips();
                        // The loading tip is shown here and again in
                        // PayOrderByCardTask.onPreExecute; the dialog is dismissed right after the
                        // task starts.
                        payOrderByCard(password);
                        alertDialog.dismiss();
                    }
                } else {
                    Utils.showShortToast("请输入六位数密码");
                }

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void payOrderByCard(String password) {
        // Bill id, amount and price come from the latest response object, while the card id is the
        // field set in showDetailData. The password is sent only as its MD5 hash.
        new PayOrderByCardTask(orderId, preMoviePayOrder.getPayBillId(), payCardId, MD5.encode(password), preMoviePayOrder.getRealAmount(), preMoviePayOrder.getPrice()).execute();
    }

    /**
     * Lists cardList in a dialog. Choosing a card updates the local card details and reprices the
     * order with that card.
     */
    private void changeCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.myview, (ViewGroup) findViewById(R.id.layout_myview));
        XListView xlv = (XListView) layout.findViewById(R.id.xListview);
        CardCanPayAdapter adapter = new CardCanPayAdapter(this, pos);
        xlv.setAdapter(adapter);
        adapter.refreshToList(cardList);
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one greater than cardList indices here, so tapping position 1
                // selects cardList[0].
                pos = position - 1;
                cardBalance = cardList.get(position - 1).getCardBalance();
                cardName = cardList.get(position - 1).getCardCategoryName();
                cardNo = cardList.get(position - 1).getCardNo();
                tvCardName.setText(cardName);
                // This local variable shadows the field. The field is updated only when the
                // repricing response reaches showDetailData.
                int payCardId = cardList.get(position - 1).getCardId();
                refresh(payCardId);
                alertDialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();


    }

    private void refresh(int payCardId) {
        new PreMoviePayOrderAsyncTask2(orderId, payCardId).execute();
    }

    /**
     * Toggles card use. Turning it off shows the full price, and turning it on shows newPrice, the
     * amount from the latest response.
     */
    private void isUseCard() {
        boolean useCard = true;
        if (isUseCard == true) {
            ivCardPay.setImageResource(R.drawable.pay_pitch_off_xxhdpi);
            tvChangeCard.setClickable(false);
            tvChangeCard.setTextColor(Color.parseColor("#4D4D4D"));
            tvMoneyPayed.setText("￥" + preMoviePayOrder.getPrice());
        } else {
            ivCardPay.setImageResource(R.drawable.pay_pitch_on_xxhdpi);
            tvChangeCard.setClickable(true);
            tvChangeCard.setTextColor(Color.parseColor("#fff93c3a"));
            tvMoneyPayed.setText("￥" + newPrice);
        }
        // Equivalent to negating isUseCard; useCard is always true.
        isUseCard = isUseCard == false ? useCard : false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound views are null, which the initial load task checks before
        // touching them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订单支付成功后关闭当前页面
     *
     * @param eventOrderPayOk
     */
    public void onEventMainThread(EventOrderPayOk eventOrderPayOk) {
        // Also delivered when this screen's own card payment succeeds. The payment task calls
        // finish as well.
        finish();
    }


    /**
     * 接受返回键事件，关闭当前页面
     *
     * @param eventOrderBack
     */
    public void onEventMainThread(EventOrderBack eventOrderBack) {
        finish();
    }

    /**
     * Reloads the summary from scratch after a payment event arrives through EventBus.
     */
    public void onEventMainThread(EventPayOk payOk) {
        setLoadingTips();
        new PreMoviePayOrderAsyncTask(orderId).execute();
    }

    /**
     * 支付时绑定会员卡接受通知更新数据
     *
     * @param string
     */
    public void onEventMainThread(String string) {
        // Only this exact string triggers a reload; other String events are ignored.
        if ("BindVIPCardDerectly".equals(string)) {
            setLoadingTips();
            new PreMoviePayOrderAsyncTask(orderId).execute();
        }

    }


    /**
     * Copies price, card id and amount into the fields the password check and the card payment
     * read, then fills the order views.
     */
    private void showDetailData(PreMoviePayOrder preOrder) {
        price = preOrder.getPrice();
        payCardId = preOrder.getPayCardId();
        realAmount = preOrder.getRealAmount();
        // The phone shown is the stored login name from shared preferences.
        tvPhone.setText(UserStateUtil.getInstace().getSharedPreferences().read("login_name"));
        tvMovieName.setText(preOrder.getMovieName());
        tvCinemaAddress.setText("包厢类型：" + preOrder.getRoomCategoryName() + "——" + preOrder.getRoomName());
        tvMovieDesc.setText(preOrder.getStartTime());
        tvTotalMoney.setText("￥" + price);
        tvMoneyPayed.setText("￥" + realAmount);
        // The coupon count and card description are blanked rather than filled from the response.
        tvNumCoupon.setText("   ");
        tvMemberCardDesc.setText("");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen and reports the key as handled; when a summary was loaded,
        // the order list opens first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack == true) {
                startActivity(new Intent(this, OrderActivity.class).putExtra("type", 1));
                EventBus.getDefault().post(new EventOrderBack());
            }
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same exit path as the back key.
                if (isBack == true) {
                    startActivity(new Intent(this, OrderActivity.class).putExtra("type", 1));
                    EventBus.getDefault().post(new EventOrderBack());
                }
                finish();
                break;

        }
        return true;

    }

    /**
     * Sets up the card row. It is hidden with card use off when the list is null or empty, and
     * disabled when the server gives no pay bill.
     */
    private void showCard(List<VIPCard> cardList, PreMoviePayOrder pre) {

        // Assigned before the list check, so payBillId reflects the response even when the card
        // row is hidden.
        payBillId = pre.getPayBillId();
        if (cardList != null && !cardList.isEmpty()) {
            llIsShowCardPay.setVisibility(View.VISIBLE);
            myPayBillId = pre.getPayBillId();
            if (myPayBillId == 0) {
                tvCardName.setText("没有可用会员卡");
                isUseCard = false;
                ivCardPay.setImageResource(R.drawable.pay_pitch_off_xxhdpi);
                tvChangeCard.setTextColor(Color.parseColor("#4D4D4D"));
                tvChangeCard.setClickable(false);
                tvChangeCard.setText("选择会员卡");
            } else {
                // Shows the name of the card whose id matches the server's chosen card. If none
                // matches, the name view keeps its earlier text, and a duplicate id leaves the
                // last match.
                for (int i = 0; i < cardList.size(); i++) {
                    if (pre.getPayCardId() == cardList.get(i).getCardId()) {

                        cardNo = cardList.get(i).getCardNo();
                        tvCardName.setText(cardList.get(i).getCardCategoryName());
                    }
                }
            }

        } else {
            llIsShowCardPay.setVisibility(View.GONE);
            isUseCard = false;
        }
    }


    /**
     * Reprices the order for a card picked in the chooser. Unlike the initial load, it does not
     * call showCard or change payType and isBack, and on failure it only shows the message.
     */
    public class PreMoviePayOrderAsyncTask2 extends AsyncTask<Void, Void, ResponseResult> {
        private int orderId;
        private int payCardId;

        public PreMoviePayOrderAsyncTask2(int orderId, int payCardId) {
            this.orderId = orderId;
            this.payCardId = payCardId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().preMoviePayOrder2(orderId, payCardId);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();

            if (responseResult.issuccess()) {
                preMoviePayOrder = JSON.parseObject(responseResult.getText(), PreMoviePayOrder.class);
                payBillId = preMoviePayOrder.getPayBillId();
                // Replaces the list the chooser reads, so positions chosen later refer to the new
                // list.
                cardList = preMoviePayOrder.getCardList();
                newPrice = preMoviePayOrder.getRealAmount();
                showDetailData(preMoviePayOrder);
            } else {
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }

    /**
     * Initial and reload fetch of the payment summary. On failure it shows the message and closes
     * the screen.
     */
    public class PreMoviePayOrderAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private int orderId;

        public PreMoviePayOrderAsyncTask(int orderId) {
            this.orderId = orderId;
        }


        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().preMoviePayOrder(orderId);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            // tvPhone is null once the activity was destroyed and unbound before the response
            // arrived, so the result is dropped.
            if (tvPhone == null) {
                return;
            }
            if (responseResult.issuccess()) {
                isBack = true;
                preMoviePayOrder = JSON.parseObject(responseResult.getText(), PreMoviePayOrder.class);
                cardList = preMoviePayOrder.getCardList();
                payBillId = preMoviePayOrder.getPayBillId();
                payType = preMoviePayOrder.getPayType();
                newPrice = preMoviePayOrder.getRealAmount();
                showCard(cardList, preMoviePayOrder);
                // Both oldPrice and newPrice start as the response's real amount.
                oldPrice = preMoviePayOrder.getRealAmount();
                showDetailData(preMoviePayOrder);
            } else {
                Utils.showShortToast(responseResult.getMsg());
                finish();
            }
        }
    }

    /**
     * Submits the card payment with values captured when it was built, so later field changes do
     * not affect a request already in flight.
     */
    public class PayOrderByCardTask extends AsyncTask<Void, Void, ResponseResult> {
        private int cardId;
        private String cardPassword;
        private int orderId;
        private int payBillId;
        private double realAmount;
        private double price;

        public PayOrderByCardTask(int orderId, int payBillId, int cardId, String password, double realAmount, double price) {
            this.cardId = cardId;
            this.cardPassword = password;
            this.orderId = orderId;
            this.payBillId = payBillId;
            this.price = price;
            this.realAmount = realAmount;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {

            return DataAccessManager.getInstance().payOrderByCard(orderId, payBillId, cardId, cardPassword, realAmount, price);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            if (responseResult.issuccess()) {

                Utils.showShortToast("支付成功");
                // The posted event also reaches this activity's own handler, which finishes it.
                // The explicit finish below covers the same exit.
                EventBus.getDefault().post(new EventOrderPayOk());
                startActivity(new Intent(MemberCardPayActivity.this, OrderActivity.class).putExtra("type", 1));
                finish();
            } else {
                Utils.showShortToast(responseResult.getMsg());

            }
        }
    }
}
