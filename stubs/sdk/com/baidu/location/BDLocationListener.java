// Stands in for Baidu location SDK's listener (com.baidu.location.BDLocationListener): told each
// location the LocationClient stand-in reports.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
