/*
 * Fills a photo grid with square thumbnails from Album items and routes taps to the hosting
 * context. The constructor sizes each cell by the given width and registers the adapter as the
 * grid's click listener. It takes the context as listener only when the context implements
 * AlbumItemOnClickListener. The entry with id -1 shows a local add-photo drawable instead of a
 * loaded thumbnail, and tapping it asks for the upload dialog. Other entries report the owner id
 * set by setUserId together with the tapped position.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.widget.GridViewNotScroll;

/**
 * 个人相册的照片格子. 每格是 width x width 的缩略图; id 为 -1 的一项是添加按钮.
 * 点击回调给 context (须实现 AlbumItemOnClickListener).
 */
public class AlbumListAdapter extends AdapterBase<Album> implements AdapterView.OnItemClickListener {

    private int width;
    private Integer mUserId;
    private AlbumItemOnClickListener mListener;

    public AlbumListAdapter(Context context, int width, GridViewNotScroll gridView) {
        super(context);
        this.width = width;
        if (context instanceof AlbumItemOnClickListener) {
            mListener = (AlbumItemOnClickListener) context;
        }
        gridView.setOnItemClickListener(this);
    }

    /**
     * 相册主人的 id, 随点击回调传出.
     */
    public void setUserId(Integer userId) {
        this.mUserId = userId;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ImageView ivAlbum;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_album_grid, null);
            // Layout params are set only on first inflation, and recycled cells keep the width x
            // width size they were created with.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        }
        ivAlbum = (ImageView) convertView.findViewById(R.id.iv_album);
        Album album = getMyItem(position);
        if (album.getId() == -1) {
            ivAlbum.setImageResource(R.drawable.add_photo);
        } else {
            ImageLoaderUtil.getInstance().displayImage(album.getImageThumbUrl(), ivAlbum);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the context does not implement the listener interface, taps are ignored.
        if (mListener == null) {
            return;
        }
        if (getMyItem(position).getId() == -1) {
            mListener.onUploadPhotoDialog();
        } else {
            mListener.onClickAlbumItem(mUserId, position);
        }
    }

    public interface AlbumItemOnClickListener {
        void onClickAlbumItem(Integer userId, int postion);

        void onUploadPhotoDialog();
    }
}
