/*
 * Callback for a tapped row, given its view, position and id.
 */
package cn.com.peltetix.wejoy.view.vglist;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击
 */
public interface OnItemClickListener {
	void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
