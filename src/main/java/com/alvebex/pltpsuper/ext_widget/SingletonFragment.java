/*
 * Keeps one view for the fragment's lifetime. The first onCreateView builds it through initView.
 * Later calls detach it from its old parent, run the optional reinit hook and return it again.
 * isInit tells subclasses which of these two cases the current call is.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.pltpsuper.common.ApplicationCache;

/**
 * 只创建一次界面的 Fragment: 第一次 onCreateView 时调用 initView 创建 mView(isInit 为 true),
 * 之后再显示(如切换 Tab 回来)时复用 mView(isInit 为 false), 并调用 doSomethingToReInit.reInitFragment().
 */
public abstract class SingletonFragment extends Fragment {

	/** 界面, 由 initView 创建 */
	protected View mView;
	/** 本次显示的界面是否刚刚创建 */
	protected boolean isInit;
	protected ApplicationCache mCommonApplication;
	/** 再次显示时的处理, 由子类设置 */
	protected DoSomethingToReInit doSomethingToReInit;

	/**
	 * 创建界面(只调用一次)
	 */
	public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Set on every attach, which comes before onCreateView, so initView and reInitFragment can
		// use it.
		mCommonApplication = ApplicationCache.instance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mView == null) {
			isInit = true;
			mView = initView(inflater, container, savedInstanceState);
		} else {
			isInit = false;
			// 复用的界面先从原来的父容器上取下
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (parent != null) {
				parent.removeView(mView);
			}
			// Runs after the detach and before the view is returned; with no hook, the view is
			// reused unchanged.
			if (doSomethingToReInit != null) {
				doSomethingToReInit.reInitFragment();
			}
		}
		return mView;
	}

	/**
	 * 界面再次显示时的处理
	 */
	public interface DoSomethingToReInit {
		void reInitFragment();
	}
}
