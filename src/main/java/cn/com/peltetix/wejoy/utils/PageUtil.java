/*
 * Holds one page of a paged result: the page number, the total item count, whether another page
 * follows, and this page's items, all through plain accessors. UserGroupDataHelper fills it from
 * parsed JSON and keeps looping while the next-page flag is true.
 */
package cn.com.peltetix.wejoy.utils;

import java.util.List;

/**
 * 分页数据
 */
public class PageUtil<T> {

	private int pageNo;// 当前页
	private int totalCounts;// 总条数
	private boolean haveNextPage;// 是否有下一页
	private List<T> data;// 本页数据

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalCounts() {
		return totalCounts;
	}

	public void setTotalCounts(int totalCounts) {
		this.totalCounts = totalCounts;
	}

	public boolean isHaveNextPage() {
		return haveNextPage;
	}

	public void setHaveNextPage(boolean haveNextPage) {
		this.haveNextPage = haveNextPage;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
