/*
 * Wraps an OnFetchMyCarListListener and forwards each status string passed to shangeFliter to the
 * listener's onFetch.
 */
package com.alvebex.pltpsuper.my_car.listener;

public class FetchCarListFliter {

	OnFetchMyCarListListener mOnFetchMyCarListListener;

	public FetchCarListFliter(OnFetchMyCarListListener mOnFetchMyCarListListener) {
		this.mOnFetchMyCarListListener = mOnFetchMyCarListListener;
	}
	
	/**
	 * Passes status through unchanged and holds no state of its own.
	 */
	public void shangeFliter(String status){
		mOnFetchMyCarListListener.onFetch(status);
	}
}
