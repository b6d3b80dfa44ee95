package com.alvebex.pltpsuper.common;

/**
 * 功能描述 : 请求回调接口<p>
 */
public interface OnResponseCallBack {

	/** @功能描述 : 请求出错 */
	public void onFailure();

	/** @功能描述 : 请求成功 */
	public void onSucceed(String result);

	/** @功能描述 : 操作错误 */
	public void onError(String error);

}
