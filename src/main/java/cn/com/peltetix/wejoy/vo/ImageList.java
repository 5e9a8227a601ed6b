/*
 * Describes one image or video item by id, with thumbnail, source and video URLs plus a user photo
 * URL; despite the class name, it holds one item, not a list.
 */
package cn.com.peltetix.wejoy.vo;

import java.io.Serializable;

/**
 * Serializable with only an int and strings as fields. Each setter returns this, so an item can be
 * built in a single chain.
 */
public class ImageList implements Serializable {
    private int id; // 视频或图片ID
    private String imageThumbUrl; // 	缩略图地址
    private String imageUrl; // 	图片源地址
    private String videoUrl; // 	视频地址
    private String faceImageUrl; // 用户照片

    public String getVideoUrl() {
        return videoUrl;
    }

    public ImageList setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public int getId() {
        return id;
    }

    public ImageList setId(int id) {
        this.id = id;
        return this;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public ImageList setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageList setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public ImageList setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }
}
