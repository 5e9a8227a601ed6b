package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.peltetix.wejoy.R;

public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dimiss_trouble, "field 'ivDismissTrouble'");
    target.ivDismissTrouble = finder.castView(view, R.id.iv_dimiss_trouble, "field 'ivDismissTrouble'");
    view = finder.findRequiredView(source, R.id.iv_message_come, "field 'ivMewssageCome'");
    target.ivMewssageCome = finder.castView(view, R.id.iv_message_come, "field 'ivMewssageCome'");
    view = finder.findRequiredView(source, R.id.tv_join_group, "field 'tvGout'");
    target.tvGout = finder.castView(view, R.id.tv_join_group, "field 'tvGout'");
    view = finder.findRequiredView(source, R.id.rl_dismiss_trouble, "field 'no_message_layout' and method 'onSettingClick'");
    target.no_message_layout = finder.castView(view, R.id.rl_dismiss_trouble, "field 'no_message_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gout_group, "field 'llGout' and method 'onSettingClick'");
    target.llGout = finder.castView(view, R.id.ll_gout_group, "field 'llGout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_group_basic_info, "field 'rlBasicInfo' and method 'onSettingClick'");
    target.rlBasicInfo = finder.castView(view, R.id.layout_group_basic_info, "field 'rlBasicInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_report_group, "field 'rlReportGroup' and method 'onSettingClick'");
    target.rlReportGroup = finder.castView(view, R.id.layout_report_group, "field 'rlReportGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_group_help, "field 'rlGrouoHelp' and method 'onSettingClick'");
    target.rlGrouoHelp = finder.castView(view, R.id.layout_group_help, "field 'rlGrouoHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_group_delete_all_msg, "field 'rlDeleteAllMsg' and method 'onSettingClick'");
    target.rlDeleteAllMsg = finder.castView(view, R.id.layout_group_delete_all_msg, "field 'rlDeleteAllMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSettingClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivDismissTrouble = null;
    target.ivMewssageCome = null;
    target.tvGout = null;
    target.no_message_layout = null;
    target.llGout = null;
    target.rlBasicInfo = null;
    target.rlReportGroup = null;
    target.rlGrouoHelp = null;
    target.rlDeleteAllMsg = null;
  }
}
