/*
 * Base support-library Fragment that fills its shared fields in onAttach, so they are ready before
 * onCreateView. The waiting dialog belongs to the host Activity; it is shown or hidden only when
 * the host is a BaseFragmentActivity, and otherwise the calls do nothing. It also offers helpers
 * to open activities, including the login page for a result.
 */
package com.alvebex.pltpsuper.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.business.DataManager;

/**
 * 功能描述 : Fragment 基类<p>
 * 附着到 Activity 时准备子类共用的上下文、布局加载器和应用缓存, 所以 onCreateView 中即可使用.
 */
public class BaseFragment extends Fragment {

	/** 所在的 Activity **/
	protected Context mContext;
	/**
	 * Built from the attaching context; it is separate from the inflater passed to onCreateView.
	 */
	protected LayoutInflater inflater;
	/** 应用缓存(登录信息等) **/
	protected ApplicationCache mCommonApplication;
	/** 登录信息和本地设置 **/
	protected DataManager mDataManager;
	/** 接口地址 **/
	protected PLTPConfig pltpConfig;
	/** 本页面保存的设置 **/
	protected SharedPreferences sharedPreferences;
	/** 网络图片的显示方式 **/
	protected DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	@Override
	public void onAttach(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		mCommonApplication = ApplicationCache.instance();
		mDataManager = DataManager.getInstance();
		pltpConfig = PLTPConfig.getInstance();
		// Every fragment opens the same private "client_preferences" file, so keys are shared
		// across pages.
		sharedPreferences = context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
		super.onAttach(context);
	}

	protected void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	protected void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(getActivity(), cls);
		// A null bundle starts the activity with no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * 打开登录页, 登录页关闭后回到本页的 onActivityResult(requestCode)
	 */
	public void loginIntentForResult(int requestCode) {
		// Started from the fragment, so the result comes back to this fragment's onActivityResult
		// with the same requestCode.
		startActivityForResult(new Intent(getActivity(), LoginActivity.class), requestCode);
	}

	/** 等待框由所在的页面显示 */
	public void showNetStateAlert() {
		if (getActivity() instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) getActivity()).showNetStateAlert();
		}
	}

	public void hiddenNetStateAlert() {
		if (getActivity() instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) getActivity()).hiddenNetStateAlert();
		}
	}

	public void showToast(String text) {
		// Does nothing while detached from a context, for example before onAttach.
		if (mContext != null) {
			UIUtil.showMessageText(mContext, text);
		}
	}
}
