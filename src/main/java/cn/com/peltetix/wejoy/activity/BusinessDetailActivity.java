/*
 * Shows one cinema, taken from the "placeId" extra (0 when absent). The list header carries its
 * poster, name, address and phone plus two rows leading to its films and member cards, and the
 * coupons fill the list below. onCreate builds the header and list, then QueryStgDetail loads the
 * cinema in the background. Its onPostExecute stores the result in cinema, and showData fills the
 * header and replaces the adapter's coupons. Header clicks do nothing until cinema is set, because
 * the films screen needs the cinema name.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.MovieCouponAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.CinemaDetail;
import cn.com.peltetix.wejoy.vo.Coupon;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 影院详情 (extra "placeId"): 影院信息, 去它的影片和会员卡, 下面是在售的优惠券
 */
public class BusinessDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private int placeId;
	private CinemaDetail cinema;
	private ListView lv_business_coupon;
	private MovieCouponAdapter adapter;
	private View header;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_business_detail);
		initActionBar("影院详情");
		placeId = getIntent().getIntExtra("placeId", 0);
		lv_business_coupon = (ListView) findViewById(R.id.lv_business_coupon);
		header = getLayoutInflater().inflate(R.layout.header_business_detail, lv_business_coupon, false);
		// Adding the header as not selectable keeps it out of item clicks, so onItemClick only
		// ever sees coupon rows.
		lv_business_coupon.addHeaderView(header, null, false);
		adapter = new MovieCouponAdapter(this, lv_business_coupon);
		lv_business_coupon.setAdapter(adapter);
		lv_business_coupon.setOnItemClickListener(this);
		header.findViewById(R.id.layout_business_movie).setOnClickListener(this);
		header.findViewById(R.id.layout_business_card).setOnClickListener(this);
		setLoadingTips();
		new QueryStgDetail().execute();
	}

	@Override
	public void onClick(View v) {
		// Before the detail request succeeds there is no cinema name to pass on, so taps on the
		// header rows are dropped.
		if (cinema == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.layout_business_movie:
				startActivity(new Intent(this, AllMovieActivity.class).putExtra("placeId", placeId)
						.putExtra("placeName", cinema.getName()));
				break;
			case R.id.layout_business_card:
				startActivity(new Intent(this, MemberCardsActivity2.class).putExtra("placeId", placeId));
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ListView positions count the header row, so subtracting getHeaderViewsCount maps them to
		// the adapter: position 1 becomes coupon 0.
		Coupon coupon = adapter.getItem(position - lv_business_coupon.getHeaderViewsCount());
		startActivity(new Intent(this, CouponActivity.class).putExtra("couponSchemeId", coupon.getId())
				.putExtra("placeId", placeId));
	}

	private void showData() {
		// The action bar title changes from the generic title to the cinema's own name once it is
		// loaded.
		getAb().setTitle(cinema.getName());
		ImageLoader.getInstance().displayImage(cinema.getPoster(), (ImageView) header.findViewById(R.id.iv_business_poster));
		((TextView) header.findViewById(R.id.tv_business_name)).setText(cinema.getName());
		((TextView) header.findViewById(R.id.tv_business_address)).setText(cinema.getAddress());
		((TextView) header.findViewById(R.id.tv_business_tel)).setText(cinema.getTel());
		// Clearing before adding makes each load replace the coupons rather than append; a null
		// coupon list leaves the list empty.
		adapter.getList().clear();
		if (cinema.getCouponList() != null) {
			adapter.getList().addAll(cinema.getCouponList());
		}
		adapter.notifyDataSetChanged();
	}

	class QueryStgDetail extends AsyncTask<Void, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryStgDetail(placeId);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Loading tips are hidden whether or not the request succeeded.
			hideLoadingTips();
			if (result.issuccess()) {
				cinema = JsonUtil.parseObject(result.getText(), CinemaDetail.class);
				showData();
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}
	}
}
