/*
 * Shows a dialog that pages interest tags, nine per page, and reports which ones are chosen. The
 * constructor stores the full list, the preselected list and a callback. onCreate builds the pages
 * and fills one shared id-keyed selection map from the preselected list. The OK view hands that
 * map's values to the callback and closes the dialog.
 */
package cn.com.peltetix.wejoy.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.DefaultPagerAdapter;
import cn.com.peltetix.wejoy.adapter.InterestAdapter;
import cn.com.peltetix.wejoy.view.TagsViewGroup;
import cn.com.peltetix.wejoy.view.viewpagerindicator.CirclePageIndicator;
import cn.com.peltetix.wejoy.vo.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InterestDialog extends AlertDialog implements
		android.view.View.OnClickListener {

	private ViewPager dialog_viewpager;
	private CirclePageIndicator dialog_indicator;
	/**
	 * Keyed by Pair id, so preselected entries sharing an id collapse to the last one; insertion
	 * order is kept and becomes the order given to onChecked.
	 */
	LinkedHashMap<String, Pair> checkMap = new LinkedHashMap<String, Pair>();
	private List<Pair> dataList;
	private List<Pair> checkList;
	private OnDialogCheckResult mDialogCheckResult;

	public interface OnDialogCheckResult {
		public void onChecked(List<Pair> p);
	}

	protected InterestDialog(Context context) {
		super(context);
	}

	public InterestDialog(Context context, List<Pair> dataList,
			List<Pair> checkList, OnDialogCheckResult dialogCheckResult) {
		super(context);
		this.dataList = dataList;
		this.checkList = checkList;
		this.mDialogCheckResult = dialogCheckResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, which looks up its views by id.
		setContentView(R.layout.my_setting_interest);
		init();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_ok) {
			// A fresh list is built from the map's values in insertion order, so the callback gets
			// a snapshot of the selection.
			List<Pair> p = new ArrayList<Pair>();
			for (Map.Entry<String, Pair> entry : checkMap.entrySet()) {
				p.add(entry.getValue());
			}
			mDialogCheckResult.onChecked(p);
			dismiss();
		}

	}

	private void init() {
		TextView dialog_ok = (TextView) findViewById(R.id.dialog_ok);
		dialog_viewpager = (ViewPager) findViewById(R.id.dialog_viewpager);
		dialog_indicator = (CirclePageIndicator) findViewById(R.id.dialog_indicator);
		setData(dialog_viewpager, dialog_indicator, dataList, checkList);
		dialog_ok.setOnClickListener(this);
	}

	private void setData(ViewPager pager, CirclePageIndicator indicator,
			List<Pair> dataList, List<Pair> checkList) {
		// 每一页显示的兴趣
		final int size = 9;
		// Ceiling division: 20 items give 20 / 9 + 1 = 3 pages, 18 give exactly 2, and an empty
		// list gives 0 pages.
		int pageNum = (dataList.size() % size == 0 ? (dataList.size() / size)
				: (dataList.size() / size + 1));
		List<View> tvList = new ArrayList<View>();
		// Cleared and refilled on each call, so selection restarts from the preselected list.
		checkMap.clear();
		for (Pair v : this.checkList) {
			checkMap.put(v.getId(), v);
		}
		for (int i = 0; i < pageNum; i++) {
			TagsViewGroup tvg = new TagsViewGroup(getContext());
			DisplayMetrics tm = getContext().getResources().getDisplayMetrics();
			// 12 and 8 density-independent pixels converted to pixels, e.g. 24 and 16 at density
			// 2.
			tvg.setVerticalSpacing((int) (12 * tm.density));
			tvg.setHorizontalSpacing((int) (8 * tm.density));
			ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
			lp.gravity = Gravity.CENTER;
			lp.width = tm.widthPixels;
			tvg.setLayoutParams(lp);
			List<Pair> sList = new ArrayList<Pair>();
			for (int c = 0; c < size; c++) {
				// On the last page of 20 items (i = 2), t runs 18, 19 and stops at 20.
				int t = i * size + c;
				if (t >= dataList.size())
					break;
				sList.add(dataList.get(t));
			}

			// Every page's adapter gets the same checkMap instance, so whatever a page records
			// there is what onClick reports.
			tvg.setAdapter(new InterestAdapter(getContext(), sList, checkMap));
			tvList.add(tvg);
		}
		pager.setAdapter(new DefaultPagerAdapter(tvList));
		indicator.setViewPager(pager);
	}

}
