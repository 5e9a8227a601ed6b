/*
 * One page of a shared post's detail view: extData holds the post itself as a ShareDetailsHeader,
 * and data holds this page's CommentDetails entries. pageNo, totalCounts and haveNextPage describe
 * the paging. Every setter returns this, so a page can be assembled in one chain.
 */
package cn.com.peltetix.wejoy.vo;

import java.io.Serializable;
import java.util.List;

public class ShareDetails implements Serializable{
	private int pageNo;
	private int totalCounts;
	/**
	 * A single header object rather than a list, unlike extData in ShareNewest.
	 */
	private ShareDetailsHeader extData;
	private List<CommentDetails> data;
	private boolean haveNextPage;
	public boolean isHaveNextPage() {
		return haveNextPage;
	}
	public ShareDetails setHaveNextPage(boolean haveNextPage) {
		this.haveNextPage = haveNextPage;
		return this;
	}
	public int getPageNo() {
		return pageNo;
	}
	public ShareDetails setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	public int getTotalCounts() {
		return totalCounts;
	}
	public ShareDetails setTotalCounts(int totalCounts) {
		this.totalCounts = totalCounts;
		return this;
	}
	public ShareDetailsHeader getExtData() {
		return extData;
	}
	public ShareDetails setExtData(ShareDetailsHeader extData) {
		this.extData = extData;
		return this;
	}
	public List<CommentDetails> getData() {
		return data;
	}
	public ShareDetails setData(List<CommentDetails> data) {
		this.data = data;
		return this;
	}
	
	
}
