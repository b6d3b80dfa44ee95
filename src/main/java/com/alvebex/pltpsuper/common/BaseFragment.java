package com.alvebex.pltpsuper.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

/**
 * 功能描述 : Fragment 基类<p>
 * 附着到 Activity 时准备子类共用的上下文、布局加载器和应用缓存, 所以 onCreateView 中即可使用.
 */
public class BaseFragment extends Fragment {

	/** 所在的 Activity **/
	protected Context mContext;
	protected LayoutInflater inflater;
	/** 应用缓存(登录信息等) **/
	protected ApplicationCache mCommonApplication;

	@Override
	public void onAttach(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		mCommonApplication = ApplicationCache.instance();
		if (mCommonApplication == null && context.getApplicationContext() instanceof ApplicationCache) {
			mCommonApplication = (ApplicationCache) context.getApplicationContext();
		}
		super.onAttach(context);
	}
}
