/*
 * A screen for binding a VIP card by number and password, with a link to open a card online
 * instead. The password is MD5-hashed before an AsyncTask passes it, with the card number and the
 * bossUserId extra, to DataAccessManager.userBindStgCard. On success it opens MyVIPCardActivity,
 * posts a string event and finishes; on failure it shows the returned message. It stays registered
 * on EventBus from onCreate to onDestroy, so pay or order events from other screens close it.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.EventPayOk;

import de.greenrobot.event.EventBus;

public class BindVipCardActivity extends BaseSwipeBackActivity implements TextWatcher, View.OnClickListener {
    private String bossUserId = null;
    private int placeId;

    private EditText user_card_number;
    private EditText user_card_password;
    private TextView bind_vip_card;
    private LinearLayout openCardOnLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_vip_card);
        // BaseActivity.onCreate has already added this flag; it is added again after this screen's
        // content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Passed on to the bind request and to the next screens; null when no one gave it.
        bossUserId = getIntent().getStringExtra("bossUserId");
        // Defaults to 0 when the caller gives no placeId; onClick uses 0 to choose the online
        // open-card screen.
        placeId = getIntent().getIntExtra("placeId", 0);
        initViews();
        initListener();
        // Registered only after the views exist; the matching unregister in onDestroy releases the
        // bus's reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls these onEventMainThread methods on the main thread; an EventPayOk,
     * EventOrderPayOk or EventOrderBack event closes this screen.
     */
    public void onEventMainThread(EventPayOk payOk) {
        finish();
    }

    public void onEventMainThread(EventOrderPayOk payOk) {
        finish();
    }

    private void initListener() {
        user_card_number.addTextChangedListener(this);
        user_card_password.addTextChangedListener(this);
        bind_vip_card.setOnClickListener(this);
        openCardOnLine.setOnClickListener(this);
        user_card_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the password field submits straight from the keyboard with the
                // current text of both fields.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //提交
                    new userBindStgCardAsyncTask(user_card_number.getText().toString(),
                            MD5.encode(user_card_password.getText().toString())).execute();
                }
                // Returns true for every editor action, so the keyboard's own handling of the
                // action is skipped.
                return true;
            }
        });

    }

    private void initViews() {
        initActionBar("VIP会员绑定");
        user_card_number = (EditText) findViewById(R.id.user_card_number);
        user_card_password = (EditText) findViewById(R.id.user_card_password);
        bind_vip_card = (TextView) findViewById(R.id.bind_vip_card);
        openCardOnLine = (LinearLayout) findViewById(R.id.openCardOnLine);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.openCardOnLine:
                // With no place, the user goes to online card opening; with a place, to that
                // place's member cards. bossUserId is forwarded either way.
                if (placeId == 0) {
                    startActivity(new Intent(BindVipCardActivity.this,
                            OpenMemberCardOnLineActivity.class).putExtra("bossUserId", bossUserId));
                } else {
                    startActivity(new Intent(BindVipCardActivity.this,
                            MemberCardsActivity2.class)
                            .putExtra("placeId", placeId)
                            .putExtra("bossUserId", bossUserId));
                }
                overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
                break;
            case R.id.bind_vip_card:
                // Empty number or password shows a toast and returns before any request starts.
                if (TextUtils.isEmpty(user_card_number.getText().toString())) {
                    Utils.showShortToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(user_card_password.getText().toString())) {
                    Utils.showShortToast("密码不能为空");
                    return;
                }

                // The data layer receives the MD5 hash of the password, not the typed text.
                new userBindStgCardAsyncTask(user_card_number.getText().toString(),
                        MD5.encode(user_card_password.getText().toString())).execute();
                break;
        }
    }

    public void onEventMainThread(EventOrderBack payOk) {
        finish();
    }

    /**
     * Inner (non-static) task, so it reads bossUserId and starts activities through the enclosing
     * screen.
     */
    public class userBindStgCardAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        private String cardNo;
        private String cardPassword;

        public userBindStgCardAsyncTask(String cardNo, String cardPassword) {
            this.cardNo = cardNo;
            this.cardPassword = cardPassword;
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            // Runs off the main thread; the result goes to onPostExecute on the main thread.
            return DataAccessManager.getInstance().userBindStgCard(cardNo, cardPassword, bossUserId);
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            if (responseResult.issuccess()) {
                startActivity(new Intent(BindVipCardActivity.this,
                        MyVIPCardActivity.class)
                        .putExtra("bossUserId", bossUserId));
                // Posts a plain String event, so subscribers with a String event method receive
                // it.
                EventBus.getDefault().post("BindVIPCardDerectly");
                // Finishing after opening the card screen removes the bind form from the back
                // stack.
                BindVipCardActivity.this.finish();
            } else {
                // Shows whatever message the failed result carries.
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }

}
