/*
 * Connects the five widgets of LoginActivity's login screen to its fields. bind looks up each view
 * by resource id in the source, casts it to the field's type and stores it on the target. unbind
 * sets the same five fields back to null. bind needs the layout to be set first, so that the views
 * exist.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.ClearButtonEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids, or has a view of another
   * type there, fails binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = (Button) finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (ClearButtonEditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    view = (View) finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = (ClearButtonEditText) finder.castView(view, R.id.et_username, "field 'et_username'");
    view = (View) finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = (TextView) finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view = (View) finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget'");
    target.tv_forget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tv_forget'");
  }

  /**
   * Clears every field that bind filled, so the activity no longer holds the views once it is
   * released.
   */
  @Override public void unbind(T target) {
    target.btn_login = null;
    target.et_password = null;
    target.et_username = null;
    target.tv_register = null;
    target.tv_forget = null;
  }
}
