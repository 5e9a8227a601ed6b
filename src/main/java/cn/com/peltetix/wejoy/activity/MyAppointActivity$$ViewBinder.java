/*
 * Butter Knife binder for MyAppointActivity. bind looks up each required view in the source
 * through the Finder, casts it and stores it in the matching activity field. For the views named
 * in the activity's @OnClick list it also attaches a DebouncingOnClickListener that forwards to
 * target.onClicked. Eleven views are stored in fields, and ten views get the click listener.
 * layout_new_invite and layout_new_share get no listener, and rlClose gets a listener but no
 * field. unbind clears the eleven fields.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.peltetix.wejoy.R;

/**
 * T is bounded by MyAppointActivity, so the same binder also serves subclasses of it.
 */
public class MyAppointActivity$$ViewBinder<T extends MyAppointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached before the next lookup
    // overwrites it.
    View view;
    // If the id is not in the layout, findRequiredView fails, and the description string names the
    // field or method in the error.
    view = finder.findRequiredView(source, R.id.layout_new_invite, "field 'layout_new_invite'");
    target.layout_new_invite = finder.castView(view, R.id.layout_new_invite, "field 'layout_new_invite'");
    view = finder.findRequiredView(source, R.id.layout_new_cust_invite, "field 'layout_new_cust_invite' and method 'onClicked'");
    target.layout_new_cust_invite = finder.castView(view, R.id.layout_new_cust_invite, "field 'layout_new_cust_invite'");
    // The debouncing wrapper filters out rapid repeated clicks before forwarding one to doClick,
    // so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Only stored; no click handler is attached for this view.
    view = finder.findRequiredView(source, R.id.layout_new_share, "field 'layout_new_share'");
    target.layout_new_share = finder.castView(view, R.id.layout_new_share, "field 'layout_new_share'");
    view = finder.findRequiredView(source, R.id.layout_invite_dinner, "field 'layout_invite_dinner' and method 'onClicked'");
    target.layout_invite_dinner = finder.castView(view, R.id.layout_invite_dinner, "field 'layout_invite_dinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_movie, "field 'layout_invite_movie' and method 'onClicked'");
    target.layout_invite_movie = finder.castView(view, R.id.layout_invite_movie, "field 'layout_invite_movie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_sing, "field 'layout_invite_sing' and method 'onClicked'");
    target.layout_invite_sing = finder.castView(view, R.id.layout_invite_sing, "field 'layout_invite_sing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_sport, "field 'layout_invite_sport' and method 'onClicked'");
    target.layout_invite_sport = finder.castView(view, R.id.layout_invite_sport, "field 'layout_invite_sport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_travel, "field 'layout_invite_travel' and method 'onClicked'");
    target.layout_invite_travel = finder.castView(view, R.id.layout_invite_travel, "field 'layout_invite_travel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_amusement, "field 'layout_invite_amusement' and method 'onClicked'");
    target.layout_invite_amusement = finder.castView(view, R.id.layout_invite_amusement, "field 'layout_invite_amusement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_coffee, "field 'layout_invite_coffee' and method 'onClicked'");
    target.layout_invite_coffee = finder.castView(view, R.id.layout_invite_coffee, "field 'layout_invite_coffee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite_other, "field 'layout_invite_other' and method 'onClicked'");
    target.layout_invite_other = finder.castView(view, R.id.layout_invite_other, "field 'layout_invite_other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // rlClose is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rlClose, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Sets the eleven fields to null; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.layout_new_invite = null;
    target.layout_new_cust_invite = null;
    target.layout_new_share = null;
    target.layout_invite_dinner = null;
    target.layout_invite_movie = null;
    target.layout_invite_sing = null;
    target.layout_invite_sport = null;
    target.layout_invite_travel = null;
    target.layout_invite_amusement = null;
    target.layout_invite_coffee = null;
    target.layout_invite_other = null;
  }
}
