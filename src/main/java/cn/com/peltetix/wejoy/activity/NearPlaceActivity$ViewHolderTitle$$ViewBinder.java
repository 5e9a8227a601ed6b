/*
 * Binds the fourteen title-bar fields of a NearPlaceActivity.ViewHolderTitle to views found by id
 * under the source view, and nulls them again on unbind. Each view is required: a missing id or a
 * wrong type stops binding with an error that names the field. The layout passed in must therefore
 * contain every id listed here, including the three tab layouts and the marquee title that the
 * holder later hides.
 */
package cn.com.peltetix.wejoy.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.AlwaysMarqueeTextView;

public class NearPlaceActivity$ViewHolderTitle$$ViewBinder<T extends NearPlaceActivity.ViewHolderTitle> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The source is whatever view the holder passes to ButterKnife.bind, the toolbar in this
		// activity, so these ids are looked up only inside that view's subtree.
		view = (View) finder.findRequiredView(source, R.id.app_title_layout, "field 'titleLayout'");
		target.titleLayout = (RelativeLayout) finder.castView(view, R.id.app_title_layout, "field 'titleLayout'");
		view = (View) finder.findRequiredView(source, R.id.app_icon_left, "field 'appIconLeft'");
		target.appIconLeft = (ImageView) finder.castView(view, R.id.app_icon_left, "field 'appIconLeft'");
		view = (View) finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'");
		target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
		view = (View) finder.findRequiredView(source, R.id.app_icon_back, "field 'appIconBack'");
		target.appIconBack = (ImageView) finder.castView(view, R.id.app_icon_back, "field 'appIconBack'");
		view = (View) finder.findRequiredView(source, R.id.app_title_left, "field 'appTitleLeft'");
		target.appTitleLeft = (TextView) finder.castView(view, R.id.app_title_left, "field 'appTitleLeft'");
		view = (View) finder.findRequiredView(source, R.id.layout_city, "field 'layoutCity'");
		target.layoutCity = (LinearLayout) finder.castView(view, R.id.layout_city, "field 'layoutCity'");
		// The app_title view must really be an AlwaysMarqueeTextView in the layout, not just any
		// TextView, or the cast fails.
		view = (View) finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
		target.appTitle = (AlwaysMarqueeTextView) finder.castView(view, R.id.app_title, "field 'appTitle'");
		view = (View) finder.findRequiredView(source, R.id.app_title_right, "field 'appTitleRight'");
		target.appTitleRight = (TextView) finder.castView(view, R.id.app_title_right, "field 'appTitleRight'");
		view = (View) finder.findRequiredView(source, R.id.tvTitleHotActivity, "field 'tvTitleHotActivity'");
		target.tvTitleHotActivity = (TextView) finder.castView(view, R.id.tvTitleHotActivity, "field 'tvTitleHotActivity'");
		view = (View) finder.findRequiredView(source, R.id.app_icon_right, "field 'appIconRight'");
		target.appIconRight = (ImageView) finder.castView(view, R.id.app_icon_right, "field 'appIconRight'");
		view = (View) finder.findRequiredView(source, R.id.app_icon_message, "field 'appIconMessage'");
		target.appIconMessage = (ImageView) finder.castView(view, R.id.app_icon_message, "field 'appIconMessage'");
		// Three separate TabLayouts are bound, from nav, nav_message and nav_circle, and all three
		// must exist even though this screen's title setup hides each of them.
		view = (View) finder.findRequiredView(source, R.id.nav, "field 'tabLayout'");
		target.tabLayout = (TabLayout) finder.castView(view, R.id.nav, "field 'tabLayout'");
		view = (View) finder.findRequiredView(source, R.id.nav_message, "field 'tabMessageLayout'");
		target.tabMessageLayout = (TabLayout) finder.castView(view, R.id.nav_message, "field 'tabMessageLayout'");
		view = (View) finder.findRequiredView(source, R.id.nav_circle, "field 'tabCircleLayout'");
		target.tabCircleLayout = (TabLayout) finder.castView(view, R.id.nav_circle, "field 'tabCircleLayout'");
	}

	@Override
	public void unbind(T target) {
		// Unbinding only drops these references; the click listeners the holder set on the views
		// stay attached to the views themselves.
		target.titleLayout = null;
		target.appIconLeft = null;
		target.ivLeft = null;
		target.appIconBack = null;
		target.appTitleLeft = null;
		target.layoutCity = null;
		target.appTitle = null;
		target.appTitleRight = null;
		target.tvTitleHotActivity = null;
		target.appIconRight = null;
		target.appIconMessage = null;
		target.tabLayout = null;
		target.tabMessageLayout = null;
		target.tabCircleLayout = null;
	}
}
