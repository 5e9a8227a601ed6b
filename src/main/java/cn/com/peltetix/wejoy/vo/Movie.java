package cn.com.peltetix.wejoy.vo;

/**
 * 影片
 */
public class Movie {

	private int id;// 影片ID

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
