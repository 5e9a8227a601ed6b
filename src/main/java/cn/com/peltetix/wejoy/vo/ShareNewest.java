/*
 * One page of the newest-shares feed: data holds ShareListItem rows, and extData holds a separate
 * list of ShareHeader summaries delivered with the same page. pageNo, totalCounts and haveNextPage
 * carry the paging state. Every setter returns this for chaining.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class ShareNewest {
	private int pageNo;
	private int totalCounts;
	
	/**
	 * A list, unlike the single-object extData of ShareDetails and SpreadCardRecording.
	 */
	private List<ShareHeader> extData;
	
	public List<ShareHeader> getExtData() {
		return extData;
	}
	public ShareNewest setExtData(List<ShareHeader> extData) {
		this.extData = extData;
		return this;
	}
	private List<ShareListItem> data;
	private boolean haveNextPage;
	public boolean isHaveNextPage() {
		return haveNextPage;
	}
	public ShareNewest setHaveNextPage(boolean haveNextPage) {
		this.haveNextPage = haveNextPage;
		return this;
	}
	public int getPageNo() {
		return pageNo;
	}
	public ShareNewest setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	public int getTotalCounts() {
		return totalCounts;
	}
	public ShareNewest setTotalCounts(int totalCounts) {
		this.totalCounts = totalCounts;
		return this;
	}
	public List<ShareListItem> getData() {
		return data;
	}
	public ShareNewest setData(List<ShareListItem> data) {
		this.data = data;
		return this;
	}
	
	
}
