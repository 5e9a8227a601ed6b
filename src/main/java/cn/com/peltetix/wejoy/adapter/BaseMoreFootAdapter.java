/*
 * Base for ListView adapters that keeps an internal item list and the owning ListView. Subclasses
 * supply getView, while the count, item lookup and position-as-id all come from the list.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类 (子类自己写 getView), 持有数据列表和所在的 ListView.
 */
public abstract class BaseMoreFootAdapter<T> extends BaseAdapter {

	protected Context mContext;

	protected ListView mListView;

	private List<T> mList = new ArrayList<T>();

	public BaseMoreFootAdapter(Context context, ListView listView) {
		this.mContext = context;
		this.mListView = listView;
	}

	/** 适配器自己的列表 (不是副本), 从不为 null */
	public List<T> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable across list changes.
		return position;
	}
}
