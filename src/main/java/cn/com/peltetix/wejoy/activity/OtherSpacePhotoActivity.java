/*
 * Shows another user's photos in a grid and opens the photo viewer on tap. onCreate sizes the
 * adapter and starts GetPhotoTask for the userId extra. The task then fills the adapter or shows a
 * tip. onClickAlbumItem hands the whole loaded list, together with the tapped position, to the
 * viewer.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.AlbumListAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.GoActivityHelper;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.widget.GridViewNotScroll;
import cn.com.peltetix.wejoy.vo.Album;

/**
 * 别人的相册: userId 的照片格子, 点击看大图
 */
public class OtherSpacePhotoActivity extends BaseSwipeBackActivity implements AlbumListAdapter.AlbumItemOnClickListener {
	private AlbumListAdapter adapter;
	private int userId;
	private String fullname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_other_space_photo);
		userId = getIntent().getIntExtra("userId", 0);
		fullname = getIntent().getStringExtra("fullname");
		initActionBar(fullname + "的相册");
		GridViewNotScroll grid = (GridViewNotScroll) findViewById(R.id.gv_photo);
		// Each cell is a quarter of the screen width; for example, a 1080 px wide screen gives 270
		// px cells.
		adapter = new AlbumListAdapter(this, getResources().getDisplayMetrics().widthPixels / 4, grid);
		adapter.setUserId(userId);
		grid.setAdapter(adapter);
		setLoadingTips();
		new GetPhotoTask().execute();
	}

	@Override
	public void onClickAlbumItem(Integer userId, int postion) {
		// The adapter's full list is serialized to JSON and passed along with the tapped index, so
		// the viewer gets the same photos the grid shows.
		GoActivityHelper.goToPhotoActivity(this, null, userId, fullname, postion, JsonUtil.toJSONString(adapter.getList()));
	}

	@Override
	public void onUploadPhotoDialog() {
	}

	class GetPhotoTask extends AsyncTask<Void, Void, ResponseResult> {
		@Override
		protected ResponseResult doInBackground(Void... params) {
			return DataAccessManager.getInstance().queryUserPhotoList(userId);
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void onPostExecute(ResponseResult result) {
			hideLoadingTips();
			// On failure, the server's message appears in the tips layout rather than in a toast.
			if (!result.issuccess()) {
				showTipsLayout(result.getMsg());
				return;
			}
			List<Album> list = (List<Album>) result.getObj();
			adapter.refreshToList(list);
			// An empty list from a successful call shows the empty-album tip. Otherwise the tip is
			// hidden.
			if (list.isEmpty()) {
				showTipsLayout("相册里还没有照片");
			} else {
				hideTipsLayout();
			}
		}
	}
}
