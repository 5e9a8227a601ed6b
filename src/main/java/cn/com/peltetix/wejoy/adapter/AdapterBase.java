/*
 * Generic BaseAdapter that owns the item list, while subclasses only build row views in getExView,
 * which getView delegates to. Lookups through getMyItem return null for out-of-range positions,
 * and the header-offset variants shift the position before looking up. Each method that changes
 * the list calls notifyDataSetChanged so the attached view redraws; removeSubItem does so only
 * when it actually removes an item.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表适配器基类: 持有数据列表, 子类只写 getExView.
 * getSub1Item/getSub2Item 给带 1 个/2 个表头的 ListView 用, 位置越界时返回 null.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

	protected Context mContext;

	protected LayoutInflater inflater;

	/** 行内图片的缓存 (PicUtill.setImage 用) */
	protected HashMap<String, SoftReference<Bitmap>> caches = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Never null: it starts empty and setList substitutes an empty list for null.
	 */
	private List<T> mList = new ArrayList<T>();

	public AdapterBase(Context context) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
	}

	protected abstract View getExView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getExView(position, convertView, parent);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return getMyItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so it does not stay with an item when the list shifts.
		return position;
	}

	/** 越界时返回 null */
	public T getMyItem(int position) {
		if (position < 0 || position >= mList.size()) {
			return null;
		}
		return mList.get(position);
	}

	/** 列表有 1 个表头时, ListView 的 position 对应的数据 */
	public T getSub1Item(int position) {
		// Position 0, the header, becomes -1 and yields null; position 1 yields item 0.
		return getMyItem(position - 1);
	}

	/** 列表有 2 个表头时, ListView 的 position 对应的数据 */
	public T getSub2Item(int position) {
		return getMyItem(position - 2);
	}

	/** 适配器自己的列表 (不是副本), 从不为 null */
	public List<T> getList() {
		return mList;
	}

	/** 直接使用传入的列表, null 视为空列表 */
	public void setList(List<T> list) {
		mList = list == null ? new ArrayList<T>() : list;
		notifyDataSetChanged();
	}

	/** 用传入的数据替换全部内容 */
	public void refreshToList(List<T> list) {
		// When given the adapter's own list (for example from getList), clearing first would empty
		// both, so the copy is skipped and only a redraw happens.
		if (list != mList) {
			mList.clear();
			if (list != null) {
				mList.addAll(list);
			}
		}
		notifyDataSetChanged();
	}

	/** 追加到末尾 (加载更多) */
	public void appendToList(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/** 插到最前面 */
	public void appendToTopList(List<T> list) {
		if (list != null) {
			// Inserted items keep their order at the front; [a, b] added to [c] gives [a, b, c].
			mList.addAll(0, list);
		}
		notifyDataSetChanged();
	}

	/** 删除带 1 个表头的 ListView 中 position 处的数据 */
	public void removeSubItem(int position) {
		// Shifted by one for the header; an out-of-range index is ignored and triggers no redraw.
		int index = position - 1;
		if (index >= 0 && index < mList.size()) {
			mList.remove(index);
			notifyDataSetChanged();
		}
	}

	/**
	 * Empties the list in place and redraws.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}
}
