/*
 * Lists the cards returned by queryUserStgCardList and opens MemberCardActivity with a tapped
 * card's id and category name. onCreate builds the list, starts queryUserStgCardListAsyncTask,
 * which parses the response text into VIPCard objects for the adapter, and then reads the optional
 * "bossUserId" extra. When that extra is non-empty the activity posts an EventBus event, and both
 * the action-bar home button and the back key reopen PersonalCouponActivity with that id before
 * finishing.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.VIPCardAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.VIPCard;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyVIPCardActivity extends BaseSwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView vip_card_list;
    private VIPCardAdapter vipCardAdapter;
    private Bundle bundle;

    /**
     * Null or "" means the screen was opened without a coupon screen to return to.
     */
    private String bossUserId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vipcard);
        initViews();
        initListener();
        // The fetch does not depend on bossUserId, so starting it before the extras are read is
        // harmless.
        new queryUserStgCardListAsyncTask().execute();
        bundle = getIntent().getExtras();
        bossUserId = getIntent().getStringExtra("bossUserId");
        if (bossUserId != null && !"".equals(bossUserId)) {
            // Subscribers receive the fixed string "bossUserId" as the event object, not the id
            // value.
            EventBus.getDefault().post("bossUserId");
        }
    }

    private void initListener() {
        vip_card_list.setOnItemClickListener(this);
    }

    private void initViews() {
        initActionBar("我的会员卡");
        vip_card_list = (ListView) findViewById(R.id.vip_card_list);
        vipCardAdapter = new VIPCardAdapter(MyVIPCardActivity.this);
        vip_card_list.setAdapter(vipCardAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vip_card, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Same return path as the back key in onKeyDown: reopen the coupon screen with a fade,
            // then finish.
            case android.R.id.home:
                if (bossUserId != null && !"".equals(bossUserId)) {
                    startActivity(new Intent(this, PersonalCouponActivity.class).putExtra("bossUserId", bossUserId));
                    overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
                }
                finish();
                break;
            case R.id.add:
                // The card list is fetched only in onCreate, so returning from this screen does
                // not reload it.
                Intent intent = new Intent(this, BindVipCardActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到会员卡详情界面
        VIPCard vipCard = vipCardAdapter.getMyItem(position);
        Intent intent = new Intent(MyVIPCardActivity.this, MemberCardActivity.class);
        intent.putExtra("cardId", vipCard.getCardId());
        intent.putExtra("cardName", vipCard.getCardCategoryName());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // The back key is consumed by returning true, so the finish() here is the only exit and
        // the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bossUserId != null && !"".equals(bossUserId)) {
                startActivity(new Intent(this, PersonalCouponActivity.class).putExtra("bossUserId", bossUserId));
                overridePendingTransition(R.anim.home_fade, R.anim.home_hold);
            }
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    public class queryUserStgCardListAsyncTask extends AsyncTask<Void, Void, ResponseResult> {
        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected ResponseResult doInBackground(Void... params) {
            return DataAccessManager.getInstance().queryUserStgCardList();
        }

        @Override
        protected void onPostExecute(ResponseResult responseResult) {
            super.onPostExecute(responseResult);

            hideLoadingTips();
            if (responseResult.issuccess()) {
                // The list is read as raw JSON from getText rather than from getObj, then replaces
                // the adapter's contents.
                List<VIPCard> cardList = JsonUtil.parseList(responseResult.getText(), VIPCard.class);
                vipCardAdapter.refreshToList(cardList);
            } else {
                Utils.showShortToast(responseResult.getMsg());
            }
        }
    }


}
