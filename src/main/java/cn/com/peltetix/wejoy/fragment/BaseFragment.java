/*
 * Provides a base fragment that inflates the layout a subclass names, wires a shared top tips bar
 * and an optional loading overlay, then hands the inflated view to the subclass. onCreateView
 * calls getLayoutId, looks up the tips views, runs initLoadView and only then getExtView, so
 * subclass setup runs with the loading overlay already attached. The loading overlay exists only
 * when the layout contains a view_container, and the show and hide methods check for it before
 * use.
 */
package cn.com.peltetix.wejoy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.popup.LoadingView;

public abstract class BaseFragment extends Fragment {
    /**
     * Parent of the loading overlay; it stays null when the layout has no view_container, and then
     * the loading methods do nothing.
     */
    protected RelativeLayout view_container;
    private LoadingView viewLoading;

    private RelativeLayout layout_tips_view; // 通用的顶部提示
    private TextView tv_tips_view;  // 通用的顶部提示-文字

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        layout_tips_view = (RelativeLayout) view.findViewById(R.id.layout_tips_view);
        tv_tips_view = (TextView) view.findViewById(R.id.tv_tips_view);

        initLoadView(view);
        getExtView(view);
        return view;
    }

    // 显示common顶部提示
    protected void showTipsLayout(String content) {
        // Both tips views come from the subclass layout; if it lacks either id, the lookups in
        // onCreateView gave null and this call throws a NullPointerException.
        tv_tips_view.setText(content);
        layout_tips_view.setVisibility(View.VISIBLE);
    }

    // 取消common顶部提示
    protected void hideTipsLayout() {
        layout_tips_view.setVisibility(View.GONE);
    }

    public abstract void getExtView(View view);

    public abstract int getLayoutId();

    public void hideLoadingTips() {
        if (viewLoading != null) {
            // Hides by passing state 0, the counterpart of the state 1 used in setLoadingTips, and
            // collapses the container so it takes no layout space.
            viewLoading.showState(0, null);
            view_container.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化加载提示框
     */
    private void initLoadView(View view) {
        view_container = (RelativeLayout) view.findViewById(R.id.view_container);
        if (view_container != null) {
            // Built with the host activity, so this must run while the fragment is attached, as it
            // is during onCreateView.
            viewLoading = new LoadingView(getActivity());
            view_container.addView(viewLoading);
        }
    }

    /**
     * 显示正在加载
     */
    public void setLoadingTips() {
        if (view_container != null) {
            view_container.setVisibility(View.VISIBLE);
            viewLoading.showState(1, null);
        }
    }

    /**
     * Returns the host activity as the context; that is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
