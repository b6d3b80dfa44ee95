package com.alvebex.pltpsuper.common;

import android.support.v4.app.FragmentActivity;

/**
 * 功能描述 : 带 Fragment 的页面的基类(支持库 FragmentActivity, 供 FragmentTabHost/ViewPager 使用)
 */
public class BaseFragmentActivity extends FragmentActivity {
}
