/*
 * Fills each movie row with the poster, name, score, directors and actors from a Movie. It reuses
 * the recycled row and loads the poster through the shared image loader.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.vo.Movie;

/**
 * 影院的影片列表: 海报, 片名, 评分, 导演, 主演
 */
public class MovieListAdapter extends AdapterBase<Movie> {

	public MovieListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_movie_list, parent, false);
		}
		Movie movie = getMyItem(position);
		ImageLoaderUtil.getInstance().displayMoiveImage(movie.getPreviewPoster(), (ImageView) convertView.findViewById(R.id.iv_movie_poster));
		((TextView) convertView.findViewById(R.id.tv_movie_name)).setText(movie.getName());
		((TextView) convertView.findViewById(R.id.tv_movie_score)).setText(String.valueOf(movie.getScore()));
		((TextView) convertView.findViewById(R.id.tv_movie_director)).setText("导演：" + movie.getDirectors());
		((TextView) convertView.findViewById(R.id.tv_movie_actor)).setText("主演：" + movie.getActors());
		return convertView;
	}
}
