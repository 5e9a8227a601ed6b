package cn.com.peltetix.wejoy.vo;

/**
 * 城市索引中的城市(getCityList). No screen reads its members yet.
 */
public class IndexCity {
}
