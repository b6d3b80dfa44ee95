// Stand-in for the dhroid IoC framework (not served by any registry): an Activity whose injected fields are filled as soon as it sets its content view.
package net.duohuo.dhroid.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.dhroid.ioc.InjectUtil;

/**
 * 子类在 onCreate 中设置内容视图后, @InjectView/@InjectExtra/@Inject 字段即被注入.
 */
public class BaseActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		InjectUtil.inject(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		InjectUtil.inject(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		InjectUtil.inject(this);
	}
}
