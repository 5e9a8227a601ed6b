/*
 * Dialog fragment that lets the user pick a province and then a city on two linked wheels, drawing
 * both lists from the DistrictCache singleton, and reports the choice through OnAreaSetListener.
 * newInstance stores the starting ids in the arguments. onCreateView reads them back, and initView
 * fills the province wheel, picks the starting province (from the city when one is given), loads
 * that province's cities and selects the matching rows. Turning the province wheel reloads the
 * city wheel. On confirm, the current rows are turned back into ids and a display name, passed to
 * the listener, and the dialog closes.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.cache.DistrictCache;
import cn.com.peltetix.wejoy.view.wheel.OnWheelChangedListener;
import cn.com.peltetix.wejoy.view.wheel.WheelView;
import cn.com.peltetix.wejoy.view.wheel.adapters.ArrayWheelAdapter;
import cn.com.peltetix.wejoy.vo.City;
import cn.com.peltetix.wejoy.vo.Province;

import java.util.List;

public class AreaDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * wv_country shows provinces and wv_city shows the cities of the selected province.
	 */
	WheelView wv_city;
	WheelView wv_country;
	private TextView okButton, cancelButton;
	private TextView dialog_format_title;
	private int provinceId;
	private int cityId;
	/**
	 * Null after the framework recreates the dialog through the no-arg constructor; the confirm
	 * path checks for null before calling it.
	 */
	private OnAreaSetListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes before
		// inflating.
		getDialog().requestWindowFeature(STYLE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		View view = inflater.inflate(R.layout.my_hometown_dialog, container,
				false);
		Bundle args = getArguments();
		// Only provinceId is tested; Bundle.getInt returns 0 for a missing cityId, which initView
		// treats as no city.
		if (args != null && args.containsKey("provinceId")) {
			provinceId = args.getInt("provinceId");
			cityId = args.getInt("cityId");
		}
		initView(view);
		return view;
	}

	/**
	 * provinceId and cityId are kept in the bundle so they survive recreation. The listener reaches
	 * the dialog only through the constructor.
	 */
	public static final AreaDialog newInstance(int provinceId, int cityId,
			OnAreaSetListener listener) {
		AreaDialog magInstance = new AreaDialog(provinceId, cityId, listener);
		Bundle bundle = new Bundle();
		bundle.putInt("provinceId", provinceId);
		bundle.putInt("cityId", cityId);
		magInstance.setArguments(bundle);
		return magInstance;
	}

	private void initView(View view) {
		okButton = (TextView) view.findViewById(R.id.tv_sure);
		cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
		dialog_format_title = (TextView) view
				.findViewById(R.id.dialog_format_title);
		dialog_format_title.setText("请选择你的家乡");
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		wv_country = (WheelView) view.findViewById(R.id.wv_country);
		wv_city = (WheelView) view.findViewById(R.id.wv_city);
		wv_country.setVisibleItems(5);
		wv_city.setVisibleItems(5);
		List<Province> pList = DistrictCache.getInstance().getListProvince();
		Province[] pArray = new Province[pList.size()];
		wv_country.setViewAdapter(new ProvinceWheelAdapter(getActivity(), pList
				.toArray(pArray)));
		// A known city overrides the passed province: with provinceId 3 and a city whose province
		// is 5, the wheel opens on province 5. An unknown city id leaves provinceId as passed.
		if (cityId > 0) {
			City mCity = DistrictCache.getInstance().getCityById(cityId);
			if (mCity != null) {
				provinceId = mCity.getProvinceId();
			}
		}
		// A provinceId of 0 means none was given, so the first province in the cache is used;
		// pList.get(0) throws if the cache list is empty.
		if (provinceId == 0) {
			provinceId = pList.get(0).getId();
			wv_country.setCurrentItem(0);
		} else {
			int index = DistrictCache.getInstance().getProvinceIndex(provinceId);
			wv_country.setCurrentItem(index);
		}
		// The city adapter has to be set before wv_city.setCurrentItem, so the index refers to the
		// new list.
		setCity(provinceId);
		if (cityId == 0) {
			wv_city.setCurrentItem(0);
		} else {
			List<City> cList = DistrictCache.getInstance().getCityByProvince(
					provinceId);
			// The index is looked up in the same province's list that setCity just put into the
			// adapter.
			int index = DistrictCache.getInstance().getCityIndex(cityId, cList);
			wv_city.setCurrentItem(index);
		}
		OnWheelChangedListener pLis = new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is a row index into getListProvince, which is the list the province
				// adapter was built from.
				provinceId = DistrictCache.getInstance().getListProvince()
						.get(newValue).getId();
				setCity(provinceId);
				// Back to the first row, because the old index may be past the end of the new
				// province's shorter city list.
				wv_city.setCurrentItem(0);
			}
		};
		wv_country.addChangingListener(pLis);
	}

	/**
	 * Builds a new adapter on each call; the array keeps the cache list's order, so row i is
	 * cList.get(i).
	 */
	private void setCity(int provinceId) {
		List<City> cList = DistrictCache.getInstance().getCityByProvince(
				provinceId);
		City[] cArray = new City[cList.size()];
		wv_city.setViewAdapter(new CityWheelAdapter(getActivity(), cList
				.toArray(cArray)));
	}

	/**
	 * The framework needs a public no-arg constructor to recreate the fragment; the ids then come
	 * back from the arguments.
	 */
	public AreaDialog() {
	}

	public AreaDialog(int provinceId, int cityId, OnAreaSetListener listener) {
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			dismiss();
			break;
		case R.id.tv_sure:
			// Scrolling is stopped and the rows are read after a 500 ms delay instead of at once,
			// so the ids match where the wheels come to rest.
			wv_country.stopScrolling();
			wv_city.stopScrolling();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Row indexes are mapped back through the same cache lists that filled the
					// wheels; the city list is fetched for the province in the current row.
					Province p = DistrictCache.getInstance().getListProvince()
							.get(wv_country.getCurrentItem());
					City c = DistrictCache.getInstance()
							.getCityByProvince(p.getId())
							.get(wv_city.getCurrentItem());
					cityId = c.getId();
					provinceId = p.getId();
					String showName = DistrictCache.getInstance().getArea(
							provinceId, cityId);
					if (listener != null)
						listener.onAreaSet(provinceId, cityId, showName);
					AreaDialog.this.dismiss();
				}
			}, 500);
			break;
		default:
			break;
		}
	}

	public interface OnAreaSetListener {
		public void onAreaSet(int provinceId, int cityId, String showName);
	}

	class ProvinceWheelAdapter extends ArrayWheelAdapter<Province> {

		public ProvinceWheelAdapter(Context context, Province[] items) {
			super(context, items);
			// Ten density-independent units scaled to pixels: at density 2.0 the text size is 20.
			setTextSize((int) (10 * context.getResources().getDisplayMetrics().density));
		}

	}

	class CityWheelAdapter extends ArrayWheelAdapter<City> {

		public CityWheelAdapter(Context context, City[] items) {
			super(context, items);
			setTextSize((int) (10 * context.getResources().getDisplayMetrics().density));
		}

	}

}
