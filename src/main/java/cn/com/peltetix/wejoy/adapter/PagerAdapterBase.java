/*
 * Holds page data in an internal list. refreshToList replaces the list and appendToTopObject
 * prepends to it, and each calls notifyDataSetChanged. Because getItemPosition answers
 * POSITION_NONE, the pager then drops and recreates every page.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器基类: 持有数据列表, 子类写 instantiateItem/destroyItem.
 * 数据变化后 notifyDataSetChanged 会重建全部页面.
 */
public abstract class PagerAdapterBase<T> extends PagerAdapter {

	protected Context mContext;

	protected LayoutInflater inflater;

	private List<T> mList = new ArrayList<T>();

	public PagerAdapterBase(Context context) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Subclasses must return the page View itself from instantiateItem for this identity check
		// to match.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/** 越界时返回 null */
	public T getMyItem(int position) {
		if (position < 0 || position >= mList.size()) {
			return null;
		}
		return mList.get(position);
	}

	/** 适配器自己的列表 (不是副本), 从不为 null */
	public List<T> getList() {
		return mList;
	}

	/** 用传入的数据替换全部内容 */
	public void refreshToList(List<T> list) {
		// Passing the adapter's own list skips the clear, which would otherwise empty it before
		// the copy. A null list simply empties the adapter.
		if (list != mList) {
			mList.clear();
			if (list != null) {
				mList.addAll(list);
			}
		}
		notifyDataSetChanged();
	}

	/** 插一条到最前面 */
	public void appendToTopObject(T object) {
		mList.add(0, object);
		notifyDataSetChanged();
	}
}
