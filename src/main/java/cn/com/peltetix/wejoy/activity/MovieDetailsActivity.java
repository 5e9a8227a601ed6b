/*
 * Shows the details and recommended movies of one movie, and starts ChooseRoomActivity to order
 * it. onCreate binds the views, then refresh runs QueryMovieDetails with the intent's placeId and
 * movieId, both defaulting to 0. On success the parsed result replaces movies, and setData fills
 * the views. Tapping a recommended movie runs the same query with that movie's id, so the screen
 * switches to it in place and the order button uses it. EventOrderPayOk and EventOrderBack close
 * the screen; EventBus registration lasts from onCreate to onDestroy.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.RecommendMovieAdapter;
import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.EventOrderBack;
import cn.com.peltetix.wejoy.vo.EventOrderPayOk;
import cn.com.peltetix.wejoy.vo.MovieDetails;
import cn.com.peltetix.wejoy.widget.GridViewNotScroll;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MovieDetailsActivity extends BaseSwipeBackActivity {

    @Bind(R.id.ivMoviePreview)
    ImageView ivMoviePreview;

    @Bind(R.id.tvTitleMovieDetails)
    TextView tvName;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.tvDirector)
    TextView tvDirector;
    @Bind(R.id.tvActor)
    TextView tvActor;
    @Bind(R.id.tvCountry)
    TextView tvCountry;
    @Bind(R.id.tvDesc)
    TextView tvDesc;


    @Bind(R.id.tvLanguage)
    TextView tvLanguage;



    @Bind(R.id.tvRecommendMovie)
    TextView tvRecommendMovie;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view3)
    View view3;


    @Bind(R.id.gvRecommendMovie)
    GridViewNotScroll gvRecommendMovie;

    private int movieId;

    RecommendMovieAdapter gvAdapter;
    /**
     * Starts as an empty object and is replaced by each successful query. click reads it, so an
     * order always uses the movie shown last.
     */
    MovieDetails movies = new MovieDetails();
    /**
     * Read once in onCreate and passed to ChooseRoomActivity by click.
     */
    private int placeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_movie_details);
        super.initActionBar("影片详情");

        EventBus.getDefault().register(this);
        placeId = getIntent().getIntExtra("placeId", 0);
        // Views are bound before the first query is started, so setData can write to them.
        ButterKnife.bind(this);
        setLoadingTips();
        refresh();
    }

    private void setData(final MovieDetails movies) {
        final List<MovieDetails.MovieRecommend> recommendMovies = movies.getRecomMovieList();
        tvName.setText(movies.getName());
        tvDuration.setText("时长:" + movies.getRunTime() + "分钟");
        tvDirector.setText("导演:" + movies.getDirectors());
        tvActor.setText("演员:" + movies.getActors());
        tvCountry.setText("国家/地区:" + movies.getProdNation());
        tvLanguage.setText("语言:" + movies.getLang());
        tvDesc.setText(movies.getMovieDesc());
        ImageLoaderUtil.getInstance().displayMoiveImage(movies.getPreviewPoster(), ivMoviePreview);
        // The recommendation section is made visible only for a non-empty list. Otherwise its
        // views are hidden.
        if (recommendMovies != null && recommendMovies.size() > 0) {
            tvRecommendMovie.setVisibility(View.VISIBLE);
            tvRecommendMovie.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            gvRecommendMovie.setVisibility(View.VISIBLE);
            gvAdapter = new RecommendMovieAdapter(this);
            gvAdapter.refreshToList(recommendMovies);
            gvRecommendMovie.setFocusable(false);
            gvRecommendMovie.setAdapter(gvAdapter);
            // The listener captures this call's recommendMovies. Each setData replaces it, so a
            // position always maps into the list currently shown.
            gvRecommendMovie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // placeId is read from the intent again, and gives the same value as the
                    // field.
                    new QueryMovieDetails(getIntent().getIntExtra("placeId", 0), recommendMovies.get(position).getId()).execute();
                }
            });
        } else {
            tvRecommendMovie.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            gvRecommendMovie.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        new QueryMovieDetails(getIntent().getIntExtra("placeId", 0), getIntent().getIntExtra("movieId", 0)).execute();
    }

    /**
     * Passes the current movie's id and name, plus the placeId from the intent, to
     * ChooseRoomActivity.
     */
    @OnClick(R.id.btn_make_order)
    public void click() {
        Intent intent = new Intent(this, ChooseRoomActivity.class);
        intent.putExtra("movieId", movies.getId());
        intent.putExtra("placeId", placeId);
        intent.putExtra("movie_name", movies.getName());//影片名称
        startActivity(intent);
    }


    public void onEventMainThread(EventOrderPayOk eventOrderPayOk) {
        finish();
    }

    public void onEventMainThread(EventOrderBack payOk) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound fields to null. The tvName check in QueryMovieDetails relies on
        // this to ignore a result that arrives after the screen is destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches one movie's details on a background thread and applies them on the UI thread.
     */
    public class QueryMovieDetails extends AsyncTask<String, Void, ResponseResult> {
        private int placeId;
        private int movieId;

        public QueryMovieDetails(int placeId, int movieId) {
            this.placeId = placeId;
            this.movieId = movieId;
        }

        @Override
        protected ResponseResult doInBackground(String... params) {
            return DataAccessManager.getInstance().queryMovieDetail(placeId, movieId);
        }

        @Override
        protected void onPreExecute() {
            setLoadingTips();
        }

        @Override
        protected void onPostExecute(ResponseResult result) {
            // tvName is null only after ButterKnife.unbind in onDestroy. Returning here skips
            // touching views of a destroyed screen.
            if (tvName == null) {
                return;
            }
            hideLoadingTips();
            if (result.issuccess()) {
                movies = JsonUtil.parseObject(result.getText(), MovieDetails.class);
                setData(movies);
            } else {
                // On failure only a toast is shown. movies and the views keep the previous movie.
                Utils.showShortToast(result.getMsg());
            }

        }

    }

}
