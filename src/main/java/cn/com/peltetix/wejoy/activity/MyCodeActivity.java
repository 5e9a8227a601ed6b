/*
 * Shows the signed-in user's QR code, name and avatar, and can save the code image to the phone's
 * gallery. onCreate takes the code string from the logged-in UserInfo, falling back to the "code"
 * intent extra, then starts GetTask, which renders the QR bitmap off the main thread into mBitmap
 * and shows it. The menu item runs SaveTask, which writes that same mBitmap to the gallery. Saving
 * is refused while mBitmap is null, so it depends on GetTask having already produced a bitmap.
 */
package cn.com.peltetix.wejoy.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.FileUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.QRCodeUtil;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.view.RoundImageView;
import cn.com.peltetix.wejoy.vo.UserInfo;

public class MyCodeActivity extends BaseSwipeBackActivity {


    private ImageView iv_code;

    /**
     * Shared by both tasks: written on GetTask's background thread, then read on the main thread
     * in its onPostExecute, in the save menu handler and by SaveTask.
     */
    private Bitmap mBitmap;

    private String code;
    private TextView tv_name;
    private RoundImageView iv_face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        initActionBar("我的二维码");
        iv_face = (RoundImageView) findViewById(R.id.iv_face);
        tv_name = (TextView) findViewById(R.id.tv_name);

        iv_code = (ImageView) findViewById(R.id.iv_code);
        // With no user info, only a toast is shown; name, avatar and code views stay empty and no
        // task starts.
        UserInfo u = UserStateUtil.getInstace().getUserInfo();
        if (u == null) {
            Utils.showShortToast("获取二维码失败.");
        } else {
            code = u.getUserCode();
            // The user's own code wins; the intent extra is consulted only when that one is empty.
            if (StringHelper.isEmpty(code)) {
                code = getIntent().getStringExtra("code");
            }
            if (StringHelper.isEmpty(code)) {
                Utils.showShortToast("获取二维码失败.");
            } else {
                tv_name.setText(u.getFullname());
                ImageLoaderUtil.getInstance().displayHeadImage(u.getFaceImageUrl(), iv_face);

                // The code string arrives in doInBackground as codes[0].
                new GetTask().execute(code);
            }
        }

    }

    class GetTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... codes) {
            // The size argument is 200 dp converted to pixels for this screen, and the modules are
            // drawn in black.
            mBitmap = QRCodeUtil.createQRCode(codes[0], Utils.dip2px(MyCodeActivity.this,200),Color.BLACK);
            return mBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The field was set by doInBackground just before, so testing it is equivalent to
            // testing result.
            if (mBitmap == null) {
                Utils.showShortToast("生成二维码失败.");
            } else {
                iv_code.setImageBitmap(mBitmap);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item exists because onCreateOptionsMenu has already inflated menu_more; this only
        // relabels it as the save action.
        menu.findItem(R.id.menu_more1).setTitle("保存到手机");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_more1) {
            // mBitmap stays null until GetTask succeeds, so tapping before it finishes or after a
            // failed render shows the failure toast instead of saving.
            if (mBitmap == null) {
                Utils.showShortToast("保存失败.");
            } else {
                new SaveTask().execute();
            }

        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    class SaveTask extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected Boolean doInBackground(Void... params) {
            return FileUtil.saveImageToGallery(MyCodeActivity.this,mBitmap);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // FileUtil's boolean chooses between the success and failure toasts.
            if (result) {
                Utils.showShortToast("保存到手机相册成功。");
            } else {
                Utils.showShortToast("保存到手机相册失败。");
            }
        }
    }

}
