/*
 * Binds each recommended movie in the movie details screen to a reused item_recommend_movie row.
 * The preview poster is loaded through ImageLoaderUtil's movie-image method and the name is set as
 * text.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.MovieDetails;

/**
 * 影片详情里的推荐影片: 海报和片名
 */
public class RecommendMovieAdapter extends AdapterBase<MovieDetails.MovieRecommend> {

	public RecommendMovieAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		// Inflating against parent with attachToRoot false gives the row the parent's layout
		// params without adding it to the parent twice.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_recommend_movie, parent, false);
		}
		MovieDetails.MovieRecommend movie = getMyItem(position);
		ImageLoaderUtil.getInstance().displayMoiveImage(movie.getPreviewPoster(), (ImageView) convertView.findViewById(R.id.iv_recommend_poster));
		((TextView) convertView.findViewById(R.id.tv_recommend_name)).setText(movie.getName());
		return convertView;
	}
}
