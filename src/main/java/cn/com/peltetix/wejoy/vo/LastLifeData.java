package cn.com.peltetix.wejoy.vo;

/**
 * 最新动态通知(new_notify 表 pro1 列的 JSON). No screen reads its members yet.
 */
public class LastLifeData {
}
