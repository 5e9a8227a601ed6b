package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 群成员的一页
 */
public class GroupQueryMember {

	private int pageNo;
	private int totalCounts;
	private boolean haveNextPage;
	private List<GroupDetailsBean.GroupDetailsMember> data;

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

	public List<GroupDetailsBean.GroupDetailsMember> getData() {
		return data;
	}

	public void setData(List<GroupDetailsBean.GroupDetailsMember> data) {
		this.data = data;
	}
}
