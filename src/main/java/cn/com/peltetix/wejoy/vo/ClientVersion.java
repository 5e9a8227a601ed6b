package cn.com.peltetix.wejoy.vo;

/**
 * 客户端版本检查结果(appVersionCheck). No screen reads its members yet.
 */
public class ClientVersion {
}
