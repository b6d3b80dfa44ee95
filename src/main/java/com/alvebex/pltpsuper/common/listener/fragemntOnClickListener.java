package com.alvebex.pltpsuper.common.listener;

import android.view.View;

/**
 * @name fragemntOnClickListener
 * @description 页面(Fragment/Activity)把控件点击交给事件处理类
 */
public interface fragemntOnClickListener {

	/**
	 * 控件被点击
	 * @param v
	 */
	void onFragmentClickListener(View v);
}
