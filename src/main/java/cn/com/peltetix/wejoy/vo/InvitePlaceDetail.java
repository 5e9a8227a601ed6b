package cn.com.peltetix.wejoy.vo;

/**
 * 地点详情(getPlaceDetail). No screen reads its members yet.
 */
public class InvitePlaceDetail {
}
