/*
 * LinearLayout subclass with no extra behaviour, given the standard view constructors so that
 * layouts can inflate it by class name.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 会员中心的分层容器(LinearLayout), 在布局中按类名使用.
 */
public class MontmorilloniteLayer extends LinearLayout {

	public MontmorilloniteLayer(Context context) {
		super(context);
	}

	/**
	 * This is the constructor layout inflation calls, passing the XML attributes.
	 */
	public MontmorilloniteLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MontmorilloniteLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
