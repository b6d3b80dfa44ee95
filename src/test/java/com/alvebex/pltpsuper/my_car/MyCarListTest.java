/*
 * Exercises tab 车辆 of MainActivity: the vehicle list, its paging footer, the empty and error
 * views, plate search, map mode and deleting. Each is checked against user 101's data on the
 * server reached through standIn. The static helpers open the tab, count and draw rows, and tap
 * row menu items; DriverInfoTest and VehicleInfoTest reuse them to reach their screens. Rows come
 * from the server asynchronously, so the tests wait with Await for the expected view or row count
 * before tapping or asserting.
 */
package com.alvebex.pltpsuper.my_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The vehicles of tab 车辆, searched, shown on the map and deleted, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyCarListTest extends AccountScreens {

    /** Taps tab 车辆. */
    static MainActivity carTab(MainActivity main) {
        tapTab(main, 1);
        return main;
    }

    static MainActivity carTab() {
        // Logs OWNER in through the home screen, then switches to the tab.
        return carTab(homeLoggedIn(OWNER));
    }

    /** The stand-in's vehicle of user 101 whose field has the value. */
    static JSONObject vehicle(StandIn standIn, String field, String value) {
        // Scans user 101's vehicles in order and returns the first whose field equals the value,
        // or null when none does. The field name is passed in, so the same lookup serves ids and
        // plates.
        for (Object item : standIn.server.store.userById("101").getJSONArray("vehicles")) {
            if (value.equals(((JSONObject) item).getString(field))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.alv_car_list);
    }

    static int rows(MainActivity main) {
        return rows(list(main));
    }

    /** Row i as the list draws it. */
    static View row(MainActivity main, int i) {
        return row(list(main), i);
    }

    static void tapMenu(MainActivity main, int i, int item) {
        // Clicks the menu view inside the drawn row, then idles the main looper. That way any
        // dialog, toast or started activity the click posts exists before the caller asserts.
        row(main, i).findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Marker> markers(MainActivity main) {
        // Markers of the tab's own map-mode view, mv_map_mode, not of AMapActivity.
        return ((MapView) main.findViewById(R.id.mv_map_mode)).getMap().getMapScreenMarkers();
    }

    @Test
    public void theTabListsMyVehiclesWithDriverAndPosition() {
        MainActivity main = carTab();
        Await.until("the vehicles", () -> rows(main) == 3);
        View located = row(main, 0);
        assertEquals("京A12345", text(located, R.id.txt_car_no));
        assertEquals("空闲", text(located, R.id.txt_car_state));
        assertEquals("司机:李四 13900000021", text(located, R.id.txt_driver_info));
        assertEquals("位置:北京市东城区长安街", text(located, R.id.txt_position));
        // Row 2 has no driver and shows 未绑定 with a leading space.
        assertEquals(" 未绑定", text(row(main, 2), R.id.txt_driver_status));
        assertTrue(main.findViewById(R.id.alv_car_list).isShown());
    }

    @Test
    public void theFooterLoadsTheNextPageUntilTheLast() {
        JSONArray vehicles = standIn.server.store.userById("101").getJSONArray("vehicles");
        // Nine copies of vehicle 2, each with its own id and plate, bring user 101 to twelve
        // vehicles.
        for (int i = 0; i < 9; i++) {
            JSONObject more = (JSONObject) vehicles.getJSONObject(2).clone();
            more.put("vehicleId", "50" + i);
            more.put("vehicleNo", "津D1000" + i);
            vehicles.add(more);
        }
        MainActivity main = carTab();
        // The first page holds ten rows, so the footer's load fetches the remaining two.
        Await.until("the first page", () -> rows(main) == 10);
        loadMore(list(main));
        Await.until("the second page", () -> rows(main) == 12);
        // Row 11 is the ninth copy, i = 8, hence plate 津D10008.
        assertEquals("津D10008", text(row(main, 11), R.id.txt_car_no));
        // Loading past the last page only toasts and leaves the count at 12.
        loadMore(list(main));
        assertEquals("亲,已经没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(main));
    }

    @Test
    public void anOwnerWithoutVehiclesIsOfferedToAddOneAndAFailedLoadShowsTheError() {
        // User 121 has no vehicles, so the tab offers the add button with no_result_tip.
        MainActivity empty = carTab(homeLoggedIn("{\"id\":\"121\",\"phone\":\"13900000021\"}"));
        Await.until("the no-vehicle view", () -> empty.findViewById(R.id.btn_add_car).isShown());
        assertEquals(empty.getString(R.string.no_result_tip), text(empty.getWindow().getDecorView(), R.id.txt_no_result_tip));

        MainActivity failed = homeLoggedIn(OWNER);
        // Stops the server after login but before the tab loads, so the list request fails and the
        // error view shows load_error with an empty argument.
        standIn.server.stop();
        carTab(failed);
        Await.until("the error view", () -> failed.findViewById(R.id.ll_result_not_found).isShown());
        assertEquals(failed.getString(R.string.load_error, ""), text(failed.getWindow().getDecorView(), R.id.txt_no_result_tip));
        assertFalse(failed.findViewById(R.id.btn_add_car).isShown());
        // Tapping the error view starts no activity.
        press(failed, R.id.ll_result_not_found);
        assertEquals(null, shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void aPlateFiltersTheListAndAnUnknownOneIsNotFound() {
        MainActivity main = carTab();
        Await.until("the vehicles", () -> rows(main) == 3);
        // Searching with an empty keyword only toasts and sends nothing.
        press(main, R.id.btn_search);
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        // 京B matches only one of the three plates.
        type(main, R.id.et_keyword, "京B");
        press(main, R.id.btn_search);
        Await.until("the filtered list", () -> rows(main) == 1);
        assertEquals("京B54321", text(row(main, 0), R.id.txt_car_no));

        type(main, R.id.et_keyword, "沪");
        press(main, R.id.btn_search);
        Await.until("the not-found view", () -> main.findViewById(R.id.ll_result_not_found).isShown());
        // A keyword with no match fills no_search_not_found with that keyword.
        assertEquals(main.getString(R.string.no_search_not_found, "沪"), text(main.getWindow().getDecorView(), R.id.txt_no_result_tip));
        // Clearing the keyword brings back the whole list.
        press(main, R.id.btn_input_del);
        Await.until("the whole list again", () -> rows(main) == 3 && main.findViewById(R.id.alv_car_list).isShown());
    }

    @Test
    public void theMapShowsTheLocatedVehiclesAndOneVehicleWithoutPositionIsRefused() {
        MainActivity main = carTab();
        Await.until("the vehicles", () -> rows(main) == 3);
        CheckBox mapMode = (CheckBox) main.findViewById(R.id.ck_switch_mode);
        // Switching to map mode requests S330004 positions. The logged request lists only vehicle
        // 401, the one with a position.
        mapMode.performClick();
        Await.until("the positions", () -> logged("answer ", "\"servCode\":\"S330004\""));
        // Idles the looper so the markers built from the answer are on the map before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("request S330004", "\"vehicleIdS\":[\"401\"]"));
        assertTrue(main.findViewById(R.id.mv_map_mode).isShown());
        assertEquals(1, markers(main).size());
        assertEquals("京A12345", markers(main).get(0).getTitle());
        assertTrue(markers(main).get(0).getSnippet().startsWith("北京市东城区长安街###"));
        assertEquals(39.915, markers(main).get(0).getPosition().latitude, 1e-6);

        mapMode.performClick();
        assertTrue(main.findViewById(R.id.alv_car_list).isShown());
        // Row 2 has no position, so its map item is refused with a toast and the map stays hidden.
        tapMenu(main, 2, R.id.rdo_menu_map);
        assertEquals("该车辆未定位", ShadowToast.getTextOfLatestToast());
        assertFalse(main.findViewById(R.id.mv_map_mode).isShown());
        // Row 0's map item switches to map mode showing only that vehicle, at longitude 116.404.
        tapMenu(main, 0, R.id.rdo_menu_map);
        Await.until("the vehicle on the map", () -> main.findViewById(R.id.mv_map_mode).isShown());
        assertEquals(1, markers(main).size());
        assertEquals(116.404, markers(main).get(0).getPosition().longitude, 1e-6);
    }

    @Test
    public void deletingAsksFirstAndACertifiedVehicleStays() {
        MainActivity main = carTab();
        Await.until("the vehicles", () -> rows(main) == 3);
        // Row 1 is certified. The confirm dialog still appears, but once it is accepted the delete
        // is refused; the toast text ends in a space.
        tapMenu(main, 1, R.id.rdo_menu_del);
        assertEquals("您确认要删除该车辆吗？", tip());
        ok();
        assertEquals("认证通过或正在认证车辆不可以删除 ", ShadowToast.getTextOfLatestToast());

        // Row 2 is deleted both from the list and from the store, which goes from three vehicles
        // to two.
        tapMenu(main, 2, R.id.rdo_menu_del);
        ok();
        Await.until("the row to go", () -> rows(main) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, standIn.server.store.userById("101").getJSONArray("vehicles").size());
    }
}
