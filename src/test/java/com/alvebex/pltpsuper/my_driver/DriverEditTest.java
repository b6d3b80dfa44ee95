/*
 * Covers tab 司机 of MainActivity: it reaches DriverInfoActivity with key 添加, 修改 or 查看, and it
 * deletes a row. All of this runs against user 101's drivers on the server reached through
 * standIn. The screen is opened either by the fragment's nav view or by a row button. opened()
 * checks the key of the started intent and builds the activity from it. Confirms go through
 * DriverInfoTest.confirm and the dialog helpers, and done() closes each successful flow.
 */
package com.alvebex.pltpsuper.my_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.my_car.DriverInfoActivity;
import com.alvebex.pltpsuper.my_car.DriverInfoTest;
import com.alvebex.pltpsuper.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding, viewing or editing and deleting a driver from tab 司机, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DriverEditTest extends AccountScreens {

    /** The driver screen that the tab's nav "+" opens. */
    private static DriverInfoActivity addDriver(MainActivity main) {
        ((DriverFragment) main.getSupportFragmentManager().findFragmentByTag("driver")).getRightView().performClick();
        // The fragment is looked up by its tag driver, and its right view starts the add screen.
        return opened(main, "添加");
    }

    /** The driver screen that row i's 司机信息 opens. */
    private static DriverInfoActivity driverInfo(MainActivity main, int row, String key) {
        DriverListTest.tap(main, row, R.id.btn_driver_update);
        return opened(main, key);
    }

    private static DriverInfoActivity opened(MainActivity main, String key) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // The key extra tells which mode the tap asked for, so a wrong button fails here.
        assertEquals(key, next.getStringExtra("key"));
        return Robolectric.buildActivity(DriverInfoActivity.class, next).setup().get();
    }

    /** Confirms "操作成功！", which closes the screen and has the tab reload its list. */
    private static void done(DriverInfoActivity screen) throws InterruptedException {
        awaitTip(StringUtil.ToDBC("操作成功！"));
        // The pause keeps the dialog's confirm apart from the previous tap.
        pause();
        ok();
        assertTrue(screen.isFinishing());
    }

    private JSONObject driver(String mobile) {
        // Returns user 101's driver with that mobile, or null when there is none, as after a
        // delete.
        for (Object item : standIn.server.store.userById("101").getJSONArray("drivers")) {
            if (mobile.equals(((JSONObject) item).getString("mobile"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    @Test
    public void aNewPhoneIsAddedWithItsPhotoAndRegistered() throws Exception {
        MainActivity main = DriverListTest.driverTab(OWNER);
        Await.until("the drivers", () -> DriverListTest.rows(main) == 5);
        DriverInfoActivity screen = addDriver(main);
        // Focus is requested before typing, so that moving it to the name field next counts as
        // leaving the phone field.
        screen.findViewById(R.id.et_d_phone).requestFocus();
        type(screen, R.id.et_d_phone, "13700000002");
        screen.findViewById(R.id.et_d_name).requestFocus();
        type(screen, R.id.et_d_name, "周八");
        // leaving the phone field checks it (S410001): a phone that is no user yet empties the form
        Await.until("the phone check", () -> text(screen, R.id.et_d_name).isEmpty());
        // The name is typed again because the phone check emptied it.
        type(screen, R.id.et_d_name, "周八");
        attachPhoto(screen, R.id.list_d_photo);

        DriverInfoTest.confirm(screen);
        // An unregistered phone asks to register it. Once that is confirmed, the list gains a
        // sixth row at the end.
        awaitTip(StringUtil.ToDBC("此号码还不是车旺注册用户，车旺会将此手机号码注册为用户，并以短信的形式通知机主！"));
        ok();
        done(screen);
        Await.until("the list with the new driver", () -> DriverListTest.rows(main) == 6);
        assertEquals("周八", text(DriverListTest.row(main, 5), R.id.tv_driver_name));
        // The photo was uploaded, and the new phone now exists as a user login.
        assertTrue(driver("13700000002").getString("driverImg").contains("/files/"));
        assertNotNull(standIn.server.store.userByLogin("13700000002"));
    }

    @Test
    public void addingChecksThePhoneAndTheNameAndRefusesMyDriversPhone() throws Exception {
        MainActivity main = DriverListTest.driverTab(OWNER);
        Await.until("the drivers", () -> DriverListTest.rows(main) == 5);
        DriverInfoActivity screen = addDriver(main);
        // Checks run in order: empty phone, then format (1390000 has only seven digits), then
        // empty name. Each of these tips appears without waiting.
        DriverInfoTest.confirm(screen);
        assertEquals(StringUtil.ToDBC("司机手机号码为空！"), tip());
        type(screen, R.id.et_d_phone, "1390000");
        DriverInfoTest.confirm(screen);
        assertEquals(StringUtil.ToDBC("您输入的手机号格式不对，请重新输入!"), tip());
        type(screen, R.id.et_d_phone, "13900000021");
        DriverInfoTest.confirm(screen);
        assertEquals(StringUtil.ToDBC("司机姓名为空！"), tip());
        type(screen, R.id.et_d_name, "李四");
        DriverInfoTest.confirm(screen);
        // 13900000021 is already this owner's driver 李四, so the add is refused before any S410002
        // request goes out.
        awaitTip(StringUtil.ToDBC("此号码的机主已经是您的司机！"));
        assertFalse(logged("request S410002", ""));
    }

    @Test
    public void myOwnRowIsEditedAndAnotherDriverOnlyGetsItsRemarkChanged() throws Exception {
        MainActivity main = DriverListTest.driverTab(OWNER);
        Await.until("the drivers", () -> DriverListTest.rows(main) == 5);
        // Row 4 is the owner's own phone, 13800000000. It opens with key 修改: phone locked, name
        // editable.
        DriverInfoActivity mine = driverInfo(main, 4, "修改");
        assertFalse(mine.findViewById(R.id.et_d_phone).isEnabled());
        type(mine, R.id.et_d_name, "张三丰");
        DriverInfoTest.confirm(mine);
        assertEquals(StringUtil.ToDBC("你是否确认修改司机信息！"), tip());
        ok();
        done(mine);
        assertEquals("张三丰", driver("13800000000").getString("driverName"));

        // Waits for the reload that closing the screen triggers.
        Await.until("the list again", () -> "张三丰".equals(text(DriverListTest.row(main, 4), R.id.tv_driver_name)));
        // Row 0 is another person's driver. It opens with key 查看 and a locked name, and only the
        // remark is changed.
        DriverInfoActivity other = driverInfo(main, 0, "查看");
        assertFalse(other.findViewById(R.id.et_d_name).isEnabled());
        assertEquals("李四", text(other, R.id.et_d_name));
        type(other, R.id.gv_d_remark, "夜班");
        DriverInfoTest.confirm(other);
        awaitTip(StringUtil.ToDBC("你是否确认修改备注信息！"));
        ok();
        done(other);
        assertEquals("夜班", driver("13900000021").getString("remark"));
    }

    @Test
    public void deletingAsksFirstThenRemovesTheRowAndTheDriverOfItsVehicle() throws Exception {
        MainActivity main = DriverListTest.driverTab(OWNER);
        Await.until("the drivers", () -> DriverListTest.rows(main) == 5);
        // Deleting row 0, 李四, also clears driverMobile on vehicle 0, which they drove.
        DriverListTest.tap(main, 0, R.id.btn_driver_delete);
        assertEquals("请您确认删除此司机！", tip());
        ok();
        Await.until("the row to go", () -> DriverListTest.rows(main) == 4);
        assertEquals("移除成功！", tip());
        // After the delete, 王五 moves up to row 0.
        assertEquals("王五", text(DriverListTest.row(main, 0), R.id.tv_driver_name));
        assertEquals(null, driver("13900000021"));
        JSONObject vehicle = standIn.server.store.userById("101").getJSONArray("vehicles").getJSONObject(0);
        assertEquals(null, vehicle.getString("driverMobile"));
    }
}
