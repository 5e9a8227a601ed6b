/*
 * One page of MySpreadItem records, with pageNo, totalCounts and a haveNextPage flag, and setters
 * that return this for chaining. SpreadBindCardsRecording nests this page type under pages. Unlike
 * SpreadCardRecording, it has no extData.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class SpreadBindCard{
	private List<MySpreadItem> data;
	private boolean haveNextPage;
	private int pageNo;
	private int totalCounts;
	
	public boolean isHaveNextPage() {
		return haveNextPage;
	}
	public SpreadBindCard setHaveNextPage(boolean haveNextPage) {
		this.haveNextPage = haveNextPage;
		return this;
	}
	public int getPageNo() {
		return pageNo;
	}
	public SpreadBindCard setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	public int getTotalCounts() {
		return totalCounts;
	}
	public SpreadBindCard setTotalCounts(int totalCounts) {
		this.totalCounts = totalCounts;
		return this;
	}
	public List<MySpreadItem> getData() {
		return data;
	}
	public SpreadBindCard setData(List<MySpreadItem> data) {
		this.data = data;
		return this;
	}
	

	
}
