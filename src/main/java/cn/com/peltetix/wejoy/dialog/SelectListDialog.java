package cn.com.peltetix.wejoy.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;

/**
 * 带标题的选择列表对话框，点某一项回调 listener(position 即 items 的下标)。
 */
public class SelectListDialog extends DialogFragment {
	private String mTitle;
	private String[] mItems;
	private AdapterView.OnItemClickListener mListener;

	public static SelectListDialog newInstance(String title, String[] items,
			AdapterView.OnItemClickListener listener) {
		SelectListDialog dialog = new SelectListDialog();
		dialog.mTitle = title;
		dialog.mItems = items;
		dialog.mListener = listener;
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
		// Rebuilt by the system after the screen was recreated: the listener is gone, so the
		// dialog closes instead of showing a list whose choice reaches no one.
		if (mListener == null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_select_list, container, false);
		((TextView) view.findViewById(R.id.tv_select_title)).setText(mTitle);
		ListView listView = (ListView) view.findViewById(R.id.lv_select);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				mItems == null ? new String[0] : mItems));
		listView.setOnItemClickListener(mListener);
		return view;
	}
}
