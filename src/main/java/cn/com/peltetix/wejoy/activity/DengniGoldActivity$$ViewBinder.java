/*
 * Connects DengniGoldActivity to its layout. bind looks up each required view in the source,
 * stores eight of them in the activity's fields and routes clicks on five views to the activity's
 * onClick. unbind clears those eight fields. The three views that only have click handlers are not
 * stored, so unbind has nothing to clear for them.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.peltetix.wejoy.R;

public class DengniGoldActivity$$ViewBinder<T extends DengniGoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and the quoted text names the
   * field or method that needed it in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvGoldAmmount, "field 'tvGoldAmmount'");
    target.tvGoldAmmount = finder.castView(view, R.id.tvGoldAmmount, "field 'tvGoldAmmount'");
    // This view is both stored and clickable, so a single lookup serves both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.llGoldRecord, "field 'llGoldRecord' and method 'onClick'");
    target.llGoldRecord = finder.castView(view, R.id.llGoldRecord, "field 'llGoldRecord'");
    // DebouncingOnClickListener drops a click that comes right after another before calling
    // doClick, which forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGoldTask, "field 'llGoldTask' and method 'onClick'");
    target.llGoldTask = finder.castView(view, R.id.llGoldTask, "field 'llGoldTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goldViewPager, "field 'goldViewPager'");
    target.goldViewPager = finder.castView(view, R.id.goldViewPager, "field 'goldViewPager'");
    view = finder.findRequiredView(source, R.id.ivGoldTask, "field 'ivGoldTask'");
    target.ivGoldTask = finder.castView(view, R.id.ivGoldTask, "field 'ivGoldTask'");
    view = finder.findRequiredView(source, R.id.ivGoldRecord, "field 'ivGoldRecord'");
    target.ivGoldRecord = finder.castView(view, R.id.ivGoldRecord, "field 'ivGoldRecord'");
    view = finder.findRequiredView(source, R.id.tvGoldTask, "field 'tvGoldTask'");
    target.tvGoldTask = finder.castView(view, R.id.tvGoldTask, "field 'tvGoldTask'");
    view = finder.findRequiredView(source, R.id.tvGoldRecord, "field 'tvGoldRecord'");
    target.tvGoldRecord = finder.castView(view, R.id.tvGoldRecord, "field 'tvGoldRecord'");
    // Click-only views are looked up just to attach the listener; the target has no field for
    // them.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivExplaination, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnExchangeGold, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer refers to the views; the click
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvGoldAmmount = null;
    target.llGoldRecord = null;
    target.llGoldTask = null;
    target.goldViewPager = null;
    target.ivGoldTask = null;
    target.ivGoldRecord = null;
    target.tvGoldTask = null;
    target.tvGoldRecord = null;
  }
}
