package cn.com.peltetix.wejoy.vo;

/**
 * 套餐分类(queryPackCategoryList). No screen reads its members yet.
 */
public class OtherPack {
}
