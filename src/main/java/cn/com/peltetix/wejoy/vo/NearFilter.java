package cn.com.peltetix.wejoy.vo;

/**
 * 筛选条件(邀约、附近的人、邀约地点)，以 JSON 保存在 UserStateUtil
 */
public class NearFilter {

	private int pageFrom;// 是否我发布过的和我参与过的邀约
	private int orderType;// 排序类型
	private int orderBy;// 排序
	private int sexType;// 性别
	private int timeArea;// 时间范围
	private int ageArea;// 年龄范围
	private int cityId;// 城市
	private int categoryId = -1;// 分类，-1 表示全部

	/**
	 * True while no filter choice is set: no gender, time or age range and every category.
	 */
	public boolean isEmpty() {
		return sexType == 0 && timeArea == 0 && ageArea == 0 && categoryId < 0;
	}

	public int getPageFrom() {
		return pageFrom;
	}

	public void setPageFrom(int pageFrom) {
		this.pageFrom = pageFrom;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public int getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}

	public int getSexType() {
		return sexType;
	}

	public void setSexType(int sexType) {
		this.sexType = sexType;
	}

	public int getTimeArea() {
		return timeArea;
	}

	public void setTimeArea(int timeArea) {
		this.timeArea = timeArea;
	}

	public int getAgeArea() {
		return ageArea;
	}

	public void setAgeArea(int ageArea) {
		this.ageArea = ageArea;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
}
