package com.alvebex.pltpsuper.net.protocol;

public abstract class UpLoadHttpInterface {
	public void onSucceed() {
	}

	public void onFailure(){}

	public void onError(String value) {
	}
}
