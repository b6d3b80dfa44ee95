/*
 * Drives HighWayListActivity and the IntercityTrafficInfoActivity it opens against the server held
 * by the StandIn rule. The tests cover obtaining the licence, listing and searching highways,
 * offline use with and without a cached list, refused and stale licences, and a segment's traffic.
 * Some state lives outside the screen: the static ProtocolDef.cache, the "highway_city"
 * preferences, the latest toast and the server's log and store. setUp resets the licence and sets
 * the phone state before each test. The helpers open a fresh screen, lay out the expandable list
 * so its row texts can be read, and report whether the no-data view is showing.
 */
package com.alvebex.pltpsuper.highway.activity;

import static com.alvebex.pltpsuper.login.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.ext_widget.ClearEditText;
import com.alvebex.pltpsuper.highway.protocrol.ProtocolDef;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The traffic-service licence, the intercity highway list and its search, a segment's traffic. */
@RunWith(RobolectricTestRunner.class)
public class HighWayListActivityTest {

    /**
     * Supplies standIn.server, whose request log and store the tests inspect.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The application context, used here for system services, preferences and string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); each call replaces it with a new activity, so earlier references go stale.
     */
    private HighWayListActivity screen;

    @Before
    public void setUp() {
        // ProtocolDef.cache is static and outlives a test, so the licence is cleared to make every
        // test obtain its own.
        ProtocolDef.cache.strLicense = null;
        // The grant lets the screen read the subscriber id that imsi() sets on the shadow
        // TelephonyManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The default subscriber id, which the first test expects to find verbatim in the register
        // request.
        imsi("460001234567890");
    }

    private void imsi(String imsi) {
        // A null argument leaves the screen with no subscriber id, which is the case that
        // withoutAnImsiTheWifiAddressRegisters tests.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
    }

    private void offline() {
        // With no active network info the screen treats the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void open() {
        // setup() runs create, start and resume, so the screen's requests begin before this
        // returns.
        screen = Robolectric.buildActivity(HighWayListActivity.class).setup().get();
    }

    private ExpandableListView list() {
        return (ExpandableListView) screen.findViewById(R.id.listview);
    }

    /** The texts of the list's rows as laid out (groups "id-name", expanded segments). */
    private String rows() {
        // Idling the main looper first lets posted adapter updates reach the list before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = list();
        // The list is measured and laid out by hand so that child views exist. Only rows that fit
        // in 480x1600 become children, which is enough for the few rows these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        StringBuilder rows = new StringBuilder();
        // Joins each laid-out row's R.id.content text with "|". Two groups give "G1-京哈高速|G2-京沪高速",
        // and an empty list gives "".
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i == 0 ? "" : "|").append(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText());
        }
        return rows.toString();
    }

    private boolean noData() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles before reading, so a refusal that arrives on the main looper has already toggled
        // the view.
        return screen.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE;
    }

    private void search(String text) {
        ((ClearEditText) screen.findViewById(R.id.filter_edit)).setText(text);
        // The query is applied only when the search button is clicked, not when the text is set.
        screen.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void theLicenceIsObtainedAndTheHighwaysAreListedAndSearched() {
        open();
        // Waits for the two groups the server lists, because the licence and the list arrive
        // asynchronously.
        Await.until("the highway list", () -> list().getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("G1-京哈高速|G2-京沪高速", rows());
        // The licence request carries the subscriber id set in setUp.
        assertTrue(standIn.server.log().contains("request /highway/register imsi=460001234567890"));
        // The obtained licence is both cached statically and stored under "license" in
        // "highway_city".
        assertEquals(ProtocolDef.cache.strLicense, app.getSharedPreferences("highway_city", 0).getString("license", null));
        assertTrue(standIn.server.store.highwayLicences.containsKey(ProtocolDef.cache.strLicense));

        // The lower-case "g2" still matches the "G2" group.
        search("g2");
        Await.until("the search", () -> "G2-京沪高速".equals(rows()));
        search("G9");
        // A query with no match empties the list and toasts no_search_data_tips.
        Await.until("no match", () -> "".equals(rows()));
        assertEquals(app.getString(R.string.no_search_data_tips), ShadowToast.getTextOfLatestToast());
        ((ClearEditText) screen.findViewById(R.id.filter_edit)).setText("");
        // Clearing the field brings back both groups without a click on the search button.
        assertEquals("G1-京哈高速|G2-京沪高速", rows());
    }

    @Test
    public void withoutAnImsiTheWifiAddressRegisters() {
        // With no subscriber id, the screen must derive the id it registers with from something
        // else.
        imsi(null);
        open();
        Await.until("the licence", () -> ProtocolDef.cache.strLicense != null && !ProtocolDef.cache.strLicense.isEmpty());
        // The derived id starts with "500" and contains no colon.
        assertTrue(ProtocolDef.cache.IMSI.startsWith("500") && !ProtocolDef.cache.IMSI.contains(":"));
    }

    @Test
    public void offlineTheCachedListIsShownAndWithoutACacheTheNoDataView() {
        // Offline from the start with nothing cached, the screen toasts network_closed_tips and
        // shows the no-data view.
        offline();
        open();
        assertEquals(app.getString(R.string.network_closed_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(noData());

        app.getSharedPreferences("highway_city", 0).edit()
                .putString("list", "[{\"id\":\"G5\",\"name\":\"京昆高速\",\"sename\":\"北京-昆明\",\"segmentlist\":[]}]").commit();
        // A list stored under "list" in "highway_city" is shown when offline. Its one highway has
        // an empty segmentlist, so the result is a single row.
        open();
        assertEquals("G5-京昆高速", rows());
    }

    @Test
    public void aRefusedLicenceShowsTheNoDataViewAndAStaleOneTheBusyTip() {
        // The server refuses the licence for this id. The refusal ends in the no-data view and the
        // network_closed_tips toast.
        imsi("12345");
        open();
        Await.until("the refusal", () -> noData());
        assertEquals(app.getString(R.string.network_closed_tips), ShadowToast.getTextOfLatestToast());

        // The static licence is cleared so the screen falls back to "LIC-OLD" from preferences.
        // That licence ends in the traffic_isbusy toast and the no-data view.
        ProtocolDef.cache.strLicense = null;
        app.getSharedPreferences("highway_city", 0).edit().putString("license", "LIC-OLD").commit();
        open();
        Await.until("the busy tip", () -> app.getString(R.string.traffic_isbusy).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(noData());
    }

    /**
     * Expands a group, checks that the expected segment text is among the rows, clicks that row
     * and builds the traffic screen from the intent it starts.
     */
    private IntercityTrafficInfoActivity segment(int group, String expected) {
        list().expandGroup(group);
        assertTrue(rows().contains(expected));
        // Index group + 1 is the group's first child only while every earlier group is collapsed.
        // For group 1 after collapsing group 0, the headers sit at 0 and 1 and the child at 2.
        View row = list().getChildAt(group + 1).findViewById(R.id.secondParent);
        row.performClick();
        // The peek does not consume the intent; getNextStartedActivity on the next line does.
        Await.until("the segment's traffic", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(IntercityTrafficInfoActivity.class, next).setup().get();
    }

    @Test
    public void aSegmentShowsItsCongestionOrThatItFlows() {
        open();
        Await.until("the highway list", () -> list().getExpandableListAdapter().getGroupCount() == 2);
        IntercityTrafficInfoActivity info = segment(0, "北京-天津（京津段）");
        // The title joins the highway id with the segment's start and end.
        assertEquals("G1-北京-天津", text(info, R.id.appTitle));
        ListView jams = (ListView) info.findViewById(R.id.traffic_detail_listview2);
        // A congested segment shows its second list with two entries, and the first list holds
        // three.
        assertEquals(View.VISIBLE, jams.getVisibility());
        assertEquals(2, jams.getAdapter().getCount());
        assertEquals(3, ((ListView) info.findViewById(R.id.traffic_detail_listview)).getAdapter().getCount());

        // Collapsing group 0 puts group 1's first child at index 2, which is what segment()
        // expects.
        list().collapseGroup(0);
        info = segment(1, "天津-济南（津沧段）");
        // A segment with no congestion reports "全程畅通" instead.
        assertEquals("全程畅通", text(info, R.id.traffic_detail_content));
        info.findViewById(R.id.traffic_status_updateTime_layout).performClick();
        // Tapping the update-time row reveals traffic_frame_layout.
        assertEquals(View.VISIBLE, info.findViewById(R.id.traffic_frame_layout).getVisibility());

        offline();
        // The same row at index 2, tapped while offline, only toasts set_network_enable.
        list().getChildAt(2).findViewById(R.id.secondParent).performClick();
        assertEquals(app.getString(R.string.set_network_enable), ShadowToast.getTextOfLatestToast());
    }
}
