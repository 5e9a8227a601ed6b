/*
 * Shows the user's personal movie page: the account name, the number of bound membership cards and
 * the avatar. onCreate registers with EventBus, binds views, wires clicks, then starts an
 * AsyncTask that fetches the user-center data off the main thread and fills the views. cardNum is
 * shared by two writers: the task sets it from the server result, and each EventPayOk posted on
 * the bus adds one and rewrites the same label. Clicks on the user row, orders or coupons open
 * those screens, and the movie icon closes this one. The EventBus registration made in onCreate is
 * dropped in onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.CircleImageView;
import cn.com.peltetix.wejoy.vo.EventPayOk;
import cn.com.peltetix.wejoy.vo.MovieUserCenter;

import de.greenrobot.event.EventBus;

public class MoviePersonalActivity extends BaseSwipeBackActivity implements View.OnClickListener{

    private CircleImageView iv_face;
    private TextView user_name,card_number;
    private RelativeLayout user_layout;
    private LinearLayout order_layout,coupon_layout;
    private ImageView movie_icon;
    /**
     * Count shown in the card label; it is replaced by the server's card count, then raised by one
     * for each payment event.
     */
    private int cardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_personal);
        // Registration lets EventBus find onEventMainThread(EventPayOk) by its name and parameter
        // type and call it for each posted event.
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initViews must run before initListener, which calls setOnClickListener on the fields it
        // assigns; reversed, those fields would still be null.
        initViews();
        initListener();
        // Started last, after the views exist, because onPostExecute writes straight into them.
        new queryStgUserCenterAsyncTask().execute();
    }

    private void initListener() {
        user_layout.setOnClickListener(this);
        movie_icon.setOnClickListener(this);
        order_layout.setOnClickListener(this);
        coupon_layout.setOnClickListener(this);
    }

    /**
     * The onEventMainThread name makes EventBus deliver on the UI thread, so the TextView can be
     * updated directly; for example, a count of 2 becomes 3 and the label is rebuilt from it.
     */
    public void onEventMainThread(EventPayOk eventPayOk) {
        cardNum++;
        card_number.setText(String.valueOf(cardNum) + "张会员卡已绑定");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        initActionBar("个人");
        iv_face = (CircleImageView) findViewById(R.id.iv_face);
        user_name = (TextView) findViewById(R.id.user_name);
        card_number = (TextView) findViewById(R.id.card_number);
        user_layout = (RelativeLayout) findViewById(R.id.user_layout);
        order_layout = (LinearLayout) findViewById(R.id.order_layout);
        coupon_layout = (LinearLayout) findViewById(R.id.coupon_layout);
        movie_icon = (ImageView) findViewById(R.id.movie_icon);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.user_layout:
                startActivity(new Intent(this,MyVIPCardActivity.class));
                break;
            case R.id.order_layout:
                // OrderActivity receives the int extra "type" with the value 1.
                startActivity(new Intent(this,OrderActivity.class).putExtra("type", 1));
                break;
            case R.id.coupon_layout:
                startActivity(new Intent(this,MyAllCouponActivity.class));
                break;
            // The movie icon closes the page in the same way as the back case.
            case R.id.movie_icon:
                finish();
                break;
        }
    }

    /**
     * onPreExecute shows the loading tip, doInBackground runs the request off the main thread, and
     * onPostExecute runs back on the main thread to hide the tip and either fill the views or show
     * the error.
     */
    public class queryStgUserCenterAsyncTask extends AsyncTask<Void, Void, ResponseResult> {

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().queryStgUserCenter();
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);
            hideLoadingTips();
            if (responseResult.issuccess()) {
                // The response text is parsed as JSON into a MovieUserCenter, which supplies the
                // name, the card count and the avatar URL.
                MovieUserCenter center = JsonUtil.parseObject(responseResult.getText(),MovieUserCenter.class);
                user_name.setText(center.getFullname());
                cardNum = center.getCardCount();
                // The label has the same format as in onEventMainThread, so both paths show the
                // count the same way.
                card_number.setText(String.valueOf(cardNum) + "张会员卡已绑定");
                ImageLoaderUtil.getInstance().displayImage(center.getFaceImageUrl(),iv_face);
             }else{
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }
}
