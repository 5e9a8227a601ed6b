/*
 * Feeds a RecyclerView with album thumbnails loaded through Universal Image Loader, where an Album
 * whose id is -1 stands for an add-photo tile instead of a picture. addFooterView appends that
 * tile to the shared list, and onBindViewHolder draws either the thumbnail or the add_photo
 * drawable. A tap on a picture goes to the listener registered with setOnItemClickListener; a tap
 * on the tile opens a dialog that starts the camera or the gallery. Both pickers are launched from
 * MainActivity's user space fragment, so the context passed in must be a MainActivity for the tile
 * to work.
 */
package cn.com.peltetix.wejoy.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.MainActivity;
import cn.com.peltetix.wejoy.utils.Constants;
import cn.com.peltetix.wejoy.vo.Album;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoRecycleAdapter extends RecyclerView.Adapter<PhotoRecycleAdapter.ItemViewHolder> {

    /**
     * Must be set before a real photo is tapped, because the click handler calls it with no null
     * check.
     */
    private onClickListener mOnClickListener;

    private final DisplayImageOptions options;

    /**
     * After setList this is the caller's own list object, so addFooterView appends the tile to
     * that list too.
     */
    private List<Album> list = new ArrayList<>();
    private Context context;

    private boolean addFooterView;

    /**
     * The camera intent is told to write its picture to this file under Constants.APP_PATH.
     */
    private File tempFile = new File(Constants.APP_PATH, "temp.jpg");

    public PhotoRecycleAdapter(Context context) {
        this.context = context;
        options = initOptions();
    }

    /**
     * Uses one placeholder for loading, empty URIs and failures, caches in memory and on disk, and
     * honours EXIF orientation so rotated photos display upright.
     */
    private final DisplayImageOptions initOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_unpic_load)
                .showImageForEmptyUri(R.drawable.bg_unpic_load)
                .showImageOnFail(R.drawable.bg_unpic_load)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        return options;
    }

    public void setOnItemClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the layout_ attributes on photo_view's root are not applied, and
        // RecyclerView gives the item default layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_view, null);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        if (list.get(position).getId() != -1) {
            ImageLoader.getInstance().displayImage(list.get(position).getImageThumbUrl(), holder.photo, options);
        } else {
            holder.photo.setImageResource(R.drawable.add_photo);
        }
        // position is captured when the row is bound, so taps stay correct only because every list
        // change goes through notifyDataSetChanged and rebinds.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getId() != -1) {
                    mOnClickListener.onClickListener(holder.photo, position);
                } else {
                    showPhotoDialog("上传照片");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The add-photo tile is a real list element, so list.size() already counts it whether or
        // not the flag is set.
        return addFooterView ? list.size() : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
        }
    }

    public interface onClickListener {
        void onClickListener(View view, int position);
    }

    public void setList(List<Album> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Each call with true appends one more id -1 album, and false leaves any existing tile in
     * place; for example, three albums plus addFooterView(true) give four items with the tile at
     * position 3.
     */
    public void addFooterView(boolean b) {
        addFooterView = b;
        if (b) {
            Album album = new Album();
            album.setId(-1);
            list.add(album);
        }
        notifyDataSetChanged();
        getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // 是否脚部
            if (addFooterView && (position == getItemCount() )) {
            return -1;
            }
        // onCreateViewHolder ignores viewType, so each item gets the photo_view layout whichever
        // type is returned here.
        return super.getItemViewType(position);
    }

    private void showPhotoDialog(String title) {
        // Throws ClassCastException if the adapter was built with any other context.
        final MainActivity activity = (MainActivity) context;
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //    用来存储拍照后的照片
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        // Request codes 1005 for the camera and 1006 for the gallery let the
                        // fragment's onActivityResult tell the two results apart.
                        activity.getFragmentUserSpace().startActivityForResult(i, 1005);
                    }
                })
                .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.getFragmentUserSpace().startActivityForResult(intent, 1006);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
