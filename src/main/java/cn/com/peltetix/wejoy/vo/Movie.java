/*
 * Holds one film as shown in a list: its name, poster, directors, actors and score.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 影片
 */
public class Movie {

	private int id;// 影片ID
	private String name;// 影片名称
	private String previewPoster;// 海报
	/**
	 * Each of directors and actors is a single string rather than a list, so several names share
	 * one field.
	 */
	private String directors;// 导演
	private String actors;// 演员
	/**
	 * A double with no scale defined here, so display code decides how many decimals to show.
	 */
	private double score;// 评分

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

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}
}
