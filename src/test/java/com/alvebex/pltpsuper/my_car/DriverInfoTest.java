/*
 * Tests DriverInfoActivity in its change, clear and bind flows against the server reached through
 * standIn, using the AccountScreens helpers press, type, tip, ok, logged and answers. The screens
 * are reached the way a user gets there: either through the row menu of tab 车辆 or through the
 * driver row of a new-vehicle form. Each intent started that way is built into the activity by the
 * test. The assertions cover the prompts shown, the service codes logged as requests and answers,
 * the result code handed back, and the driver fields left in the server's store.
 */
package com.alvebex.pltpsuper.my_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Binding, changing and clearing a vehicle's driver on DriverInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class DriverInfoTest extends AccountScreens {

    /** The driver screen that the row menu 更换司机 of tab 车辆 opens for vehicle i. */
    private static DriverInfoActivity changeDriver(MainActivity main, int row) {
        // Taps the row's bind menu item. The intent it starts must carry key 更换司机 before it is
        // built into the screen.
        MyCarListTest.tapMenu(main, row, R.id.rdo_menu_bind);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("更换司机", next.getStringExtra("key"));
        return Robolectric.buildActivity(DriverInfoActivity.class, next).setup().get();
    }

    /** Taps the screen's button, past Utils.isFastDoubleClick. */
    public static void confirm(DriverInfoActivity screen) {
        // The pause lets enough time pass that two confirms in a row are not taken as one double
        // click.
        pause();
        press(screen, R.id.btn_d_ok);
    }

    private JSONObject vehicle(String id) {
        // Looks up user 101's vehicle by vehicleId and returns null when none matches. A caller
        // that reads a field from that null result throws.
        return MyCarListTest.vehicle(standIn, "vehicleId", id);
    }

    @Test
    public void clearingThePhoneRemovesTheVehiclesDriver() throws Exception {
        MainActivity main = MyCarListTest.carTab();
        // The owner starts with three vehicles. Row 0 is vehicle 401, whose driver's phone
        // 13900000021 the change screen shows prefilled.
        Await.until("the vehicles", () -> MyCarListTest.rows(main) == 3);
        DriverInfoActivity screen = changeDriver(main, 0);
        assertEquals("13900000021", text(screen, R.id.et_d_phone));
        // Waits for the server's answer to the S410001 check of the prefilled phone, so that
        // clearing the field cannot race that answer.
        Await.until("the phone check", () -> logged("answer ", "\"servCode\":\"S410001\""));
        // On the change screen an empty phone leads to the unbind dialog. On the bind screen it
        // gives the empty-phone tip instead, as a later test shows.
        type(screen, R.id.et_d_phone, "");
        confirm(screen);
        Await.until("the clear-driver dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_d_dialog_content) != null);
        assertEquals("此车原绑定的司机为：", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_d_dialog_content)).getText().toString());
        ok();
        Await.until("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Clearing is sent as S410003 with isDelBind 1, after which vehicle 401 has no
        // driverMobile.
        assertTrue(logged("request S410003", "\"isDelBind\":\"1\""));
        assertNull(vehicle("401").getString("driverMobile"));
    }

    @Test
    public void myDriverOfAnotherVehicleMovesToThisOne() throws Exception {
        MainActivity main = MyCarListTest.carTab();
        Await.until("the vehicles", () -> MyCarListTest.rows(main) == 3);
        // Row 2 has no driver. Typing the phone of row 0's driver asks to move that driver over.
        DriverInfoActivity screen = changeDriver(main, 2);
        type(screen, R.id.et_d_phone, "13900000021");
        confirm(screen);
        // The first confirm only looks up the phone and fills in the name. A second confirm is
        // needed to reach the move prompt.
        Await.until("the driver's name", () -> "李四".equals(text(screen, R.id.et_d_name)));
        confirm(screen);
        // Expected tips are passed through StringUtil.ToDBC, so they compare equal to the text the
        // screen shows.
        awaitTip(StringUtil.ToDBC("您填写的手机，已经是您的司机，且已经绑定了您的车辆：京A12345；"
                + "您确认后，司机手机将绑定新的车辆，原车辆，将不再绑定此司机；"));
        ok();
        awaitTip(StringUtil.ToDBC("更换成功！"));
        assertTrue(screen.isFinishing());
        // After the move the driver is on vehicle 403 and no longer on 401.
        assertEquals("13900000021", vehicle("403").getString("driverMobile"));
        assertNull(vehicle("401").getString("driverMobile"));
    }

    @Test
    public void aNewVehicleTakesANewDriverWithItsSave() throws Exception {
        // Sets the login directly on the application instead of going through the home screen.
        app.setLoginBeanRspData(OWNER);
        VehicleList empty = new VehicleList();
        // With an empty vehicleId, the form's driver row opens the screen with key 绑定司机 and the
        // button reads 确认绑定.
        empty.setVehicleId("");
        VehicleInfoActivity form = Robolectric.buildActivity(VehicleInfoActivity.class,
                new Intent(app, VehicleInfoActivity.class).putExtra("id", 2).putExtra("vehicle", empty)).setup().get();
        pause();
        press(form, R.id.driver_layout);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("绑定司机", asked.getStringExtra("key"));
        DriverInfoActivity screen = Robolectric.buildActivity(DriverInfoActivity.class, asked).setup().get();
        assertEquals("确认绑定", text(screen, R.id.btn_d_ok));

        // With no phone, the tip shows at once, so tip() is read without waiting.
        confirm(screen);
        assertEquals(StringUtil.ToDBC("司机手机号码为空！"), tip());
        ok();
        type(screen, R.id.et_d_phone, "13700000001");
        type(screen, R.id.et_d_name, "王五");
        confirm(screen);
        // an unregistered phone empties the form for the new driver's details; the tap sends the check twice
        Await.until("both phone checks", () -> answers("\"servCode\":\"S410001\"") == 2);
        // Lets the answers of both checks reach the form before its name field is read.
        settle();
        assertEquals("", text(screen, R.id.et_d_name));
        type(screen, R.id.et_d_name, "王五");
        confirm(screen);
        Await.until("the register dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_d_dialog_content) != null);
        assertEquals("您填写的手机还不是车旺用户，车旺会将此手机注册为用户，并用短信通知机主",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_d_dialog_content)).getText().toString());
        ok();
        // A new, unregistered driver comes back as result code 404 together with a result intent.
        // Robolectric does not route results by itself, so the test delivers them to the form with
        // receiveResult.
        assertEquals(404, shadowOf(screen).getResultCode());
        shadowOf(form).receiveResult(asked, 404, shadowOf(screen).getResultIntent());
        assertEquals("王五", text(form, R.id.driverId));
        assertEquals("13700000001", text(form, R.id.tv_driver));
        // Binding is deferred: nothing is sent as S410005 until the vehicle itself is saved.
        assertFalse(logged("request S410005", ""));

        // the pickers' answers written straight into the form
        int[] fields = { R.id.vehicle_location, R.id.vehicle_style, R.id.vehicle_load, R.id.vehicle_length };
        // Plate region, type, load and length that the pickers would otherwise have filled in.
        String[] values = { "沪", "平板车", "5", "6.8" };
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        type(form, R.id.vehicle_number, "E33333");
        pause();
        // Saving the vehicle sends S410005 with the new phone. The stored vehicle at index 3,
        // after the three existing ones, gets the plate 沪 plus E33333 and the driver's name.
        form.getRightView().performClick();
        awaitTip("已经成功添加车辆");
        Await.until("the driver's binding", () -> logged("answer ", "\"servCode\":\"S410005\""));
        assertTrue(logged("request S410005", "\"mobile\":\"13700000001\""));
        JSONObject saved = (JSONObject) standIn.server.store.userById("101").getJSONArray("vehicles").get(3);
        assertEquals("沪E33333", saved.getString("vehicleNo"));
        assertEquals("王五", saved.getString("driverName"));
    }
}
