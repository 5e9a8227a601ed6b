/*
 * Wires each annotated field of NearByPeopleListAdapter.ViewHolder to a view inside one inflated
 * row, and clears those fields again later. ButterKnife.bind is called from the holder's
 * constructor. It finds this binder by the holder's binary class name plus the $$ViewBinder
 * suffix, then calls bind with the row view as source. Each field is looked up with
 * findRequiredView and converted with castView. A missing id, or a view of another type, therefore
 * fails at bind time with the quoted field description instead of leaving a null field. unbind
 * nulls the same seventeen fields that bind sets.
 */
package cn.com.peltetix.wejoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.CharismaWidget;
import cn.com.peltetix.wejoy.widget.GenderAgeWidget;

/**
 * The type parameter lets this binder serve the holder or any subclass of it. The fields are
 * assigned directly, so they must stay non-private in the holder.
 */
public class NearByPeopleListAdapter$ViewHolder$$ViewBinder<T extends NearByPeopleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object that finder searches, which for this holder is the row View passed to
     * ButterKnife.bind. The single view variable is reused for every lookup.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
        target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
        view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
        target.iv_level = finder.castView(view, R.id.iv_level, "field 'iv_level'");
        view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tv_user_age'");
        // castView infers its return type from the field it is assigned to. tv_user_age is
        // therefore checked as a GenderAgeWidget, and tv_charisma below as a CharismaWidget, not
        // as plain views.
        target.tv_user_age = finder.castView(view, R.id.tv_user_age, "field 'tv_user_age'");
        view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
        target.tv_level2 = finder.castView(view, R.id.tv_level2, "field 'tv_level2'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.layout_new_invite, "field 'layout_new_invite'");
        target.layout_new_invite = finder.castView(view, R.id.layout_new_invite, "field 'layout_new_invite'");
        view = finder.findRequiredView(source, R.id.ivBank, "field 'ivBank'");
        target.ivBank = finder.castView(view, R.id.ivBank, "field 'ivBank'");
        view = finder.findRequiredView(source, R.id.ivPicture1, "field 'ivPicture1'");
        target.ivPicture1 = finder.castView(view, R.id.ivPicture1, "field 'ivPicture1'");
        view = finder.findRequiredView(source, R.id.ivPicture2, "field 'ivPicture2'");
        target.ivPicture2 = finder.castView(view, R.id.ivPicture2, "field 'ivPicture2'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
        target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
        view = finder.findRequiredView(source, R.id.layout_pay, "field 'layout_pay'");
        target.layout_pay = finder.castView(view, R.id.layout_pay, "field 'layout_pay'");
        view = finder.findRequiredView(source, R.id.iv_new_invite, "field 'iv_new_invite'");
        target.iv_new_invite = finder.castView(view, R.id.iv_new_invite, "field 'iv_new_invite'");
        view = finder.findRequiredView(source, R.id.tv_charisma, "field 'tv_charisma'");
        target.tv_charisma = finder.castView(view, R.id.tv_charisma, "field 'tv_charisma'");
    }

    /**
     * Drops every view reference so the holder no longer keeps the row's views reachable. After
     * this the fields are null and must not be read until bind runs again.
     */
    @Override public void unbind(T target) {
        target.iv_face = null;
        target.iv_level = null;
        target.tv_user_age = null;
        target.tv_level2 = null;
        target.tv_location = null;
        target.tv_name = null;
        target.tv_status = null;
        target.tv_time = null;
        target.layout_new_invite = null;
        target.ivBank = null;
        target.ivPicture1 = null;
        target.ivPicture2 = null;
        target.tv_amount = null;
        target.tv_total = null;
        target.layout_pay = null;
        target.iv_new_invite = null;
        target.tv_charisma = null;
    }
}
