/*
 * Contract for a click action: initViewData hands over the widgets it uses, and execute runs the
 * click.
 */
package com.alvebex.pltpsuper.net.protocol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface CallInterface {

	// 初始化View界面
	void initViewData(TextView edit1, TextView edit2,
			View view1, View view2, ImageView img);

	// 执行点击方法
	void execute();
}
