/*
 * Holds one person in a nearby-people listing: distance, last online time and spending totals
 * arrive as ready-made display strings, while counts and grades are ints. equals and hashCode both
 * key identity on userId when it is set and fall back to Object identity when it is null, so rows
 * for the same user can be deduplicated in hash sets or lists. position and isChekcd carry per-row
 * list state next to the profile data, and lifePhotos nests thumbnail entries.
 */
package cn.com.peltetix.wejoy.vo;

import java.io.Serializable;
import java.util.List;

public class NearByPeople implements Serializable {

	private static final long serialVersionUID = 1L;

	private int charm;//魅力值 

	private String distance;//距离 

	private String faceImageUrl;//头像url 

	/**
	 * Boxed, so an unknown gender stays null instead of defaulting to 0 like the int fields do.
	 */
	private Integer gender;//性别

	private int inviteCount;//约Ta次数 

	private String shortDesc;//心情描述 

	private String totalAmountDesc;// 累计(总)消费金额

	private String totalBillDesc;// 累计(总)消费订单

	private int userGrade;//用户等级 
	private Integer userId;//用户id 

	private String showLastTime;//最近在线时间显示 
	private Integer age;//年龄
	private List<LifePhotos> lifePhotos;
	
	private String fullname;

	/**
	 * Not read by equals or hashCode, so two rows for the same user compare equal whatever their
	 * position.
	 */
	private int position;
	
	/**
	 * Starts false and, like position, takes no part in equality.
	 */
	private boolean isChekcd = false;

	private int bossLevel;

    public int getBossLevel() {
        return bossLevel;
    }

    public void setBossLevel(int bossLevel) {
        this.bossLevel = bossLevel;
    }

    public List<LifePhotos> getLifePhotos() {
		return lifePhotos;
	}

	public void setLifePhotos(List<LifePhotos> lifePhotos) {
		this.lifePhotos = lifePhotos;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isChekcd() {
		return isChekcd;
	}

	public void setIsChekcd(boolean isChekcd) {
		this.isChekcd = isChekcd;
	}

	public int getCharm() {
		return charm;
	}

	public void setCharm(int charm) {
		this.charm = charm;
	}
	
	public int getUserGrade() {
		return userGrade;
	}

	public void setUserGrade(int userGrade) {
		this.userGrade = userGrade;
	}

	public int getInviteCount() {
		return inviteCount;
	}

	public void setInviteCount(int inviteCount) {
		this.inviteCount = inviteCount;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getShowLastTime() {
		return showLastTime;
	}

	public void setShowLastTime(String showLastTime) {
		this.showLastTime = showLastTime;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

    public String getTotalBillDesc() {
        return totalBillDesc;
    }

    public void setTotalBillDesc(String totalBillDesc) {
        this.totalBillDesc = totalBillDesc;
    }

    public String getTotalAmountDesc() {
        return totalAmountDesc;
    }

    public void setTotalAmountDesc(String totalAmountDesc) {
        this.totalAmountDesc = totalAmountDesc;
    }

    /**
     * Two instances are equal when they are the same reference, or when both userIds are non-null
     * and hold the same int value. For example, userIds 7 and 7 are equal. Ids 7 and 8, or 7 and
     * null, fall back to Object.equals, which is false for distinct objects. A non-null argument
     * of another type makes the cast throw ClassCastException.
     */
    @Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj == null) {
			result = false;
		}else if (this != obj) {
			NearByPeople np = (NearByPeople) obj;
			if (np.getUserId()==null || getUserId()==null) {
				return super.equals(obj);
			}
			// Compares unboxed values, because != on two Integer objects would compare references
			// and could treat equal ids as different.
			if (np.getUserId().intValue() != getUserId().intValue()) {
				return super.equals(obj);
			}
		}
		return result;
	}

	/**
	 * Agrees with equals: equal userIds give equal hashes, so userId 42 hashes to 42. A null
	 * userId uses the identity hash, just as equals uses identity.
	 */
	@Override
	public int hashCode() {
		return userId == null ? super.hashCode() : userId.intValue();
	}
	
	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing NearByPeople
	 * and can only be created through one. Serialising it also writes that enclosing object.
	 */
	public class LifePhotos implements Serializable {
		private String imageThumbUrl;

		public String getImageThumbUrl() {
			return imageThumbUrl;
		}

		public void setImageThumbUrl(String imageThumbUrl) {
			this.imageThumbUrl = imageThumbUrl;
		}
		
		
	}
	
}
