// Stand-in for the location SDK (device service, not served by any registry): the receiver of LocationClient's fixes.
package com.baidu.location;

/**
 * 定位结果在主线程回调.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	/** 周边信息; 本替代实现不提供, 不会回调 */
	void onReceivePoi(BDLocation location);
}
