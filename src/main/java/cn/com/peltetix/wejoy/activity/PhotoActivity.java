/*
 * Shows one user's album photos full screen in a ViewPager, built from a JSON list passed in the
 * "data" extra and opened at the "pos" extra. When the viewed userId equals the logged-in user, a
 * menu offers upload (camera or gallery, at most 20 photos), setting the current photo as "face"
 * or "bg", and delete. Each action runs an AsyncTask against DataAccessManager, shows the loading
 * tips, toasts the server message, and on success calls setResult(-1) (RESULT_OK) so the caller
 * can reload. The field pos is shared state: the page listener writes it, and the delete and
 * setting tasks read it to pick the album id. A counter in the action bar shows "pos+1/count".
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.PagerAdapterBase;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.Constants;
import cn.com.peltetix.wejoy.utils.DialogHelper;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.photoview.HackyViewPager;
import cn.com.peltetix.wejoy.view.photoview.PhotoView;
import cn.com.peltetix.wejoy.view.photoview.PhotoViewAttacher;
import cn.com.peltetix.wejoy.vo.Album;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class PhotoActivity extends BaseActivity implements View.OnClickListener,
		PhotoViewAttacher.OnViewTapListener {
	private HackyViewPager vp_photo;

	private AdvAdapter adapter;
	private int userId;
	/**
	 * Set only when the viewed user is the logged-in user; it picks the title, the counter margin
	 * and whether the menu is inflated.
	 */
	private boolean canEdit = false;
	private TextView tv_photo_num;
	private int pos = 0;
	private Dialog sureDialog;
	private String fullname;
	/**
	 * Cleared on the first page selection.
	 */
	private boolean isFirstIn = true;
	// 相机
	private File tempFile = new File(Constants.APP_PATH, "photo");
	// 拍照
	private final static int TO_TAKE_PHOTO = 1005;
	// 相册
	private final static int TO_LOOK_PHOTO = 1006;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		userId = getIntent().getIntExtra("userId", 0);
		pos = getIntent().getIntExtra("pos", 0);
		if (userId == UserStateUtil.getInstace().getUserId()) {
			canEdit = true;
		}

		fullname = getIntent().getStringExtra("fullname");
		if (canEdit) {
			initActionBar("我的相册");
		} else {
			initActionBar(fullname + "的相册");
		}

		// The page counter is a plain TextView placed right-aligned in the action bar as its
		// custom view.
		tv_photo_num = new TextView(this);
		tv_photo_num.setTextColor(getResources().getColor(R.color.white));
		tv_photo_num.setTextSize(18);
		android.support.v7.app.ActionBar.LayoutParams aLayoutParams = new android.support.v7.app.ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// The 5dp right margin is only added when no menu items sit to the right of the counter.
		if (!canEdit) {
			aLayoutParams.rightMargin = Utils.dip2px(this, 5);
		}
		tv_photo_num.setLayoutParams(aLayoutParams);
		ab.setCustomView(tv_photo_num, aLayoutParams);
		ab.setDisplayShowCustomEnabled(true);

		initViewPager();
		// Must follow initViewPager, which creates adapter; with pos 2 and 5 photos this reads
		// "3/5".
		tv_photo_num.setText((pos + 1) + "/" + adapter.getCount());
	}

	private void initViewPager() {
		String data = getIntent().getStringExtra("data");

		List<Album> listData = JsonUtil.parseList(data, Album.class);
		// 去掉末尾id为-1的占位项
		if (listData.get(listData.size() - 1).getId() == -1) {
			listData.remove(listData.size() - 1);
		}
		adapter = new AdvAdapter(this);
		vp_photo = (HackyViewPager)findViewById(R.id.vp_photo);
		vp_photo.setOnPageChangeListener(new GuidePageChangeListener());
		vp_photo.setAdapter(adapter);
		adapter.refreshToList(listData);
		// The list is loaded before this call, so pos is checked against the real page count.
		vp_photo.setCurrentItem(pos);
		vp_photo.setOnPageChangeListener(new GuidePageChangeListener());
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	private void getData() {
		new GetPhotoTask().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.menu_option1) {
			// With 20 photos already present, a toast appears instead of the upload dialog.
			if (adapter.getCount() >= 20) {
				Utils.showShortToast("相册已满,请重新筛选吧");
			} else {
				showPhotoDialog("上传相片");
			}

		} else if (item.getItemId() == R.id.menu_more1) {
			// The current photo's id is sent with type "face" here and "bg" below.
			new SettingPhotoTask().execute("face");
		} else if (item.getItemId() == R.id.menu_more2) {
			new SettingPhotoTask().execute("bg");
		} else if (item.getItemId() == R.id.menu_more3) {
			sureDialog = DialogHelper.sureMainDialog(this, "提示",
					"确认删除当前照片吗？", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The dialog closes on any button, and the delete only starts for
							// btn_sure.
							sureDialog.dismiss();
							if (v.getId() == R.id.btn_sure) {
								new DelPhotoTask().execute();
							}
						}
					});

		}
		return false;
	}

	/**
	 * Activity的回调函数
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the two photo request codes are handled, and only when the result is RESULT_OK.
		if (requestCode == TO_TAKE_PHOTO || requestCode == TO_LOOK_PHOTO) {
			if (resultCode == Activity.RESULT_OK) {
				Uri originalUri = null;
				String file_path = null;

				if (requestCode == TO_TAKE_PHOTO) {
					// The camera returns no data Uri, so the path comes from tempFile, which the
					// capture intent was told to fill.
					originalUri = Uri.fromFile(tempFile);
					file_path = tempFile.getAbsolutePath();
				} else {
					originalUri = data.getData();
					// A gallery pick returns a content Uri, which PicUtill turns into a file path;
					// a null path leads to the failure toast.
					file_path = PicUtill.getRealFilePath(this, originalUri);
				}
				if (file_path == null) {
					Utils.showShortToast("选择图片失败.");
				} else {
					// The image is loaded within a 720 by 1080 bound and compressed before upload,
					// which keeps the memory used by the bitmap and the upload down.
					Bitmap photo = PicUtill.resizeBitmap(file_path, 720, 1080);
					photo = PicUtill.compressImage(photo);
					uploadPhoto(photo, "photo");
				}

			}
		}
	}

	/**
	 * 上传相片
	 * 
	 * @param bitmap
	 */
	public void uploadPhoto(Bitmap bitmap, String type) {
		RequestParams params = new RequestParams();

		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		// The bitmap is re-encoded as JPEG at quality 100 into memory, and the bytes go into the
		// request as the "imageFile" part named photo.jpg.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);

		params.put("type", type);
		params.put("imageFile",
				new ByteArrayInputStream(bStream.toByteArray()), "photo.jpg");
		new UploadPhotoTask().execute(params);
	}

	/**
	 * 选择拍照或从相册上传相片
	 */
	private void showPhotoDialog(String title) {
		// The positive button launches the camera and the negative button opens the gallery
		// picker; both results return to onActivityResult.
		new AlertDialog.Builder(this).setTitle(title)
				.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(tempFile));
						startActivityForResult(intent, TO_TAKE_PHOTO);
					}
				}).setNegativeButton("相册", new DialogInterface.OnClickListener() {// 相册
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(intent, TO_LOOK_PHOTO);
					}
				}).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only the owner gets the menu, so other users see no upload, setting or delete items.
		if (canEdit) {
			getMenuInflater().inflate(R.menu.menu_photo, menu);
		}

		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		// Tapping a photo closes the viewer.
		finish();
		if (ab.isShowing()) {
		}

	}

	private final class AdvAdapter extends PagerAdapterBase<Album> {

		public AdvAdapter(Context context) {
			super(context);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The PhotoView is found by id within the container, and its drawing-cache bitmap is
			// recycled before the page view is removed.
			PhotoView photoView = (PhotoView) container.findViewById(R.id.iv_user_photo);
			Bitmap previousBitmap = photoView.getDrawingCache();
			if(previousBitmap != null && !previousBitmap.isRecycled()){
				previousBitmap.recycle();
			}
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View layView = inflater.inflate(R.layout.item_pv_photo, null);
			PhotoView iv_post = (PhotoView) layView
					.findViewById(R.id.iv_user_photo);
			// Adding the view to the container before returning it is what makes the page visible
			// in the pager.
			container.addView(layView, 0);
			
			Bitmap previousBitmap = iv_post.getDrawingCache();
			if(previousBitmap != null && !previousBitmap.isRecycled()){
				previousBitmap.recycle();
			}
			
			Album album = getMyItem(position);
			// The large image for this position loads asynchronously through ImageLoaderUtil, and
			// the tap listener makes a tap on it close the activity.
			ImageLoaderUtil.getInstance().displayBigImage(
					album.getImageUrl(), iv_post);
			iv_post.setOnViewTapListener(PhotoActivity.this);
			return layView;
		}
	}

	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeping pos in sync lets the delete and setting tasks act on the photo on screen.
			pos = position;
			tv_photo_num.setText((position + 1) + "/" + adapter.getCount());
			if (isFirstIn) {
				isFirstIn = false;
			}
		}

	}

	class UploadPhotoTask extends AsyncTask<RequestParams, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(RequestParams... params) {
			return DataAccessManager.getInstance().uploadPhoto(params[0]);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		};

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				Album photoUrl = (Album) result.getObj();
				// The new photo goes to the front and the pager jumps to it; with 5 photos the
				// counter then reads "1/6".
				adapter.appendToTopObject(photoUrl);
				pos = 0;
				vp_photo.setCurrentItem(pos);
				setResult(-1);
				tv_photo_num.setText((pos + 1) + "/" + adapter.getCount());
			}
		}

	}

	class DelPhotoTask extends AsyncTask<Integer, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			// pos is read on the background thread when the task runs, not when the dialog was
			// confirmed.
			return DataAccessManager.getInstance().deleteUserPhoto(
					adapter.getMyItem(pos).getId());
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		};

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				setResult(-1);
				// Deleting the only photo closes the screen; otherwise the item is removed locally
				// and the page steps back one, so deleting index 3 of 5 leaves pos 2 and "3/4",
				// while deleting index 0 keeps pos 0.
				if (adapter.getList().size() <= 1) {
					finish();
				} else {
					adapter.getList().remove(pos);
					if (pos > 0) {
						pos = pos - 1;
					}
					adapter.notifyDataSetChanged();
					vp_photo.setCurrentItem(pos);
					tv_photo_num.setText((pos + 1) + "/" + adapter.getCount());
				}
			}
		}
	}

	class SettingPhotoTask extends AsyncTask<String, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(String... params) {
			// The album id is sent as a string together with the setting type passed to execute.
			return DataAccessManager.getInstance().settingPhoto(
					adapter.getMyItem(pos).getId() + "", params[0]);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		};

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			hideLoadingTips();
			Utils.showShortToast(result.getMsg());
			if (result.issuccess()) {
				setResult(-1);
			}
		}

	}

	class GetPhotoTask extends AsyncTask<Integer, Void, ResponseResult> {

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			return DataAccessManager.getInstance()
					.queryUserPhotoList(userId);
		}

		@Override
		protected void onPreExecute() {
			setLoadingTips();
		};

		@Override
		protected void onPostExecute(ResponseResult result) {
			super.onPostExecute(result);
			hideLoadingTips();
			if (result.issuccess()) {
				// On success the adapter's whole list is replaced with the server's list and the
				// pager reselects pos; getData is the only place this task starts.
				List<Album> my_list = (List<Album>) result.getObj();
				adapter.refreshToList(my_list);
				vp_photo.setCurrentItem(pos);
			}
		}

	}
}
