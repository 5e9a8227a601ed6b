package cn.com.peltetix.wejoy.vo;

/**
 * 访客记录(queryUserAccessList). No screen reads its members yet.
 */
public class VisitHistory {
}
