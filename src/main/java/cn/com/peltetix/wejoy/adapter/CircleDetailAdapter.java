/*
 * Lists comments, one row per Comment with avatar, author name, an optional reply target and the
 * comment text passed through FaceConversionUtil. getExView inflates item_circle_detai2l once per
 * recycled row, keeps the ViewHolder in its tag and reads the Comment straight from getList().
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.FaceConversionUtil;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.Comment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class CircleDetailAdapter extends AdapterBase<Comment> {

    private DisplayImageOptions options;
    private Context context;

    /**
     * Options use bg_unpic_load as the placeholder while loading, for an empty URI and on failure,
     * cache in memory and on disk, and honour EXIF orientation.
     */
    private final DisplayImageOptions initOptions() {

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_unpic_load)
                .showImageForEmptyUri(
                        R.drawable.bg_unpic_load)
                .showImageOnFail(
                        R.drawable.bg_unpic_load).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
    }

    public CircleDetailAdapter(Context context) {
        super(context);
        this.context = context;
        initOptions();
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_detai2l, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Comment comment = getList().get(position);

        // The author's face URL is loaded into iv_face through the shared ImageLoaderUtil
        // instance.
        ImageLoaderUtil.getInstance().displayHeadImage2(comment.getFaceImageUrl(), holder.iv_face);
        holder.userName.setText(comment.getFullname());

        // A reply target is shown only for a positive replyUserId. Both branches set both views,
        // so a recycled row never keeps the previous comment's reply label.
        if (comment.getReplyUserId() > 0) {
            holder.reply.setVisibility(View.VISIBLE);
            holder.replyName.setVisibility(View.VISIBLE);
            holder.reply.setText("回复");
            holder.replyName.setText(comment.getReplyFullname());
        } else {
            holder.reply.setVisibility(View.GONE);
            holder.replyName.setVisibility(View.GONE);
        }
        // The content is converted with the inherited mContext, not the context field, and the
        // converted result is what the row shows.
        holder.comment.setText(FaceConversionUtil.getInstace().getExpressionString(mContext, comment
                .getContent()));
        return convertView;
    }


    public final class ViewHolder {
        @Bind(R.id.iv_face)
        ImageView iv_face;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.reply)
        TextView reply;
        @Bind(R.id.reply_name)
        TextView replyName;
        @Bind(R.id.comment)
        TextView comment;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


}
