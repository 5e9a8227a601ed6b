/*
 * Summarises a shared item for a header strip: its own id, the lifeCircleId it refers to, the
 * author's face image and name, a type code and a small image URL. Only the face image, fullname
 * and id setters return this for chaining. The other three return void.
 */
package cn.com.peltetix.wejoy.vo;

public class ShareHeader{
	private int id;
	/**
	 * Kept separate from id, so the header's own id and the item it points to can differ.
	 */
	private int lifeCircleId;
	private String  faceImageUrl;
	private String fullname;
	private int type;
	private String smallImageUrl;
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getLifeCircleId() {
		return lifeCircleId;
	}
	public void setLifeCircleId(int lifeCircleId) {
		this.lifeCircleId = lifeCircleId;
	}
	
	public String getFaceImageUrl() {
		return faceImageUrl;
	}
	public ShareHeader setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
	}
	public String getFullname() {
		return fullname;
	}
	public ShareHeader setFullname(String fullname) {
		this.fullname = fullname;
		return this;
	}
	public int getId() {
		return id;
	}
	public ShareHeader setId(int id) {
		this.id = id;
		return this;
	}
}
