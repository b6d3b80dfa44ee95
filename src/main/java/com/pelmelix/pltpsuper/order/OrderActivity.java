/*
 * Hosts a two-tab waybill screen: a ViewPager whose adapter creates the underway fragment for page
 * 0 and HistoryOrderFragment for page 1, kept in sync with a TopIndicator in both directions. A
 * receiver registered in init handles six actions. Refresh actions only set static flags that the
 * fragments read on resume, the delete action jumps to the history tab, and the count actions
 * decide whether to replace the whole pager with a full-screen no-order tips layout. The receiver
 * is unregistered in onDestroy.
 */
package com.pelmelix.pltpsuper.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.pelmelix.core.net.VolleyNetManager;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.pltpsuper.findgoods.FindGoodsListActivity;

/**
 * 我的运单
 */
public class OrderActivity extends BaseFragmentActivity implements TopIndicator.OnTopIndicatorListener, View.OnClickListener {
    
    private TopIndicator mTopIndicator;
    private ViewPager mViewPager;
    public static final String TAG = "HomeFragment";
    private TabPagerAdapter mPagerAdapter;
    private TextView mTitleTv;
    private LinearLayout activity_order_no_tips_layout;
    private LinearLayout order_layout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order);
        init();
    }
    
    private TextView mBack;
    private TextView mTitle;
    
    private void init() {
        mBack = (TextView)findViewById(R.id.leftContent);
        mTitle = (TextView)findViewById(R.id.middleContent);
        mBack.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mTitle.setText("运单");
        mViewPager = (ViewPager)findViewById(R.id.view_pager);
        // The adapter's constructor registers itself on mViewPager, so mViewPager has to be
        // assigned before this line.
        mPagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        mTopIndicator = (TopIndicator)findViewById(R.id.top_indicator);
        mTopIndicator.setOnTopIndicatorListener(this);
        mTopIndicator.setBackgroudColor(getResources().getColor(android.R.color.darker_gray));
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.invalidate();
        mPagerAdapter.notifyDataSetChanged();
        activity_order_no_tips_layout = (LinearLayout)findViewById(R.id.activity_order_no_tips_layout);
        order_layout = (LinearLayout)findViewById(R.id.order_layout);
        broad = new BroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(delOrderAction);
        filter.addAction(refreshUnderwayOrderAction);
        filter.addAction(refreshHistroyOrderAction);
        filter.addAction(underwayOrderNumberAction);
        filter.addAction(historyOrderNumberAction);
        filter.addAction(historyOrderHasNumberAction);
        // Registered here and unregistered in onDestroy; every action the receiver handles must be
        // added to this filter to be delivered.
        registerReceiver(broad,filter);
    }
    
    @Override
    public void onIndicatorSelected(int index) {
        // Tab taps move the pager; onPageSelected moves the indicator back, which keeps the two in
        // step for swipes as well.
        mViewPager.setCurrentItem(index);
    }
    
    private class TabPagerAdapter extends
            FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            mViewPager.setOnPageChangeListener(this);
        }
        
        @Override
        public void onPageScrollStateChanged(int index) {
        
        }
        
        @Override
        public void onPageScrolled(int index, float arg1, int arg2) {
        
        }
        
        @Override
        public void onPageSelected(int index) {
            mTopIndicator.setTabsDisplay(OrderActivity.this, index);
        }
        
        @Override
        public Fragment getItem(int index) {
            BaseFragment fragment = null;
            if (index == 0) {// 进行中运单
                fragment = (UnderwayOrderFragment)Fragment.instantiate(
                        OrderActivity.this,
                        UnderwayOrderFragment.class.getName());
                ((UnderwayOrderFragment)fragment).setPosition(index);
            } else {// 历史运单
                
                fragment = (HistoryOrderFragment)Fragment.instantiate(
                        OrderActivity.this,
                        HistoryOrderFragment.class.getName());
                ((HistoryOrderFragment)fragment).setPosition(index);
                
            }
            
            return fragment;
        }
        
        @Override
        public int getCount() {
            return 2;
        }
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftContent:
                finish();
                break;
            case R.id.no_order_findorder:
                //去货源大厅找货
                Intent intent = new Intent(OrderActivity.this, FindGoodsListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Set by the receiver and read and cleared by HistoryOrderFragment.onResume, so a refresh
     * happens the next time that tab resumes.
     */
    public static boolean isNeedRefreshHistory = false;
    /**
     * Set by the receiver when the underway refresh action arrives; nothing in this class reads
     * it.
     */
    public static boolean isNeedRefreshUnderway = false;
    public static final String refreshUnderwayOrderAction = "com.pelmelix.pltpsuper.refresh.underway"; // 刷新进行中运单广播
    public static final String refreshHistroyOrderAction = "com.sinoivo.pltpuper.refesh.history"; // 刷新历史运单广播
    public static final String delOrderAction = "com.pelmelix.pltpsuper.order.del"; // 删除广播
    public static final String historyOrderNumberAction = "com.sinoiv.com.pltpupser.history.action";    // 历史运单号广播
    public static final String historyOrderHasNumberAction = "com.sinvoic.com.pltusper.historh.hasnumber.action"; // 历史运单有数据广播
    public static final String underwayOrderNumberAction = "com.sinvoioc.pltpusper.undernum.action";    // 进行中运单号广播

    private BroadCast broad = null;
    class BroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!StringUtil.isEmpty(action)){
                // Both the indicator and the pager are set to tab 1, because setting only one
                // would leave the other showing the old tab.
                if(action.equals(delOrderAction)){
                    // 切换到历史运单
                    mTopIndicator.setTabsDisplay(OrderActivity.this,1);
                    mViewPager.setCurrentItem(1);
                } else if(action.equals(refreshUnderwayOrderAction)){
                    // 刷新进行中的运单
                    isNeedRefreshUnderway = true;
                } else if(action.equals(refreshHistroyOrderAction)){
                    // 刷新历史中运单
                    isNeedRefreshHistory = true;
                } else if(action.equals(underwayOrderNumberAction)){
                    // 进行中的运单计数
                    num++;
                    Log.e(TAG, "进行中没有老实巴交单位   num=="+num);
                } else if(action.equals(historyOrderNumberAction)){
                    Log.e(TAG, "历史运单没有");
                    // num counts the underway-empty broadcasts received since the last reset. If
                    // one arrived before this history-empty broadcast (num == 1), both tabs are
                    // empty and the tips layout replaces the pager. Any other count keeps the
                    // pager. Either way the count restarts at 0.
                    if(num == 1) {
                        refreshView(true);
                    } else {
                        refreshView(false);
                    }
                    num = 0;
                } else if (action.equals(historyOrderHasNumberAction)){
                    Log.e(TAG, "历史中有运单...");
                    // History has data, so the pager is shown whatever num holds, and the count is
                    // reset.
                    refreshView(false);
                    num = 0;
                }
            }
        }
    }

    /**
     * true hides the tabs, indicator and order layout and shows the tips layout with its
     * find-goods button routed to onClick; false reverses every visibility.
     */
    private void refreshView(boolean isSwitch){
        activity_order_no_tips_layout.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        order_layout.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        mTopIndicator.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        mViewPager.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        if(isSwitch)activity_order_no_tips_layout.findViewById(R.id.no_order_findorder).setOnClickListener(this);
    }
    /**
     * Incremented by the underway-count action and reset to 0 by either history action.
     */
    public int num = 0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VolleyNetManager.getInstance().cancelPendingRequests("TAG");
        if(broad != null) {
            unregisterReceiver(broad);
        }
    }
}
