package cn.com.peltetix.wejoy.vo;

/**
 * 电影首页(movieIndex). No screen reads its members yet.
 */
public class MovieIndex {
}
