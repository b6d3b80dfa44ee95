/*
 * Tests the goods search screen against the StandIn server through AccountScreens. awaitSearch
 * advances the main looper until the progress view is gone, and rows are then read as text from
 * views built through the list's adapter. City and vehicle-length choices are fed back with
 * receiveResult, as the chooser screens would return them, and the request log shows what each
 * search sent. Calls are checked through the dial intent and the content provider's FindGoodsCall
 * table, and the last test also uses the provider directly.
 */
package com.alvebex.pltpsuper.findgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.DeviceLocation;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.my_car.VehicleSelectActivity;
import com.alvebex.pltpsuper.net.business.UserManager;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Find goods: the search with its filters and cities, calling a shipper, the call records, the provider. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest extends AccountScreens {

    @Test
    public void searchesFromTheCurrentCityThenByVehicleLength() {
        // Setting the device's city to 苏州市 makes it the origin of the first search.
        FindGoodsActivity goods = goodsIn("江苏省", "苏州市", 31.3, 120.6);
        assertEquals("最新货源", text(goods, R.id.tv_top_bar_title));
        assertEquals("苏州市", text(goods, R.id.fromKeyWord));
        awaitSearch(goods);
        // rows gives the first row as origin→destination with its remark, then only the
        // destinations of the later rows.
        assertEquals("苏州市→北京市 纺织品10吨 上海市 深圳市", rows(goods));
        // The call time is shown as relative text, so only its suffix is stable.
        assertTrue(text(row(goods, 0), R.id.callingTime).endsWith("分钟前"));

        goods.findViewById(R.id.carLength).performClick();
        Intent select = shadowOf(goods).getNextStartedActivity();
        assertEquals(VehicleSelectActivity.class.getName(), select.getComponent().getClassName());
        // The length chooser is started with the extras id=12 and from=goods. The result goes back
        // with request code 555 and the value under the key resault, spelled as the screen reads
        // it.
        assertEquals(12, select.getIntExtra("id", 0));
        assertEquals("goods", select.getStringExtra("from"));
        shadowOf(goods).receiveResult(select, 555, new Intent().putExtra("resault", "9.6"));
        // The chosen length is shown with its 米 unit and starts a new search, whose answer has one
        // row fewer.
        assertEquals("9.6米", text(goods, R.id.carLength));
        awaitSearch(goods);
        assertEquals("苏州市→北京市 纺织品10吨 上海市", rows(goods));
        // Both the length and the origin city code 3205 must appear in a logged search request.
        assertTrue(logged("request /cargo/search/ ", "\"vehicleLength\":\"9.6\"") && logged("request /cargo/search/ ", "\"originCode\":\"3205\""));

        // in 石家庄, the home screen's fix gives the search that city's own code
        FindGoodsActivity there = goodsIn("河北省", "石家庄市", 38.04, 114.51);
        awaitSearch(there);
        assertTrue(logged("request /cargo/search/ ", "\"originCode\":\"1301\""));
        // a name that spans two of the reader's 1024-byte reads is read whole
        assertEquals(2110, UserManager.getInstance().getCode("辽阳市").getId());
    }

    @Test
    public void theChosenDestinationTakesEffectOnTheNextSearch() {
        // With no position set, the origin shows 北京市.
        FindGoodsActivity goods = open();
        assertEquals("北京市", text(goods, R.id.fromKeyWord));
        assertEquals("北京市→上海市 日用百货8吨，求9.6米厢车 广州市 南京市", rows(goods));

        goods.findViewById(R.id.toKeyWord).performClick();
        Intent choose = shadowOf(goods).getNextStartedActivity();
        // The destination chooser is started with type 10002, and the same intent builds the
        // SelectedCitiesActivity under test.
        assertEquals(10002, choose.getIntExtra("type", 0));
        SelectedCitiesActivity cities = Robolectric.buildActivity(SelectedCitiesActivity.class, choose).setup().get();
        assertEquals("选择目的地", text(cities, R.id.tv_top_bar_title));
        ListView tree = (ListView) cities.findViewById(R.id.treeview);
        assertEquals("目的地不限", ((Element) tree.getItemAtPosition(0)).getName());
        // The first entry, the unrestricted destination, starts out marked as selected.
        assertEquals(View.VISIBLE, tree.getAdapter().getView(0, null, tree).findViewById(R.id.selectedImg).getVisibility());
        // Clicks at tree positions 9 and 10 pick 上海市; the title's right content then returns it
        // with its prefix and the code 3101.
        tree.performItemClick(null, 9, 9);
        tree.performItemClick(null, 10, 10);
        cities.findViewById(R.id.rightContent).performClick();
        assertTrue(cities.isFinishing());
        Intent chosen = shadowOf(cities).getResultIntent();
        assertEquals("沪 上海市", chosen.getStringExtra(FindGoodsActivity.SELECT_CITY_BUNDLE));
        assertEquals("3101", chosen.getStringExtra(FindGoodsActivity.SELECT_CITYCODE_BUNDLE));

        // Receiving the chosen city updates the destination label but sends no search; only the
        // search button does.
        int searches = searches();
        shadowOf(goods).receiveResult(choose, shadowOf(cities).getResultCode(), chosen);
        assertEquals("沪 上海市", text(goods, R.id.toKeyWord));
        assertEquals(searches, searches());
        goods.findViewById(R.id.btn_search).performClick();
        awaitSearch(goods);
        assertEquals("北京市→上海市 日用百货8吨，求9.6米厢车", rows(goods));
    }

    @Test
    public void noGoodsOnARouteShowTheEmptyView() {
        // The destination code 4403 has no goods in the server's answer, so the list is empty and
        // the no-data view shows.
        FindGoodsActivity goods = searchWithCity(R.id.toKeyWord, "粤 深圳市", "4403");
        assertEquals("", rows(goods));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.noDataRl).getVisibility());
    }

    @Test
    public void callingAShipperDialsAndLogsTheCall() {
        FindGoodsActivity goods = open();
        // The call-record button stays hidden while no call has been logged.
        assertEquals(View.GONE, goods.findViewById(R.id.rightContent).getVisibility());
        Dialog dialog = callDialog(goods, 0);
        assertEquals("联系货主", text(dialog, R.id.tv_dialog_title));
        assertEquals("来自：已认证用户\n电话:13900000001\n发货人信息已认证", text(dialog, R.id.tv_vehile_status));
        // Confirming dials through ACTION_DIAL and logs the phone in the FindGoodsCall table.
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertDialed(goods, "13900000001");
        assertEquals("13900000001", calls());

        FindGoodsActivity again = open();
        // The button appears only after the new screen checks the call table, so it is polled.
        Await.until("the call-record button", () -> again.findViewById(R.id.rightContent).getVisibility() == View.VISIBLE);
        assertEquals("通话记录", text(again, R.id.rightContent));
    }

    @Test
    public void anUnverifiedShipperWithoutAPhoneIsListedWithAWarning() {
        FindGoodsActivity goods = searchWithCity(R.id.fromKeyWord, "苏 苏州市", "3205");
        assertEquals("苏州市→北京市 纺织品10吨 上海市 深圳市", rows(goods));
        Dialog dialog = callDialog(goods, 1);
        assertEquals("来自：未认证用户\n电话:\n发货人信息未认证，请认真核查", text(dialog, R.id.tv_vehile_status));
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        // Cancelling starts no dial and logs no call.
        assertNull(shadowOf(goods).getNextStartedActivity());
        assertEquals("", calls());
    }

    @Test
    public void theCallRecordsListTheLatestCallFirstAndRedial() throws Exception {
        FindGoodsActivity goods = open();
        callDialog(goods, 0).findViewById(R.id.btn_dialog_ok).performClick();
        // The short sleeps give each call a distinct CALLING_TIME, so the newest-first order is
        // fixed.
        Thread.sleep(5);
        callDialog(goods, 1).findViewById(R.id.btn_dialog_ok).performClick();
        Thread.sleep(5);
        callDialog(goods, 0).findViewById(R.id.btn_dialog_ok).performClick();
        // Three calls to two numbers leave two records, with the repeated number first as the
        // latest call.
        assertEquals("13900000001 13900000002", calls());

        FindGoodsActivity again = open();
        Await.until("the call-record button", () -> again.findViewById(R.id.rightContent).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.rightContent).performClick();
        FindGoodsCallRecordActivity records = Robolectric.buildActivity(FindGoodsCallRecordActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("通话记录", text(records, R.id.tv_top_bar_title));
        ListView list = (ListView) records.findViewById(R.id.message_list);
        Await.until("the call records", () -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("13900000001", text(first, R.id.tv_phone_number));
        // A call made moments ago shows as 刚刚.
        assertEquals("刚刚", text(first, R.id.tv_dial_time));
        String before = calls();
        // Tapping the second record redials its number, and the call log stays the same
        // afterwards.
        list.performItemClick(null, 1, 1);
        assertDialed(records, "13900000002");
        assertEquals(before, calls());
    }

    @Test
    public void theProviderStoresGoodsAndCallsByTable() {
        ContentResolver resolver = app.getContentResolver();
        Uri goods = Uri.parse("content://com.alvebex.pltpsuper.pltp.provider/FindGoods");
        for (String to : new String[] { "上海市", "广州市" }) {
            ContentValues values = new ContentValues();
            values.put("GOODS_FROM", "北京市");
            values.put("GOODS_TO", to);
            values.put("CAR_LEN", 9.6);
            // Row ids start at 1 in a fresh database, so the two inserts return /1 and /2.
            assertEquals("content://com.alvebex.pltpsuper.pltp.provider/FindGoods/" + (to.equals("上海市") ? 1 : 2),
                    resolver.insert(goods, values).toString());
        }
        // The limit query parameter caps the rows; with _ID DESC, the one row left is the later
        // insert.
        Cursor limited = resolver.query(goods.buildUpon().appendQueryParameter("limit", "1").build(), null, null, null, "_ID DESC");
        assertEquals(1, limited.getCount());
        limited.moveToFirst();
        assertEquals("广州市", limited.getString(limited.getColumnIndexOrThrow("GOODS_TO")));
        limited.close();
        ContentValues longer = new ContentValues();
        longer.put("CAR_LEN", 13.0);
        assertEquals(1, resolver.update(goods, longer, "GOODS_TO = ?", new String[] { "广州市" }));
        // A delete with no selection removes both rows and returns their count, while the empty
        // call table returns 0.
        assertEquals(2, resolver.delete(goods, null, null));
        assertEquals(0, resolver.delete(Uri.parse("content://com.alvebex.pltpsuper.pltp.provider/FindGoodsCall"), null, null));
        // The provider's tables live in the pelmelix-pltp-goods.db database file.
        assertTrue(app.getDatabasePath("pelmelix-pltp-goods.db").exists());
    }

    /**
     * Opens the screen with a plain intent and waits for its first search to finish.
     */
    private static FindGoodsActivity open() {
        FindGoodsActivity goods = Robolectric.buildActivity(FindGoodsActivity.class,
                new Intent(ApplicationCache.instance(), FindGoodsActivity.class)).setup().get();
        awaitSearch(goods);
        return goods;
    }

    /** Searches again after the city screen, opened from the origin or destination, answered with the city. */
    private static FindGoodsActivity searchWithCity(int cityView, String city, String code) {
        FindGoodsActivity goods = open();
        goods.findViewById(cityView).performClick();
        // Answers the intent the city view started with RESULT_OK, as the city screen would.
        shadowOf(goods).receiveResult(shadowOf(goods).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(FindGoodsActivity.SELECT_CITY_BUNDLE, city).putExtra(FindGoodsActivity.SELECT_CITYCODE_BUNDLE, code));
        goods.findViewById(R.id.btn_search).performClick();
        awaitSearch(goods);
        return goods;
    }

    /** Puts the device in the city, starts the home screen (it takes the fix) and opens the goods search. */
    private FindGoodsActivity goodsIn(String province, String city, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        DeviceLocation.set(app, latitude, longitude, address);
        // MainActivity takes the device position and sets the current city, which the goods screen
        // opened afterwards reads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until("the current city", () -> city.equals(app.getCurrentCity()));
        return Robolectric.buildActivity(FindGoodsActivity.class, new Intent(main, FindGoodsActivity.class)).setup().get();
    }

    /** Waits until the search's answer is shown (the answer is handled half a second after it arrives). */
    private static void awaitSearch(Activity goods) {
        // Each poll advances the main looper's clock 100 ms so the delayed handling runs; the
        // search counts as done once the progress view is gone.
        View progress = goods.findViewById(R.id.progress);
        Await.until("the goods", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return progress.getVisibility() == View.GONE;
        });
    }

    /** The rows: the first as "from→to remark", the others by destination. */
    private static String rows(Activity goods) {
        ListView list = (ListView) goods.findViewById(R.id.goodsList);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(goods, i);
            rows.append(i == 0 ? text(row, R.id.goodsFrom) + "→" + text(row, R.id.goodsTo) + " " + text(row, R.id.goodsRemark)
                    : " " + text(row, R.id.goodsTo));
        }
        return rows.toString();
    }

    private static View row(Activity goods, int position) {
        ListView list = (ListView) goods.findViewById(R.id.goodsList);
        // A null convertView makes the adapter build a fresh view for the position, so rows that
        // are off screen can be read too.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the call icon of the row and gives the dialog it opens. */
    private static Dialog callDialog(Activity goods, int position) {
        // Idling lets the work the click posted show the dialog before the latest dialog is read.
        row(goods, position).findViewById(R.id.findGoodsCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void assertDialed(Activity screen, String phone) {
        // Takes the next started intent, so it must follow the tap that dialled.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    /** The logged calls' phones, latest call first. */
    private String calls() {
        // Ordered newest first by CALLING_TIME; the phones are joined with single spaces, giving
        // an empty string when no call was logged.
        Cursor cursor = app.getContentResolver().query(Uri.parse("content://com.alvebex.pltpsuper.pltp.provider/FindGoodsCall"),
                null, null, null, "CALLING_TIME DESC");
        StringBuilder phones = new StringBuilder();
        while (cursor.moveToNext()) {
            phones.append(phones.length() == 0 ? "" : " ").append(cursor.getString(cursor.getColumnIndexOrThrow("PHONE_NO")));
        }
        cursor.close();
        return phones.toString();
    }

    private int searches() {
        int searches = 0;
        for (String line : standIn.server.log()) {
            // Counts the search request lines in the server's log, so a step can be shown to send
            // no search.
            searches += line.startsWith("request /cargo/search/") ? 1 : 0;
        }
        return searches;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
