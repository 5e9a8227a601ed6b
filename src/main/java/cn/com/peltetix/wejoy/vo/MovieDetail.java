package cn.com.peltetix.wejoy.vo;

/**
 * 影片详情(getMovieDetail). No screen reads its members yet.
 */
public class MovieDetail {
}
