/*
 * Shows a filter panel for HotActiviesActivity with one radio group for order and one for status.
 * On open it mirrors the host's current choice, and on confirm it sends the new choice back.
 * getExtView finds the views, sets the cancel, confirm and title labels, pads the title bar below
 * the status bar on API 19 and up, and preselects buttons from the host's getOrderId and
 * getStatus. Buttons are matched by their string tags. The status tags are numbered differently
 * from the host's status values, so initOrderAndStatus and submit translate between the two in
 * opposite directions.
 */
package cn.com.peltetix.wejoy.fragment;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.HotActiviesActivity;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;

public class FragmentActivityFilter extends BaseFragment implements View.OnClickListener {

    private HotActiviesActivity mMainActivity;

    private TextView app_title_left;
    private TextView app_title_right;
    private AlwaysMarqueeTextView app_title;
    private RadioGroup filter_status_layout;
    private RadioGroup filter_order_layout;
    private LinearLayout tb_title;
    private RadioButton statusButton;

    private View mRootView;
    private int orderId = 0;

    @Override
    public void getExtView(View view_container) {
        mRootView = view_container;

        app_title_left = (TextView) view_container.findViewById(R.id.app_title_left);
        app_title_right = (TextView) view_container.findViewById(R.id.app_title_right);
        app_title = (AlwaysMarqueeTextView) view_container.findViewById(R.id.app_title);

        filter_order_layout = (RadioGroup) view_container.findViewById(R.id.filter_order_layout);
        filter_status_layout = (RadioGroup) view_container.findViewById(R.id.filter_status_layout);

        app_title_left.setText("取消");
        app_title_right.setText("确定");
        app_title.setText("筛选");

        app_title_left.setOnClickListener(this);
        app_title_right.setOnClickListener(this);

        // Requires HotActiviesActivity as host, since the cast fails otherwise. It must be set
        // before initOrderAndStatus, which reads the host's current filter.
        mMainActivity = (HotActiviesActivity) getActivity();

        tb_title = (LinearLayout) view_container.findViewById(R.id.tb_title);
        // From API 19 onward the title bar's top padding becomes the status bar height and its
        // other sides become zero; below that its layout padding is kept.
        if (Build.VERSION.SDK_INT >= 19) {
            tb_title.setPadding(0, getStatusBarHeight(), 0, 0);
        }

        //初始化时根据传递的orderId，status刷新UI
        initOrderAndStatus();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension; the result is 0 when the resource is
        // not found or the lookup throws.
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initOrderAndStatus() {
        // The order button whose tag equals the host's order id as a string is checked, e.g. order
        // 2 selects the button tagged "2". If no tag matches, nothing is checked.
        RadioButton orderButton = (RadioButton) filter_order_layout.findViewWithTag(String.valueOf(mMainActivity.getOrderId()));
        if (orderButton != null) {
            orderButton.setChecked(true);
        }

        // Host status maps to the tag one higher, wrapping 3 to 0: status 3 selects tag 0, 0
        // selects 1, 1 selects 2 and 2 selects 3. Any other status leaves statusButton as it was,
        // null on first use.
        int sta = mMainActivity.getStatus();
        if (sta == 3 ) {
            statusButton = (RadioButton) filter_status_layout.findViewWithTag(String.valueOf(0));
        }
        if (sta == 0) {
            statusButton = (RadioButton) filter_status_layout.findViewWithTag(String.valueOf(1));
        }
        if (sta == 1) {
            statusButton = (RadioButton) filter_status_layout.findViewWithTag(String.valueOf(2));
        }
        if (sta == 2) {
            statusButton = (RadioButton) filter_status_layout.findViewWithTag(String.valueOf(3));
        }
        if ( statusButton!= null) {
            statusButton.setChecked(true);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.drawer_filter_activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.app_title_left:
                // Cancel closes the drawer without sending a filter.
                mMainActivity.closeMainDrawer();
                break;
            case R.id.app_title_right:
                submit();
                break;

            default:
                break;
        }
    }

    private void submit() {
        // Each checked id is looked up in the root view to read that button's tag, which must be a
        // numeric string. A button must be checked in each group, since an empty group reports -1
        // and no view is found for it.
        int orderIndex = filter_order_layout.getCheckedRadioButtonId();
        int orderId = Integer.valueOf((String) mRootView.findViewById(orderIndex).getTag());

        int statusIndex = filter_status_layout.getCheckedRadioButtonId();
        int statusId = Integer.valueOf((String) mRootView.findViewById(statusIndex).getTag());

        // Reverses the mapping in initOrderAndStatus: tag 0 sends status 3, 1 sends 0, 2 sends 1
        // and 3 sends 2, e.g. tag 2 with order 1 calls filterActivityInfo(1, 1). Only these four
        // tags send the filter and close the drawer.
        if (statusId == 0) {
            statusId = 3;
            mMainActivity.filterActivityInfo(orderId, statusId);
            mMainActivity.closeMainDrawer();
        } else if (statusId == 1) {
            statusId = 0;
            mMainActivity.filterActivityInfo(orderId, statusId);
            mMainActivity.closeMainDrawer();
        } else if (statusId == 2) {
            statusId = 1;
            mMainActivity.filterActivityInfo(orderId, statusId);
            mMainActivity.closeMainDrawer();
        } else if (statusId == 3) {
            statusId = 2;
            mMainActivity.filterActivityInfo(orderId, statusId);
            mMainActivity.closeMainDrawer();
        }


    }
}
