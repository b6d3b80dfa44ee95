// Stand-in for the dhroid IoC framework (not served by any registry): the IDialog that shows its messages as toasts.
package net.duohuo.dhroid.dialog;

import android.content.Context;
import android.widget.Toast;

public class DialogImpl implements IDialog {

	@Override
	public void showToastLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
