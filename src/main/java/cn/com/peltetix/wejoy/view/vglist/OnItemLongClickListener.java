/*
 * Callback for a long-pressed row, given its parent, view, position and id.
 */
package cn.com.peltetix.wejoy.view.vglist;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项长按，返回 true 表示已处理
 */
public interface OnItemLongClickListener {
	boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
