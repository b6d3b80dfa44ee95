/*
 * Shows one order in three tabs (detail, tracking, online map), each backed by a fragment placed
 * in its own container. The tab listener hides every container and clears every tab underline,
 * then shows the chosen one and creates its fragment on first selection only, giving it the intent
 * extras as arguments. The extras decide which tab opens first and whether two of the tabs are
 * hidden. The activity also implements OrderNoCallback, so a fragment holding this activity can
 * set the top-bar title.
 */
package com.alvebex.pltpsuper.order.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;

public class OrderDetailStateActivity extends FragmentActivity implements View.OnClickListener,OrderNoCallback
{
	/**
	 * Extra keys that OrderFragment uses to build this activity's intent; the tab fragments
	 * receive the same bundle and read these keys from it.
	 */
	final class BundleConstants
	{
		static final String B_ORDER_ID = "orderId";
		static final String B_VEHICLE_ID = "vehicleId";
		static final String B_STATUS = "status";
		static final String B_ORDER_NO = "orderNo";
	}

	public static final String OPENPAGE = "openpage";

	/**
	 * When the OPENPAGE extra equals this value, the online tab opens first instead of the detail
	 * tab.
	 */
	public static final long OPENPAGE_MAP = 3;

	/**
	 * The drawable shown under the selected tab; passing 0 instead removes it.
	 */
	private static int drawBootom = R.drawable.slide_line;

	private View orderDetailRl;
	private View orderTrackRl;
	private View orderOnlineRl;
	private OrderDetailFragment orderDetailFragment;
	private OrderFollowFragment orderFollowFragment;
	private OrderAMapFragment orderAMapFragment;
	private RadioGroup topTab;
	private RadioButton rbDetail;
	private RadioButton rbOrderTrack;
	private RadioButton rbOnline;
	private String orderID;
	private TextView tv_top_bar_title;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_state);
		if (savedInstanceState != null)
		{
			// Restored tab fragments are dropped so each tab adds a fresh one bound to this activity.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// These tags must match the ones used in the tab listener's ft.add calls, or restored
			// fragments would not be found and removed.
			for (String tag : new String[] { "orderDetail", "orderTrack", "orderOnline" })
			{
				Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
				if (restored != null)
				{
					ft.remove(restored);
				}
			}
			ft.commit();
			// Runs the removals now, so the tab opened below starts from empty containers.
			getSupportFragmentManager().executePendingTransactions();
		}
		init();
		initTab();
	}

	private void init()
	{
		topTab = (RadioGroup) findViewById(R.id.top_tab_main);
		rbDetail = (RadioButton) findViewById(R.id.orderDetailRb);
		rbOrderTrack = (RadioButton) findViewById(R.id.orderTrackRb);
		rbOnline = (RadioButton) findViewById(R.id.orderOnlineRb);
		orderDetailRl = findViewById(R.id.orderDetailRl);
		orderTrackRl = findViewById(R.id.orderTrackRl);
		orderOnlineRl = findViewById(R.id.orderOnlineRl);
		findViewById(R.id.btn_top_bar_back).setOnClickListener(this);
		topTab.setOnCheckedChangeListener(tabChange);
		
		tv_top_bar_title = (TextView) findViewById(R.id.tv_top_bar_title);
	}

	private void initTab()
	{
		// With no extras, no tab is selected, so no panel or fragment is shown.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null)
		{
			String status = bundle.getString(BundleConstants.B_STATUS);

			if(status!=null)
			{
				// Status "4" or "7" leaves only the detail tab visible.
				if(status.equals("4")||status.equals("7"))
				{
					rbOrderTrack.setVisibility(View.GONE);
					rbOnline.setVisibility(View.GONE);
				}
			}
			// Bundle.getLong returns 0 for a missing key, so without OPENPAGE the detail tab
			// opens.
			if (bundle.getLong(OPENPAGE) == OPENPAGE_MAP)
			{
				rbOnline.setChecked(true);
				// Calls the listener directly as well, so the chosen panel and fragment are set
				// up; a repeated run only redoes visibility and underlines because each fragment
				// is created once.
				tabChange.onCheckedChanged(topTab, rbOnline.getId());
			}
			else
			{
				rbDetail.setChecked(true);
				tabChange.onCheckedChanged(topTab, rbDetail.getId());
			}
		}
	}

	/**
	 * Field initializers run before onCreate, so this listener already exists when initTab calls
	 * it.
	 */
	private RadioGroup.OnCheckedChangeListener tabChange = new RadioGroup.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			// Resetting all three panels and underlines first leaves exactly one tab visibly
			// selected after the branch below.
			visiable(orderDetailRl, false);
			visiable(orderTrackRl, false);
			visiable(orderOnlineRl, false);
			drawViewBootom(rbDetail, 0);
			drawViewBootom(rbOrderTrack, 0);
			drawViewBootom(rbOnline, 0);
			// Each fragment gets the whole extras bundle as its arguments, so OrderFollowFragment
			// can read "orderId" from it.
			Bundle bundle = getIntent().getExtras();
			if (checkedId == R.id.orderDetailRb)
			{
				visiable(orderDetailRl, true);
				drawViewBootom(rbDetail, drawBootom);

				if (orderDetailFragment == null)
				{
					orderDetailFragment = new OrderDetailFragment(OrderDetailStateActivity.this);
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					orderDetailFragment.setArguments(bundle);
					ft.add(R.id.orderDetailRl, orderDetailFragment, "orderDetail");
					ft.commit();
					// Adds the fragment right away instead of at the next frame, so it is in place
					// before the listener returns.
					getSupportFragmentManager().executePendingTransactions();
				}
			}
			else if (checkedId == R.id.orderTrackRb)
			{
				visiable(orderTrackRl, true);
				drawViewBootom(rbOrderTrack, drawBootom);
				if (orderFollowFragment == null)
				{
					orderFollowFragment = new OrderFollowFragment();
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					orderFollowFragment.setArguments(bundle);
					ft.add(R.id.orderTrackRl, orderFollowFragment, "orderTrack");
					ft.commit();
					getSupportFragmentManager().executePendingTransactions();
				}

			}
			else if (checkedId == R.id.orderOnlineRb)
			{
				visiable(orderOnlineRl, true);
				drawViewBootom(rbOnline, drawBootom);
				if (orderAMapFragment == null)
				{

					orderAMapFragment = new OrderAMapFragment(OrderDetailStateActivity.this);
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					orderAMapFragment.setArguments(bundle);
					ft.add(R.id.orderOnlineRl, orderAMapFragment, "orderOnline");
					ft.commit();
					getSupportFragmentManager().executePendingTransactions();
				}
			}
		}

	};

	private void drawViewBootom(RadioButton v, int id)
	{
		// Only the bottom slot gets a drawable; the other three are set to 0, which clears them.
		v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, id);
	}

	private void visiable(View v, boolean b)
	{
		// Null views are ignored, so a container missing from the layout does not stop the tab
		// switch.
		if (v != null)
		{
			v.setVisibility(b ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_top_bar_back:
			onBackPressed();
			break;
		}
	}

@Override
	public void setTitleView(String titleView)
	{
		// Null or empty titles are ignored, so the previous title stays; otherwise a fixed prefix
		// is added in front.
		if (tv_top_bar_title != null&&!TextUtils.isEmpty(titleView))
		{
			tv_top_bar_title.setText("订单:"+titleView);
		}
	}
}
