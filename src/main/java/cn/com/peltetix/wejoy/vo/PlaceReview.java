package cn.com.peltetix.wejoy.vo;

/**
 * 地点点评(queryPlaceDianping). No screen reads its members yet.
 */
public class PlaceReview {
}
