/*
 * Tests VehicleInfoActivity as an add, edit, certify and read-only form, and VehicleSelectActivity
 * as its picker. pick() simulates each picker round trip. The form's tap starts the picker for a
 * result; the test builds the picker and taps rows by title. It then confirms and hands the result
 * code and intent back to the form with receiveResult. save() pauses before tapping because the
 * form ignores taps that come too close together. Outcomes are checked in the tips shown and in
 * user 101's vehicles on the server reached through standIn.
 */
package com.alvebex.pltpsuper.my_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.my_driver.DriverListTest;
import com.alvebex.pltpsuper.photo.PhotoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding, editing, certifying and viewing a vehicle on VehicleInfoActivity, with its pickers. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoTest extends AccountScreens {

    /** Picks rows of VehicleSelectActivity opened by the field, taps 完成 and hands the answer back. */
    private static void pick(VehicleInfoActivity form, int field, String... titles) {
        press(form, field);
        // Peeks instead of taking the intent, so it stays queued for started() below. The intent
        // is kept to match the result to its request.
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        VehicleSelectActivity select = Robolectric.buildActivity(VehicleSelectActivity.class,
                started(form, VehicleSelectActivity.class)).setup().get();
        ListView list = (ListView) select.findViewById(R.id.lv_id);
        for (String title : titles) {
            // Each title is compared with every row drawn through the adapter, so rows off screen
            // are found too. Several titles select several rows, as the zone picker needs.
            for (int i = 0; i < list.getCount(); i++) {
                if (title.equals(text(list.getAdapter().getView(i, null, list), R.id.tv_name))) {
                    // scrolls to the row, as a user does, and taps it
                    list.setSelection(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    // The child index is the position minus the first visible position. It is
                    // valid once setSelection has scrolled the row into view.
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        select.getRightView().performClick();
        // Delivers whatever code and intent the picker set when 完成 was tapped, then idles so the
        // form shows the answer.
        shadowOf(form).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 直接保存; the screen takes one tap in 800 ms (Utils.isFastDoubleClick), so a user waits between taps. */
    private static void save(VehicleInfoActivity form) {
        pause();
        form.getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Intent the list used to open the add form. It is kept so the form's result can be delivered
     * back to the list at the end of the test.
     */
    private Intent addIntent;

    private VehicleInfoActivity addForm(MainActivity main) {
        press(main, R.id.iv_add_car);
        addIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        VehicleInfoActivity form = Robolectric.buildActivity(VehicleInfoActivity.class,
                started(main, VehicleInfoActivity.class)).setup().get();
        assertEquals("添加车辆", text(form, R.id.tv_top_bar_title));
        return form;
    }

    private VehicleInfoActivity editForm(MainActivity main, int row) {
        MyCarListTest.tapMenu(main, row, R.id.rdo_menu_car);
        VehicleInfoActivity form = Robolectric.buildActivity(VehicleInfoActivity.class,
                started(main, VehicleInfoActivity.class)).setup().get();
        // The edit form loads its detail from the server; a non-empty plate field shows that the
        // detail has arrived.
        Await.until("the vehicle's detail", () -> !text(form, R.id.vehicle_number).isEmpty());
        return form;
    }

    private JSONObject vehicle(String plate) {
        return MyCarListTest.vehicle(standIn, "vehicleNo", plate);
    }

    @Test
    public void aNewVehicleIsCheckedSavedAndListed() {
        MainActivity main = MyCarListTest.carTab();
        Await.until("the vehicles", () -> MyCarListTest.rows(main) == 3);
        VehicleInfoActivity form = addForm(main);
        // Saving an empty form stops at the first missing field, the plate.
        save(form);
        awaitTip("您没填写车牌号码");
        ok();

        pick(form, R.id.vehicle_location, "冀-河北");
        assertEquals("冀", text(form, R.id.vehicle_location));
        type(form, R.id.vehicle_number, "c11111");
        // The plate field upper-cases what is typed.
        assertEquals("C11111", text(form, R.id.vehicle_number));
        save(form);
        // 冀C11111 already belongs to user 101 as row 2, so saving it again is refused.
        awaitTip("已经存在相同的车牌号");
        ok();

        type(form, R.id.vehicle_number, "D22222");
        save(form);
        awaitTip("您没有选取车辆类型");
        ok();
        // a tap on the 车型 row's value, where 请选择 shows, opens the row's picker
        fingerTap(form.findViewById(R.id.vehicle_style));
        // This request, for picker id 5, is consumed here. pick then opens its own picker through
        // the 车型 row.
        assertEquals(5, shadowOf(form).getNextStartedActivityForResult().intent.getIntExtra("id", 0));
        pick(form, R.id.car_style_layout, "厢式货车");
        pick(form, R.id.layout_load, "10");
        pick(form, R.id.layout_length, "23米及以上");
        // Two zones chosen in one pick are joined with a comma.
        pick(form, R.id.vehicle_zone, "河北", "山东");
        assertEquals("河北,山东", text(form, R.id.vehicle_zone));
        save(form);
        awaitTip("已经成功添加车辆");
        ok();
        assertTrue(form.isFinishing());
        JSONObject saved = vehicle("冀D22222");
        // The store keeps codes, not titles: 厢式货车 is saved as 55, 23米及以上 as length 23, and the
        // second zone 山东 as area code 37.
        assertEquals("55", saved.getString("vehicleType"));
        assertEquals("23", saved.getString("length"));
        assertEquals("37", saved.getJSONArray("operateList").getJSONObject(1).getString("areaCode"));

        // Handing the form's result code back to the list makes it reload, now with four rows.
        shadowOf(main).receiveResult(addIntent, shadowOf(form).getResultCode(), null);
        Await.until("the list with the new vehicle", () -> MyCarListTest.rows(main) == 4);
    }

    @Test
    public void editingSavesTheFormAndACertifiedVehicleIsLocked() {
        MainActivity main = MyCarListTest.carTab();
        Await.until("the vehicles", () -> MyCarListTest.rows(main) == 3);
        // Row 1 is certified. The plate shows read-only in vehicle_number_show, and the editable
        // field and right-hand save view are hidden.
        VehicleInfoActivity certified = editForm(main, 1);
        assertEquals("修改车辆", text(certified, R.id.tv_top_bar_title));
        assertEquals("保存修改", text(certified, R.id.btn_next_step));
        assertFalse(certified.findViewById(R.id.vehicle_number).isShown());
        assertEquals("B54321", text(certified, R.id.vehicle_number_show));
        assertFalse(certified.getRightView().isShown());
        assertEquals("23米及以上", text(certified, R.id.vehicle_length));

        // Row 0 is not certified, so its button offers 提交认证.
        VehicleInfoActivity form = editForm(main, 0);
        assertEquals("提交认证", text(form, R.id.btn_next_step));
        assertEquals("北京", text(form, R.id.vehicle_zone));
        assertEquals("李四", text(form, R.id.driverId));
        pick(form, R.id.layout_load, "15");
        save(form);
        awaitTip("修改车辆信息成功");
        // Saving stores ratifyLoad 15, and the vehicle's version becomes 2.
        assertEquals("15", vehicle("京A12345").getString("ratifyLoad"));
        assertEquals("2", vehicle("京A12345").getString("version"));
    }

    @Test
    public void certificationNeedsTheLicencePhotoThenPutsTheVehicleInReview() throws Exception {
        MainActivity main = MyCarListTest.carTab();
        Await.until("the vehicles", () -> MyCarListTest.rows(main) == 3);
        VehicleInfoActivity form = editForm(main, 2);
        // Submitting without a driving-licence photo is refused at once.
        press(form, R.id.btn_next_step);
        assertEquals("行驶证为必填项", tip());
        ok();

        // The photo list is opened with PIC_MAX 1, so it allows a single picture.
        Intent asked = attachPhoto(form, R.id.list_pic_driving);
        assertEquals(PhotoListActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(1, asked.getIntExtra(PhotoListActivity.PIC_MAX, 0));
        press(form, R.id.btn_next_step);
        awaitTip("车辆将会在3天内完成审核");
        // After submission checkStatus is 3, and the image path lies under /files/.
        assertEquals("3", vehicle("冀C11111").getString("checkStatus"));
        assertTrue(vehicle("冀C11111").getString("transportPermitImg").contains("/files/"));
    }

    @Test
    public void theGoodsFilterCanUnselectItsLengthAndAllProvincesWinTheZones() {
        VehicleSelectActivity lengths = Robolectric.buildActivity(VehicleSelectActivity.class, new Intent(app,
                VehicleSelectActivity.class).putExtra("id", 12).putExtra("from", "goods").putExtra("data", "9.6")).setup().get();
        ListView list = (ListView) lengths.findViewById(R.id.lv_id);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 7 is the preselected row. Tapping it unselects it, so confirming returns code 555
        // and an empty resault extra.
        list.performItemClick(list.getChildAt(7), 7, 7);
        shadowOf(Looper.getMainLooper()).idle();
        lengths.getRightView().performClick();
        assertEquals(555, shadowOf(lengths).getResultCode());
        assertEquals("", shadowOf(lengths).getResultIntent().getStringExtra("resault"));

        VehicleSelectActivity zones = Robolectric.buildActivity(VehicleSelectActivity.class, new Intent(app,
                VehicleSelectActivity.class).putExtra("id", 4).putExtra("data", "河北,全国")).setup().get();
        zones.getRightView().performClick();
        assertEquals(444, shadowOf(zones).getResultCode());
        assertEquals("全国", shadowOf(zones).getResultIntent().getStringExtra("resault"));
    }

    @Test
    public void theDriverTabOpensAVehicleReadOnly() throws InterruptedException {
        MainActivity main = DriverListTest.driverTab(OWNER);
        Await.until("the drivers", () -> DriverListTest.rows(main) == 5);
        // The driver tab's vehicle button on row 0 opens the form read-only: title 查看车辆, plate
        // disabled, bottom bar hidden, pickers not clickable.
        DriverListTest.tap(main, 0, R.id.btn_driver_vehile_edit);
        VehicleInfoActivity form = Robolectric.buildActivity(VehicleInfoActivity.class,
                started(main, VehicleInfoActivity.class)).setup().get();
        Await.until("the vehicle's detail", () -> "A12345".equals(text(form, R.id.vehicle_number)));
        assertEquals("查看车辆", text(form, R.id.tv_top_bar_title));
        assertFalse(form.findViewById(R.id.vehicle_number).isEnabled());
        assertFalse(form.findViewById(R.id.write_bottom_layout).isShown());
        assertFalse(form.findViewById(R.id.layout_load).isClickable());
    }
}
