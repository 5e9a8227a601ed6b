package cn.com.peltetix.wejoy.vo;

/**
 * 地点套餐(queryPlacePackList). No screen reads its members yet.
 */
public class PlacePack {
}
