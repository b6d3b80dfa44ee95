/*
 * Drives the driver list, both on the home screen's driver tab and on MyDriverListActivity, under
 * Robolectric against the local server held by standIn, where owner 101 has five drivers. It
 * checks the rows, search, paging, the empty and error views and each row button. driverTab stores
 * a login in ApplicationCache before it builds MainActivity, so the screen's first load runs as
 * that user. rows, row and tap all find the list by R.id.al_driver_list, so the same helpers serve
 * both screens. The lists fill from network answers, so each check waits with Await.until, and
 * each new search or load is preceded by the inherited pause.
 */
package com.alvebex.pltpsuper.my_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.map.AMapActivity;
import com.alvebex.pltpsuper.map.VehicleMarker;
import com.alvebex.pltpsuper.my_car.DriverInfoActivity;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drivers of tab 司机 and of the older list screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DriverListTest extends AccountScreens {

    /** 李四, who has no drivers. */
    static final String DRIVER = "{\"id\":\"121\",\"synId\":\"521\",\"loginName\":\"13900000021\","
            + "\"phone\":\"13900000021\",\"name\":\"李四\",\"perCheckStatus\":\"0\",\"isDriver\":\"1\"}";

    /** Tab 司机 of the home screen, logged in with the stored login. */
    public static MainActivity driverTab(String login) throws InterruptedException {
        pause();
        // The login has to be stored before buildActivity, because setup starts the screen and its
        // first request as whichever user is stored at that moment.
        ApplicationCache.instance().setLoginBeanRspData(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the driver tab that the javadoc names; the list lives inside that tab's
        // fragment.
        tapTab(main, 2);
        return main;
    }

    public static int rows(Activity screen) {
        // Both screens use the id al_driver_list, which is why this takes any Activity and passes
        // its ListView to the inherited counter.
        return rows((ListView) screen.findViewById(R.id.al_driver_list));
    }

    /** Row i as the list draws it. */
    static View row(Activity screen, int i) {
        // The row view comes from the inherited row(ListView, int), so a test reads the fields as
        // the adapter binds them.
        return row((ListView) screen.findViewById(R.id.al_driver_list), i);
    }

    public static void tap(Activity screen, int row, int button) {
        // The button is looked up inside the given row, because every row has a button with the
        // same id.
        row(screen, row).findViewById(button).performClick();
        // Idling the main looper runs the work the click posted, such as a tip or a started
        // activity, before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabListsMyDriversAndSearchesByNameOrPhone() throws InterruptedException {
        // OWNER's account has five drivers on the server, so the whole list fits on the first
        // page.
        MainActivity main = driverTab(OWNER);
        Await.until("the drivers", () -> rows(main) == 5);
        View shared = row(main, 0);
        assertEquals("李四", text(shared, R.id.tv_driver_name));
        assertEquals("13900000021", text(shared, R.id.tv_driver_tel));
        assertEquals("京A12345", text(shared, R.id.tv_driver_vehile_no));
        // Row 0 shows the location icon. Row 2 hides that icon and shows the vehicle-status label
        // instead. Row 3 hides the label.
        assertTrue(shared.findViewById(R.id.iv_point_pic).getVisibility() == View.VISIBLE);
        View asked = row(main, 2);
        assertEquals(View.GONE, asked.findViewById(R.id.iv_point_pic).getVisibility());
        assertEquals(View.VISIBLE, asked.findViewById(R.id.tv_driver_vehile_no_status).getVisibility());
        assertEquals(View.GONE, row(main, 3).findViewById(R.id.tv_driver_vehile_no_status).getVisibility());

        pause();
        // The phone prefix 1390000002 matches four of the five drivers. The name 王 matches only
        // 王五. 周 matches none, which brings up the not-found text.
        type(main, R.id.filter_edit, "1390000002");
        press(main, R.id.btn_search);
        Await.until("the drivers of that phone", () -> rows(main) == 4);
        pause();
        type(main, R.id.filter_edit, "王");
        press(main, R.id.btn_search);
        Await.until("the one driver", () -> rows(main) == 1);
        assertEquals("王五", text(row(main, 0), R.id.tv_driver_name));
        pause();
        type(main, R.id.filter_edit, "周");
        press(main, R.id.btn_search);
        Await.until("the not-found view", () -> main.findViewById(R.id.ll_empty_driver).isShown());
        assertEquals("没有找到与“周”相关的司机", text(main.findViewById(R.id.ll_empty_loading), R.id.empty_container));
        // The search box stays visible on the not-found view, so a new search can still be typed.
        assertTrue(main.findViewById(R.id.filter_edit).isShown());
    }

    @Test
    public void moreThanAPageComesPageByPage() throws InterruptedException {
        // Adds eight copies of the fourth driver to owner 101's stored list, giving 5 + 8 = 13
        // drivers. The first page shows 10, and loadMore brings the remaining 3.
        JSONArray drivers = standIn.server.store.userById("101").getJSONArray("drivers");
        for (int i = 0; i < 8; i++) {
            // Cloning keeps every other field of driver 3, so the copies differ from it only in
            // driverId and mobile.
            JSONObject driver = (JSONObject) drivers.getJSONObject(3).clone();
            driver.put("driverId", "46" + i);
            // The copies get phones 13900000100 to 13900000107. The last one, i = 7, lands in row
            // 12, the final row after the second page.
            driver.put("mobile", "1390000010" + i);
            drivers.add(driver);
        }
        MainActivity main = driverTab(OWNER);
        Await.until("the first page", () -> rows(main) == 10);
        pause();
        loadMore((ListView) main.findViewById(R.id.al_driver_list));
        Await.until("the second page", () -> rows(main) == 13);
        assertEquals("13900000107", text(row(main, 12), R.id.tv_driver_tel));
    }

    @Test
    public void noDriverShowsTheAddViewAndAFailedListTheErrorView() throws InterruptedException {
        MainActivity main = driverTab(DRIVER);
        // DRIVER's account has no drivers, so the empty view shows and the list's top bar stays
        // hidden.
        Await.until("the empty view", () -> main.findViewById(R.id.ll_empty_driver).isShown());
        assertFalse(main.findViewById(R.id.ll_listview_top).isShown());
        press(main, R.id.btn_insert_driver);
        // The add button starts DriverInfoActivity with key 添加 rather than opening an existing
        // driver.
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(DriverInfoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("添加", add.getStringExtra("key"));

        // With the server stopped, the next load fails. The screen must then show the error view,
        // not the empty view.
        standIn.server.stop();
        MainActivity offline = driverTab(OWNER);
        Await.until("the error view", () -> offline.findViewById(R.id.ll_empty_error).isShown());
    }

    @Test
    public void aDriverInTransportOrOfAFamiliarVehicleCannotBeDeletedNorItsVehicleShown() throws InterruptedException {
        MainActivity main = driverTab(OWNER);
        Await.until("the drivers", () -> rows(main) == 5);
        // Row 2 is bound to a familiar vehicle and row 1 is in transport. Both refusals come as
        // tips, and the log shows that no delete request S410003 was sent.
        tap(main, 2, R.id.btn_driver_delete);
        assertEquals("司机已绑定您的熟车，不能删除。", tip());
        tap(main, 1, R.id.btn_driver_delete);
        assertEquals("此司机正在运输，不能删除！", tip());
        assertFalse(logged("request S410003", ""));
        // Editing the vehicle gives different tips: row 2's vehicle must be viewed on the website,
        // and row 3 has no vehicle bound.
        tap(main, 2, R.id.btn_driver_vehile_edit);
        assertEquals("司机已经绑定了您的熟车,请在网站查看车辆详情。", tip());
        tap(main, 3, R.id.btn_driver_vehile_edit);
        assertEquals("司机没有绑定车辆，请在“我的车辆”中绑定！", tip());
    }

    @Test
    public void aSharingDriverIsShownOnTheMapAndOthersGetAHint() throws InterruptedException {
        MainActivity main = driverTab(OWNER);
        Await.until("the drivers", () -> rows(main) == 5);
        // Row 0 shares its position, so the tap starts AMapActivity with one VehicleMarker built
        // from that driver. The marker carries the driver's latitude, the phone as title and the
        // address as content.
        tap(main, 0, R.id.btn_driver_map);
        // The start is awaited because the position arrives through a request.
        Await.until("the map", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(AMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("地图展示", map.getStringExtra("title"));
        @SuppressWarnings("unchecked")
        VehicleMarker marker = ((List<VehicleMarker>) map.getSerializableExtra("vehicleMarkerList")).get(0);
        assertEquals(39.915, marker.Lat, 1e-6);
        assertEquals("13900000021", marker.Title);
        assertEquals("北京市东城区长安街", marker.Content);

        tap(main, 1, R.id.btn_driver_map);
        // Row 1's tip is awaited because it follows a position request. Row 2, whose driver does
        // not share, gets its tip at once.
        awaitTip("当前没有位置信息，无法定位！");
        tap(main, 2, R.id.btn_driver_map);
        assertEquals("司机没用同意分享位置，请在我的车辆中，选择车辆绑定此司机！", tip());
    }

    @Test
    public void theOlderListScreenListsTheDriversOrTheEmptyPage() {
        // The older screen also reads the stored login when it starts, so the login is set before
        // open.
        ApplicationCache.instance().setLoginBeanRspData(OWNER);
        MyDriverListActivity list = open(MyDriverListActivity.class);
        // The null check covers the list view not being found yet when the wait begins.
        Await.until("the drivers", () -> list.findViewById(R.id.al_driver_list) != null && rows(list) == 5);
        assertEquals("赵六", text(row(list, 2), R.id.tv_driver_name));
        tap(list, 0, R.id.btn_driver_update);
        // The test builds DriverInfoActivity from the intent that the update button started, to
        // check that it opens filled with row 0's phone and name.
        DriverInfoActivity driver = Robolectric.buildActivity(DriverInfoActivity.class,
                started(list, DriverInfoActivity.class)).setup().get();
        assertEquals("司机信息", text(driver, R.id.tv_top_bar_title));
        assertEquals("13900000021", text(driver, R.id.et_d_phone));
        assertEquals("李四", text(driver, R.id.et_d_name));
        tap(list, 0, R.id.btn_driver_vehile_edit);
        VehicleInfoActivity vehicle = Robolectric.buildActivity(VehicleInfoActivity.class,
                started(list, VehicleInfoActivity.class)).setup().get();
        assertEquals("修改车辆", text(vehicle, R.id.tv_top_bar_title));
        // The vehicle number arrives by request, so it is awaited. It reads A12345, while the list
        // row shows 京A12345.
        Await.until("his vehicle", () -> "A12345".equals(text(vehicle, R.id.vehicle_number)));

        ApplicationCache.instance().setLoginBeanRspData(DRIVER);
        // Reopening after storing DRIVER's login gives the empty page, whose add button starts a
        // screen with key 添加.
        MyDriverListActivity empty = open(MyDriverListActivity.class);
        Await.until("the empty page", () -> empty.findViewById(R.id.ll_empty_driver).isShown());
        press(empty, R.id.btn_insert_driver);
        assertEquals("添加", shadowOf(empty).getNextStartedActivity().getStringExtra("key"));
    }
}
