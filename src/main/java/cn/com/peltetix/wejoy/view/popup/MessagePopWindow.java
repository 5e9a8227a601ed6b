/*
 * Drop-down menu with three entries, each of which opens another activity from the given activity.
 * The popup is focusable and closes on outside touches. showPopupWindow toggles it open or closed,
 * and choosing an entry dismisses it before the activity starts.
 */
package cn.com.peltetix.wejoy.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.AddFriendsActivity;
import cn.com.peltetix.wejoy.activity.AddressListActivity;
import cn.com.peltetix.wejoy.activity.NearOrIntrestGroupActivity;

/**
 * 消息页右上角的菜单: 添加好友, 通讯录, 创建群组
 */
public class MessagePopWindow extends PopupWindow implements View.OnClickListener {
	private Activity context;

	public MessagePopWindow(Activity context) {
		super(LayoutInflater.from(context).inflate(R.layout.popup_message, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		// A background drawable, here a transparent one, is set so that outside touches and the
		// back key can close the window.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		getContentView().findViewById(R.id.tv_add_friends).setOnClickListener(this);
		getContentView().findViewById(R.id.tv_address_list).setOnClickListener(this);
		getContentView().findViewById(R.id.tv_new_group).setOnClickListener(this);
	}

	/** 显示在标题栏按钮的下方 */
	public void showPopupWindow(View parent) {
		// Calling this again while the menu is showing closes it, so the same title bar button
		// both opens and closes the menu.
		if (isShowing()) {
			dismiss();
		} else {
			showAsDropDown(parent);
		}
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the menu closes even when the clicked id matches none of the
		// entries.
		dismiss();
		switch (v.getId()) {
		case R.id.tv_add_friends:
			context.startActivity(new Intent(context, AddFriendsActivity.class));
			break;
		case R.id.tv_address_list:
			context.startActivity(new Intent(context, AddressListActivity.class));
			break;
		case R.id.tv_new_group:
			context.startActivity(new Intent(context, NearOrIntrestGroupActivity.class));
			break;
		}
	}
}
