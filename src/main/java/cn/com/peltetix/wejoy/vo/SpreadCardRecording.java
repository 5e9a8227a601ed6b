/*
 * A page of MySpreadItem records plus one MySpreadExtra in extData, with pageNo, totalCounts and
 * haveNextPage as paging state. It has the same paging fields as SpreadBindCard and adds extData.
 * All setters return this, so a page can be filled in one chain.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class SpreadCardRecording{
	private List<MySpreadItem> data;
	/**
	 * A single object covering the whole page, not one entry per record in data.
	 */
	private MySpreadExtra extData;
	private boolean haveNextPage;
	private int pageNo;
	private int totalCounts;
	public boolean isHaveNextPage() {
		return haveNextPage;
	}
	public SpreadCardRecording setHaveNextPage(boolean haveNextPage) {
		this.haveNextPage = haveNextPage;
		return this;
	}
	public int getPageNo() {
		return pageNo;
	}
	public SpreadCardRecording setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	public int getTotalCounts() {
		return totalCounts;
	}
	public SpreadCardRecording setTotalCounts(int totalCounts) {
		this.totalCounts = totalCounts;
		return this;
	}
	public List<MySpreadItem> getData() {
		return data;
	}
	public SpreadCardRecording setData(List<MySpreadItem> data) {
		this.data = data;
		return this;
	}
	public MySpreadExtra getExtData() {
		return extData;
	}
	public SpreadCardRecording setExtData(MySpreadExtra extData) {
		this.extData = extData;
		return this;
	}
	

}
