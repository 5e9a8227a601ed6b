/*
 * Shows the user's gold total and a two-page ViewPager of gold tasks and gold records, with a tab
 * strip above it. Opening the screen calls DBUtil's deleteDengniGold and posts "dengni_gold_seen"
 * on EventBus. GoldTaskRecord events update the total label while the activity is registered,
 * between onCreate and onDestroy. Tab taps and page swipes both go through switchButton, which
 * keeps the page, tab colours and markers in step with btnSlected.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AdapterViewPager;
import cn.com.peltetix.wejoy.fragment.BaseFragment;
import cn.com.peltetix.wejoy.fragment.GoldRecordFragment;
import cn.com.peltetix.wejoy.fragment.GoldTaskFragment;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.vo.GoldTaskRecord;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DengniGoldActivity extends BaseSwipeBackNoTitleActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tvGoldAmmount)
    TextView tvGoldAmmount;
    @Bind(R.id.llGoldRecord)
    LinearLayout llGoldRecord;
    @Bind(R.id.llGoldTask)
    LinearLayout llGoldTask;
    @Bind(R.id.goldViewPager)
    ViewPager goldViewPager;

    @Bind(R.id.ivGoldTask)
    ImageView ivGoldTask;
    @Bind(R.id.ivGoldRecord)
    ImageView ivGoldRecord;
    @Bind(R.id.tvGoldTask)
    TextView tvGoldTask;
    @Bind(R.id.tvGoldRecord)
    TextView tvGoldRecord;
    private ArrayList<BaseFragment> fragmentBases;
    private AdapterViewPager adapterViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dengni_gold);
        // Fields must be bound before initView uses them and before registering, since the event
        // handler writes tvGoldAmmount.
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivBack, R.id.ivExplaination, R.id.btnExchangeGold, R.id.llGoldTask, R.id.llGoldRecord})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivExplaination:
                // Both help buttons open GroupHelpActivity, each with a different page address in
                // the "url" extra.
                startActivity(new Intent(this, GroupHelpActivity.class).putExtra("url", "http://app.example/web/scoreSpecification.do"));
                break;
            case R.id.btnExchangeGold:
                startActivity(new Intent(this, GroupHelpActivity.class).putExtra("url", "http://app.example/web/scoreExchangeHelp.do"));
                break;
            case R.id.llGoldTask:
            case R.id.llGoldRecord:
                // 点已选中的页签不换页
                if (btnSlected != view.getId()) {
                    // btnSlected holds the selected tab's view id, so comparing it with the tapped
                    // id is enough, and toggling reaches the other tab because there are only two.
                    switchButton();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is not read: each selection toggles the tab state, which with two pages
        // matches the page now shown.
        switchButton();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * View id of the selected tab layout, or -1 before the first switchButton call.
     */
    private int btnSlected = -1;
    private void initView() {
        DBUtil.getInstace().deleteDengniGold();
        EventBus.getDefault().post("dengni_gold_seen");
        goldViewPager.setOnPageChangeListener(this);
        fragmentBases = new ArrayList<>();
        fragmentBases.add(new GoldTaskFragment());
        fragmentBases.add(new GoldRecordFragment());
        // The order of the list sets the page indices, 0 for tasks and 1 for records, matching the
        // indices switchButton passes to setCurrentItem.
        adapterViewPager = new AdapterViewPager(getSupportFragmentManager(), fragmentBases);
        goldViewPager.setAdapter(adapterViewPager);
        goldViewPager.setCurrentItem(0);
        // With btnSlected still -1 this takes the initial branch and ends on the task tab, page 0.
        switchButton();
    }

    /**
     * Toggles the tabs: whichever tab btnSlected names, the other becomes selected, its page is
     * shown, its label turns red3_2 and its marker becomes visible.
     */
    public void switchButton() {
        if (btnSlected >= 0) {
            if (btnSlected == R.id.llGoldRecord) {
                // setCurrentItem runs before btnSlected changes, so if it fires onPageSelected,
                // the nested switchButton still sees the old value, makes the same switch, and the
                // state ends toggled once rather than twice.
                goldViewPager.setCurrentItem(0);
                tvGoldRecord.setTextColor(getResources().getColor(R.color.title_black));
                ivGoldRecord.setVisibility(View.INVISIBLE);
                tvGoldTask.setTextColor(getResources().getColor(R.color.red3_2));
                ivGoldTask.setVisibility(View.VISIBLE);
                btnSlected = R.id.llGoldTask;
            } else if (btnSlected == R.id.llGoldTask) {
                goldViewPager.setCurrentItem(1);
                tvGoldRecord.setTextColor(getResources().getColor(R.color.red3_2));
                ivGoldRecord.setVisibility(View.VISIBLE);
                tvGoldTask.setTextColor(getResources().getColor(R.color.title_black));
                ivGoldTask.setVisibility(View.INVISIBLE);
                btnSlected = R.id.llGoldRecord;
            }
        } else {
            // On the first call, marking the record tab as selected makes the recursive call take
            // the branch above and pick the task tab; from initView, btnSlected goes -1, then
            // llGoldRecord, then llGoldTask.
            btnSlected = R.id.llGoldRecord;
            switchButton();
        }
    }

    /**
     * EventBus delivers this on the main thread, which the TextView update needs; the label is the
     * "金币 " prefix followed by getTotalScore.
     */
    public void onEventMainThread(GoldTaskRecord event) {
        tvGoldAmmount.setText("金币 " + event.getTotalScore());
    }
}
