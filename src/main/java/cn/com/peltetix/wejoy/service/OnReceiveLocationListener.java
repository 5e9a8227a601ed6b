package cn.com.peltetix.wejoy.service;

import com.baidu.location.BDLocation;

/**
 * 定位结果监听器, 由 MainApplication 转发定位客户端的结果
 */
public interface OnReceiveLocationListener {

	void onReceive(BDLocation bdLocation);
}
