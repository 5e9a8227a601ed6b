/*
 * Shows a user's photo album as one row holding a grid. getCount is fixed at one, and getExView
 * inflates that row and attaches a new AlbumListAdapter to the grid each time. setUserInfo stores
 * the user detail and pushes it into the current holder and album adapter. It therefore needs
 * getExView to have run first, because both are null before the row is drawn. The album gets a
 * trailing add-button entry while there are fewer than twenty photos.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.BaseActivity;
import cn.com.peltetix.wejoy.utils.PicUtill;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserInfo;
import cn.com.peltetix.wejoy.vo.UserInfoExtra;
import cn.com.peltetix.wejoy.widget.GridViewNotScroll;

import java.util.ArrayList;
import java.util.List;

public class MySpacePhotoAdapter extends AdapterBase<UserDetailInfo> implements View.OnClickListener {
    private boolean isUser;
    /**
     * Holds the holder of the most recently bound row; showUserInfo and showAlbum write into it.
     */
    private ViewHolder viewHolder;
    private Context mContext;
    private Integer mUserId;
    private AlbumListAdapter albumAdapter;
    private int width;
    private UserDetailInfo mUserDetail;

    private View.OnClickListener mOnClickListener;
    private BaseActivity mActivity;

    /**
     * The context must implement View.OnClickListener and extend BaseActivity, or these casts
     * throw ClassCastException.
     */
    public MySpacePhotoAdapter(Context context) {
        super(context);
        this.mContext = context;
        mOnClickListener = (View.OnClickListener) context;
        mActivity = (BaseActivity) context;
        // Grid cell width is the value from PicUtill.getWidth, less 50dp converted to pixels,
        // split four ways with integer division, e.g. (1080 - 150) / 4 = 232.
        width = (-Utils.dip2px(mContext, 50.0F) + PicUtill.getWidth(mContext)) / 4;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_space_photo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new album adapter is made on every bind, so data already set is applied again below.
        albumAdapter = new AlbumListAdapter(mContext, width, viewHolder.gv_album);
        viewHolder.gv_album.setAdapter(albumAdapter);
        if (mUserDetail != null) {
            showUserInfo();
        }
        return convertView;
    }

    private void showAlbum() {
        // The photo list is copied, so adding the placeholder leaves the user detail's own list
        // unchanged.
        List<Album> listAlbum = new ArrayList<Album>(mUserDetail.getUserPhotoList());
        // With 19 photos the placeholder makes 20 entries; with 20 photos no add entry is
        // appended.
        if (listAlbum.size() < 20) {
            Album v = new Album();
            v.setId(-1);// 代表添加按钮
            listAlbum.add(v);
        }
        albumAdapter.refreshToList(listAlbum);
        viewHolder.layout_album.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        return 1;
    }

    public void setUserInfo(UserDetailInfo detailInfo) {
        this.mUserDetail = detailInfo;
        showUserInfo();
    }

    private void showUserInfo() {
        UserInfo u = mUserDetail.getUserInfo();
        // When the detail has no UserInfo, nothing in the row is updated.
        if (u != null) {
            mUserId = u.getId();
            albumAdapter.setUserId(mUserId);
            UserInfoExtra ue = mUserDetail.getUserInfoExtra();
            // The counter shows the photo count against the fixed maximum, e.g. "7/20".
            viewHolder.tv_sum.setText(String.valueOf(mUserDetail.getUserPhotoList().size()) + "/20");
            setUserInfoExtra(u, ue);
            showAlbum();
            setListener();
        }
    }

    private void setUserInfoExtra(UserInfo u, UserInfoExtra exu) {

    }

    private void setListener() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public final class ViewHolder {
        @Bind(R.id.tv_sum)
        TextView tv_sum;
        @Bind(R.id.gv_album)
        GridViewNotScroll gv_album;
        @Bind(R.id.layout_album)
        RelativeLayout layout_album;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
