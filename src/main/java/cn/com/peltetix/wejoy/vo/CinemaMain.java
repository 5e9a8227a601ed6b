/*
 * Carries one page of the cinema list: the page number, whether another page follows, and that
 * page's cinemas.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 影院列表的一页
 */
public class CinemaMain {

	private int pageNo;
	/**
	 * Set independently of data, so nothing here derives one from the other; an empty list
	 * together with true is representable.
	 */
	private boolean haveNextPage;
	private List<Cinema> data;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public boolean isHaveNextPage() {
		return haveNextPage;
	}

	public void setHaveNextPage(boolean haveNextPage) {
		this.haveNextPage = haveNextPage;
	}

	public List<Cinema> getData() {
		return data;
	}

	public void setData(List<Cinema> data) {
		this.data = data;
	}
}
