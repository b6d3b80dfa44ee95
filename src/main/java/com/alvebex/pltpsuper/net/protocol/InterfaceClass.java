/*
 * Request callback base with empty default handlers, so a subclass overrides just the onSucceed,
 * onFailure or onError outcomes it needs.
 */
package com.alvebex.pltpsuper.net.protocol;

import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;

public abstract class InterfaceClass {
	public void onSucceed(CommonResponseBean mCommonResponseBean) {
	}

	public void onFailure(){}

	public void onError(String value) {
	}

}
