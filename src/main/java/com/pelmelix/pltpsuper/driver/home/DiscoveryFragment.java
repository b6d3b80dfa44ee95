/*
 * Shows a discovery screen with three tappable rows. onCreateView inflates the layout, and
 * onActivityCreated then calls init, which sets the header and registers this fragment as the
 * click listener for each row. onClick routes each row to a nearby-traffic, subway or
 * nearby-station screen.
 */
package com.pelmelix.pltpsuper.driver.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmelix.core.BaseFragment;
import com.pelmelix.core.business.LocationManager;
import com.pelmelix.oil.R;
import com.pelmelix.pltpsuper.discovery.SubwayActivity;
import com.pelmelix.pltpsuper.map_highway.traffic.GoodsStationUtils;

public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

	/*
	 * locationManager 定位管理类
	 */
	private LocationManager locationManager = null;
	private TextView mTitle, mRightContent;
	private View mView;
	private RelativeLayout mRoadLayout, mSubwayLayout, mStationsLayout;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init must run after onCreateView, because it looks up every view through mView, which
		// onCreateView assigns.
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_discovery, container, false);
		return mView;
	}

	private void init() {
		mRoadLayout = (RelativeLayout) mView
				.findViewById(R.id.rl_discovery_Surrounding_traffic);
		// Some IDs come from the com.alvebex.pltpsuper R class and others from com.pelmelix.oil;
		// each must exist in fragment_discovery, or the cast view is null and the calls below
		// throw.
		mSubwayLayout = (RelativeLayout) mView
				.findViewById(com.alvebex.pltpsuper.R.id.rl_discovery_subway);
		mStationsLayout = (RelativeLayout) mView
				.findViewById(R.id.rl_discovery_stations_around);
		mTitle = (TextView) mView.findViewById(com.alvebex.pltpsuper.R.id.middleContent);
		mRightContent = (TextView) mView.findViewById(com.alvebex.pltpsuper.R.id.rightContent);
		// INVISIBLE hides the right header slot but keeps its layout space, unlike GONE.
		mRightContent.setVisibility(View.INVISIBLE);
		mTitle.setText(R.string.discoveryfragment_titile);
		mRoadLayout.setOnClickListener(this);
		mSubwayLayout.setOnClickListener(this);
		mStationsLayout.setOnClickListener(this);

		locationManager = LocationManager.getInstance();
	}

	@Override
	public void onClick(View v) {
		// The row's view ID picks the destination; only the subway row builds its Intent here,
		// while the other two rows go through GoodsStationUtils helpers.
		switch (v.getId()) {
		case R.id.rl_discovery_Surrounding_traffic:
			GoodsStationUtils.enterToHighWayInfo(getActivity());
			break;
		case com.alvebex.pltpsuper.R.id.rl_discovery_subway:
			getActivity().startActivity(
					new Intent(getActivity(), SubwayActivity.class));
			break;
		case R.id.rl_discovery_stations_around:
			GoodsStationUtils.intoGoodStationAround(getActivity());
			break;
		default:
			break;
		}
		// This runs after the switch for every click, requesting one slide-in-from-right,
		// out-to-left transition after the chosen case's call.
		getActivity().overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}
}
