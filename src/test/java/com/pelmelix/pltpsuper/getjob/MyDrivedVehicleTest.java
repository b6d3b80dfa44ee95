/*
 * Exercises the driven-vehicle form reached from the me tab. myVehicle logs in, waits out the
 * row's double-tap guard, presses the row and builds the form. For a user who already has a
 * vehicle, tests must await the vehicleInfo answer before reading fields. Tests change the stored
 * vehicle or the online sessions first. They then check the form's validation toasts, its locking
 * and what the server stored after each save, update or approval request.
 */
package com.pelmelix.pltpsuper.getjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.home.MainActivity;
import com.pelmelix.core.utils.photo.PhotoSelectActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** My driven vehicle from the "me" tab — the form, its save and update, approval with photos, the status page. */
@RunWith(RobolectricTestRunner.class)
public class MyDrivedVehicleTest extends DriverScreens {

    private MyDrivedVehicleFragmentActivity myVehicle(String phone) throws InterruptedException {
        MainActivity main = home(phone, MainActivity.TAB_ME);
        // the row drops a tap within 800 ms of the last one (Utils.isFastDoubleClick), of this test or the one before
        pause();
        press(main, R.id.rl_me_my_vehicle);
        return next(MyDrivedVehicleFragmentActivity.class);
    }

    @Test
    public void aNewDriverRegistersHisVehicleAfterTheFormsChecks() throws InterruptedException {
        MyDrivedVehicleFragmentActivity host = myVehicle("13800000000");
        // A user without a vehicle triggers no fleet request when the form opens.
        assertFalse(logged("request /fleet", ""));
        assertEquals("我的车辆", text(host, R.id.middleContent));
        press(host, R.id.btn_save);
        // Saving checks in order: an empty plate, an invalid plate, the vehicle type, then the
        // cities, each with its own toast.
        awaitToast("车牌号不能为空");
        type(host, R.id.et_vehicle_no, "a1234");
        press(host, R.id.btn_save);
        awaitToast("车牌号不合法");
        choose(host, R.id.tv_vehicle_location, "京");
        type(host, R.id.et_vehicle_no, "a54321");
        // Typed letters are shown upper-cased.
        assertEquals("A54321", text(host, R.id.et_vehicle_no));
        press(host, R.id.btn_save);
        awaitToast("请选择车辆类型哦~");
        choose(host, R.id.rl_me_vehicle_style, "厢式货车");
        choose(host, R.id.rl_me_vehicle_load, "10吨");
        choose(host, R.id.rl_me_vehicle_length, "9.6米");
        press(host, R.id.btn_save);
        awaitToast("请选择常跑城市哦~");
        press(host, R.id.rl_me_vehicle_citys);
        // (9, 1) taps province 9 and its city row 1, shown as that city. (18, 0) taps province 18
        // and city row 0, shown as the province name.
        pickCities(host, 9, 1, 18, 0);
        assertEquals("南京市，广东省", text(host, R.id.tv_citys));

        press(host, R.id.btn_save);
        awaitAnswer("/fleet/vehicleApi/vehicle/save");
        awaitToast("保存成功");
        assertTrue(host.isFinishing());
        // After the save, the cached login reports that the user has a vehicle.
        assertEquals("1", ApplicationCache.instance().getmLoginBeanRsp().getHaveMyCar());
        JSONObject vehicle = user("101").getJSONObject("drivenVehicle");
        // The plate is stored with the chosen province prefix, and both picked areas are kept.
        assertEquals("京A54321", vehicle.getString("vehicleNo"));
        assertEquals("55", vehicle.getString("vehicleType"));
        assertEquals(2, vehicle.getJSONArray("areaList").size());

        // read back, the whole province (sent with an empty city) keeps its name
        MyDrivedVehicleFragmentActivity again = myVehicle("13800000000");
        awaitAnswer("/fleet/vehicleApi/vehicle/drived/vehicleInfo");
        assertEquals("南京市，广东省", text(again, R.id.tv_citys));
    }

    @Test
    public void aDriverEditsHisSavedVehicle() throws InterruptedException {
        MyDrivedVehicleFragmentActivity host = myVehicle(DRIVER);
        awaitAnswer("/fleet/vehicleApi/vehicle/drived/vehicleInfo");
        // A saved vehicle fills the form, the save button becomes an update, and the right header
        // offers approval.
        assertEquals("保存修改", text(host, R.id.btn_save));
        assertEquals("苏", text(host, R.id.tv_vehicle_location));
        assertEquals("A12345", text(host, R.id.et_vehicle_no));
        assertEquals("厢式货车", text(host, R.id.tv_vehicle_style));
        assertEquals("9.6米", text(host, R.id.tv_vehicle_length));
        assertEquals("南京市", text(host, R.id.tv_citys));
        assertEquals("申请认证", text(host, R.id.rightContent));

        choose(host, R.id.rl_me_vehicle_load, "15吨");
        press(host, R.id.btn_save);
        awaitAnswer("/fleet/vehicleApi/vehicle/update");
        awaitToast("修改成功");
        assertTrue(host.isFinishing());
        // The new load is sent by the update request and stored as "15".
        assertEquals("15", user("131").getJSONObject("drivenVehicle").getString("ratifyLoad"));
    }

    private void pickPhoto(ApproveActivity approve, int view) throws Exception {
        press(approve, view);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), request.getComponent().getClassName());
        // A three-byte temp file is returned under "image_path" with RESULT_OK, as the photo
        // picker's answer would be. The main looper is then idled so the screen applies it.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
        shadowOf(approve).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("image_path", photo.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSavedVehicleIsSubmittedForApprovalWithItsFourPhotos() throws Exception {
        MyDrivedVehicleFragmentActivity host = myVehicle(DRIVER);
        awaitAnswer("/fleet/vehicleApi/vehicle/drived/vehicleInfo");
        press(host, R.id.rightContent);
        ApproveActivity approve = next(ApproveActivity.class);
        assertEquals("苏A12345", text(approve, R.id.tv_vehicle_no));
        press(approve, R.id.btn_save);
        awaitToast("请上传车前图片");
        pickPhoto(approve, R.id.iv_vehicle_ahead);
        pickPhoto(approve, R.id.iv_vehicle_side_one);
        pickPhoto(approve, R.id.iv_vehicle_side_two);
        // Once a photo is set for the second side, its label is hidden.
        assertEquals(View.GONE, approve.findViewById(R.id.tv_vehicle_side_two).getVisibility());
        press(approve, R.id.btn_save);
        // Saving asks for the front photo first. With the three vehicle photos set, it asks for
        // the license photo.
        awaitToast("请上传行驶证图片");
        pickPhoto(approve, R.id.iv_driving_license);

        press(approve, R.id.btn_save);
        // After the upload the screen reloads the vehicle. Both the approval page and the form
        // close, and a new form opens showing the in-review status.
        awaitAnswer("/fleet/vehicleApi/vehicle/applyAuthentication");
        awaitToast("上传成功");
        awaitAnswer("/fleet/vehicleApi/vehicle/drived/vehicleInfo");
        assertTrue(approve.isFinishing());
        assertTrue(host.isFinishing());
        MyDrivedVehicleFragmentActivity status = next(MyDrivedVehicleFragmentActivity.class);
        assertEquals("认证中", text(status, R.id.approve_status));
        JSONObject vehicle = user("131").getJSONObject("drivenVehicle");
        assertEquals("3", vehicle.getString("checkStatus"));
        // The stored vehicle image list holds three comma-separated entries.
        assertEquals(3, vehicle.getString("vehicleImgList").split(",").length);
    }

    @Test
    public void aVehicleInReviewIsLockedButItsCitiesChange() throws InterruptedException {
        // Check status "3" before opening locks the form and hides approval, while the cities stay
        // editable.
        user("131").getJSONObject("drivenVehicle").put("checkStatus", "3");
        MyDrivedVehicleFragmentActivity host = myVehicle(DRIVER);
        awaitAnswer("/fleet/vehicleApi/vehicle/drived/vehicleInfo");
        assertEquals("认证中", text(host, R.id.approve_status));
        assertEquals(View.GONE, host.findViewById(R.id.rightContent).getVisibility());
        assertFalse(host.findViewById(R.id.rl_me_vehicle_style).isClickable());
        assertEquals("10吨", text(host, R.id.tv_vehicle_load));

        press(host, R.id.rl_me_vehicle_citys);
        pickCities(host, 9, 5);
        // Two cities in one province are joined by a plain comma, unlike the full-width separator
        // used when a whole province is among the picks.
        assertEquals("南京市,苏州市", text(host, R.id.tv_citys));
        press(host, R.id.btn_save);
        awaitAnswer("/fleet/vehicleApi/vehicle/update");
        awaitToast("修改成功");
        assertEquals(2, user("131").getJSONObject("drivenVehicle").getJSONArray("areaList").size());
    }

    @Test
    public void aSessionEndedElsewhereAsksToLogInAgain() throws InterruptedException {
        // With check status "1" the status image is visible. Removing the user from the server's
        // online set makes the update answer as a session ended elsewhere.
        user("131").getJSONObject("drivenVehicle").put("checkStatus", "1");
        MyDrivedVehicleFragmentActivity host = myVehicle(DRIVER);
        awaitAnswer("/fleet/vehicleApi/vehicle/drived/vehicleInfo");
        assertEquals(View.VISIBLE, host.findViewById(R.id.imageview_id).getVisibility());
        standIn.server.store.online.remove("131");
        press(host, R.id.btn_save);
        awaitAnswer("/fleet/vehicleApi/vehicle/update");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog asks to log in again and the form stays open.
        assertFalse(host.isFinishing());
    }
}
