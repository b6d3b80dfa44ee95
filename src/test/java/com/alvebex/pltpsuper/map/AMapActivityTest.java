/*
 * Drives AMapActivity under Robolectric. Each test starts it through a static entry point, either
 * AMapActivity.activeView or GoodsStationUtils.enterToHighWayInfo, called on a plain host
 * activity. follow() then builds the screen from the intent that call recorded. Location and
 * connectivity are set before the screen is built, through the shadows of LocationManager and
 * ConnectivityManager or through DeviceLocation. The assertions read the map's on-screen markers,
 * its camera target and traffic flag, view visibilities and the latest toast.
 */
package com.alvebex.pltpsuper.map;

import static com.alvebex.pltpsuper.login.AccountScreens.press;
import static com.alvebex.pltpsuper.login.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.DeviceLocation;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.highway.activity.HighWayListActivity;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.pelmelix.pltpsuper.map_highway.traffic.GoodsStationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The map screen with its markers, its traffic layer, the GPS tip, relocating and the highway shortcut. */
@RunWith(RobolectricTestRunner.class)
public class AMapActivityTest {

    /**
     * Host activity whose shadow records the intents it starts; its only use is to launch the
     * screen under test.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Consumes the host's next recorded intent, so it must follow exactly one call that started an
     * activity from the host. The intent is then taken through the full create, start and resume
     * lifecycle.
     */
    private AMapActivity follow() {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(AMapActivity.class, next).setup().get();
    }

    /**
     * Reaches the AMap behind the layout's map view, so tests can read its markers, camera and
     * traffic state.
     */
    private static AMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.map)).getMap();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void theMarkersAreShownWithTheirInfoWindow() {
        ArrayList<VehicleMarker> markers = new ArrayList<VehicleMarker>();
        // A vehicle at 0,0 gets no marker. Of these two vehicles only the second is drawn, which
        // is why one marker is expected below.
        markers.add(new VehicleMarker(0, 0, "京B00000", "没有位置", "1700000000000"));
        markers.add(new VehicleMarker(39.9, 116.4, "京A12345", "北京市朝阳区", "1700000000000"));
        AMapActivity.activeView(from, "地图展示", markers, false);
        AMapActivity screen = follow();

        List<Marker> shown = map(screen).getMapScreenMarkers();
        assertEquals(1, shown.size());
        Marker marker = shown.get(0);
        assertEquals("京A12345", marker.getTitle());
        // The snippet joins the address and a formatted time with ###. Only its start is compared,
        // so the tail of the time text is left unchecked.
        assertTrue(marker.getSnippet().startsWith("北京市朝阳区###2023-11-1"));
        assertTrue(marker.isInfoWindowShown());
        // The info window's snippet view shows only the address part, the text before ###.
        View window = screen.findViewById(R.id.map).findViewById(R.id.snippet);
        assertEquals("北京市朝阳区", ((TextView) window).getText().toString());
        // With this title the traffic controls stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.traffic_layout).getVisibility());
        // The top bar's left view closes the screen.
        screen.findViewById(R.id.leftView).performClick();
        assertTrue(screen.isFinishing());

        // A blank title starts nothing, so the host records no further intent.
        AMapActivity.activeView(from, " ", markers, false);
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void withoutAPositionThePhoneIsLocatedAndShownWithItsAddress() throws Exception {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        address.setAddressLine(0, "上海市黄浦区人民大道");
        // Fixes the phone's coordinates and address for the screen to pick up; this must happen
        // before the screen is built.
        DeviceLocation.set(RuntimeEnvironment.getApplication(), 31.23, 121.47, address);

        // With an empty marker list the screen falls back to the phone's own position. That
        // position arrives later, hence the wait below.
        AMapActivity.activeView(from, "地图展示", new ArrayList<VehicleMarker>(), false);
        final AMapActivity screen = follow();

        Await.until("my position", () -> !map(screen).getMapScreenMarkers().isEmpty());
        Marker marker = map(screen).getMapScreenMarkers().get(0);
        assertEquals("我的位置", marker.getTitle());
        assertTrue(marker.getSnippet().startsWith("上海市黄浦区###"));
    }

    @Test
    public void theHomeTrafficMapTogglesTrafficShowsTheGpsTipAndOpensTheHighways() {
        // GPS being off is what makes the tip bar show when the screen opens.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GoodsStationUtils.enterToHighWayInfo(from);
        AMapActivity screen = follow();
        assertEquals("实时路况", text(screen, R.id.tv_top_bar_title));
        // The real-time traffic entry opens with the traffic layer already on.
        assertTrue(map(screen).isTrafficEnabled());
        View gpsTip = screen.findViewById(R.id.gps_tips_layout);
        assertEquals(View.VISIBLE, gpsTip.getVisibility());
        press(screen, R.id.gps_tips_layout);
        assertEquals(View.GONE, gpsTip.getVisibility());

        // Each tap on the traffic icon flips the layer and toasts. Switching it back on while GPS
        // is still off toasts no_open_gps_tips, not a traffic message.
        press(screen, R.id.traffic_status_img);
        assertFalse(map(screen).isTrafficEnabled());
        assertEquals(string(R.string.traffic_status_closed), ShadowToast.getTextOfLatestToast());
        press(screen, R.id.traffic_status_img);
        assertTrue(map(screen).isTrafficEnabled());
        assertEquals(string(R.string.no_open_gps_tips), ShadowToast.getTextOfLatestToast());

        press(screen, R.id.traffic_status_highway);
        // The highway button starts HighWayListActivity from the map screen itself, not from the
        // host.
        assertEquals(HighWayListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void relocatingWithoutGpsAndNetworkRecentresOnTheVehicle() {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so opening the screen already toasts
        // network_closed_tips.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ArrayList<VehicleMarker> markers = new ArrayList<VehicleMarker>();
        markers.add(new VehicleMarker(39.9, 116.4, "京A12345", "北京市朝阳区", "1700000000000"));
        AMapActivity.activeView(from, "实时路况", markers, true);
        AMapActivity screen = follow();
        assertEquals(string(R.string.network_closed_tips), ShadowToast.getTextOfLatestToast());

        // Moves the camera away first, so that the recentring done by the relocate tap can be
        // observed.
        map(screen).moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30, 100)));
        // With neither GPS nor network, relocating toasts no_network_gps and brings the camera
        // back to the single vehicle at 39.9, 116.4. The 0.01 tolerance allows for rounding of the
        // camera target.
        press(screen, R.id.traffic_orginal_location);
        assertEquals(string(R.string.no_network_gps), ShadowToast.getTextOfLatestToast());
        assertEquals(39.9, map(screen).getCameraPosition().target.latitude, 0.01);
        assertEquals(116.4, map(screen).getCameraPosition().target.longitude, 0.01);
    }
}
