/*
 * Keeps one film's detail record: scalar fields for the film plus a list of recommended films,
 * each a nested MovieRecommend with only an id, a name and a poster. Getters and setters read and
 * store the fields directly, so a setter keeps the reference it is given and the list getter hands
 * back that same list.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 影片详情
 */
public class MovieDetails {

	private int id;// 影片ID
	private String name;// 影片名称
	/**
	 * Whole minutes as an int; for display, 125 splits into 125 / 60 = 2 hours and 125 % 60 = 5
	 * minutes.
	 */
	private int runTime;// 时长(分钟)
	private String directors;// 导演
	private String actors;// 演员
	private String prodNation;// 国家/地区
	private String lang;// 语言
	private String movieDesc;// 简介
	private String previewPoster;// 海报
	/**
	 * Null until setRecomMovieList is called, so a caller that iterates it must treat null apart
	 * from an empty list.
	 */
	private List<MovieRecommend> recomMovieList;// 推荐影片

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRunTime() {
		return runTime;
	}

	public void setRunTime(int runTime) {
		this.runTime = runTime;
	}

	public String getDirectors() {
		return directors;
	}

	public void setDirectors(String directors) {
		this.directors = directors;
	}

	public String getActors() {
		return actors;
	}

	public void setActors(String actors) {
		this.actors = actors;
	}

	public String getProdNation() {
		return prodNation;
	}

	public void setProdNation(String prodNation) {
		this.prodNation = prodNation;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getMovieDesc() {
		return movieDesc;
	}

	public void setMovieDesc(String movieDesc) {
		this.movieDesc = movieDesc;
	}

	public String getPreviewPoster() {
		return previewPoster;
	}

	public void setPreviewPoster(String previewPoster) {
		this.previewPoster = previewPoster;
	}

	public List<MovieRecommend> getRecomMovieList() {
		return recomMovieList;
	}

	public void setRecomMovieList(List<MovieRecommend> recomMovieList) {
		this.recomMovieList = recomMovieList;
	}

	/**
	 * 推荐影片
	 */
	public static class MovieRecommend {

		/**
		 * MovieRecommend is a static nested class, so it is built with new
		 * MovieDetails.MovieRecommend() without an outer instance; its three fields are a smaller
		 * form of the outer record's id, name and poster.
		 */
		private int id;// 影片ID
		private String name;// 影片名称
		private String previewPoster;// 海报

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPreviewPoster() {
			return previewPoster;
		}

		public void setPreviewPoster(String previewPoster) {
			this.previewPoster = previewPoster;
		}
	}
}
