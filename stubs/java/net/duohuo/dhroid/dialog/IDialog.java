// Stand-in for the dhroid IoC framework (not served by any registry): the injected message service.
package net.duohuo.dhroid.dialog;

import android.content.Context;

/**
 * 提示服务, 由 IocContainer 注入.
 */
public interface IDialog {
	/** 长时间显示的提示 */
	void showToastLong(Context context, String msg);
}
