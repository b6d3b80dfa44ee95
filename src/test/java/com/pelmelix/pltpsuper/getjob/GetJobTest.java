/*
 * Exercises job taking from the home tab's accept button. takeJobs logs in as DRIVER, waits for
 * the job status and presses the button. With job lines on record the job list opens; without them
 * the settings page opens. Tests first change the server's user record (removing lines, setting
 * the job status). They then compare the screens and what the server stored after each awaited
 * request. The grabbed list is reached from the job list and checked for paging, clearing and
 * calling.
 */
package com.pelmelix.pltpsuper.getjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.pelmelix.pltpsuper.findgoods.FindGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job settings, taking jobs, grabbing, the grabbed list, clearing it and calling a shipper. */
@RunWith(RobolectricTestRunner.class)
public class GetJobTest extends DriverScreens {

    /** The home tab's 接活, tapped once the job status is known. */
    private void takeJobs() throws InterruptedException {
        MainActivity main = home(DRIVER, MainActivity.TAB_MAINPAGE);
        // Which screen the press starts depends on this status answer, so it must be handled
        // before the button is pressed.
        awaitAnswer("/getjob/jobStatus/getStatus");
        press(main, R.id.acceptRl);
    }

    private GetJobActivity jobList() throws InterruptedException {
        takeJobs();
        GetJobActivity jobs = next(GetJobActivity.class);
        // The job list asks for the status again itself. Awaiting it lets the start/stop button
        // show the current state.
        awaitAnswer("/getjob/jobStatus/getStatus");
        return jobs;
    }

    @Test
    public void aDriverWithoutJobLinesSetsThemUpFromTheHomeTab() throws InterruptedException {
        // Removing the stored lines before login sends the same tap to the settings page.
        user("131").remove("jobLines");
        takeJobs();
        GetJobSettingActivity setting = next(GetJobSettingActivity.class);
        awaitAnswer("/getjob/vehiclesource/get");
        ListView lines = (ListView) setting.findViewById(R.id.lv_id);
        assertEquals("北京市-全国", row(lines, 1, R.id.tv_address));
        lines.getAdapter().getView(1, null, lines).findViewById(R.id.iv_delete).performClick();
        // Deleting the only line is refused with a toast.
        assertEquals("至少保留一条线路", ShadowToast.getTextOfLatestToast());

        press(setting, R.id.btn_add);
        awaitToast("请输入始发地");
        press(setting, R.id.tv_start);
        // Picker rows alternate between the province and city lists. (9, 0) taps province row 9
        // and then city row 0, shown as province-city. A lone 0 taps only the province list and is
        // shown as the whole country.
        pickCities(setting, 9, 0);
        press(setting, R.id.tv_end);
        pickCities(setting, 0);
        assertEquals("江苏省-南京市", text(setting, R.id.tv_start));
        assertEquals("全国", text(setting, R.id.tv_end));
        press(setting, R.id.btn_add);
        // The new line is appended after the existing one and shown as province and city joined
        // before the dash.
        assertEquals("江苏省南京市-全国", row(lines, 2, R.id.tv_address));
        press(setting, R.id.tv_start);
        pickCities(setting, 9, 0);
        press(setting, R.id.tv_end);
        pickCities(setting, 0);
        press(setting, R.id.btn_add);
        // The same route a second time is refused as already added.
        assertEquals("该线路已添加", ShadowToast.getTextOfLatestToast());

        // The hurry option is toggled before saving. Saving sends the lines, then the job status,
        // and closes the page with result code 22.
        press(setting, R.id.btn_hurry_go);
        press(setting, R.id.rightContent);
        awaitAnswer("/getjob/vehiclesource/upset");
        awaitToast("设置成功");
        awaitAnswer("/getjob/jobStatus/updateStatus");
        assertEquals(22, shadowOf(setting).getResultCode());
        next(GetJobActivity.class);
        // The server now holds the original line plus the new one, whose origin code is 3201,
        // along with two labels and job status 1.
        JSONArray saved = user("131").getJSONArray("jobLines");
        assertEquals(2, saved.size());
        assertEquals("3201", saved.getJSONObject(1).getString("fromCityCode"));
        assertEquals(2, user("131").getJSONArray("jobLabels").size());
        assertEquals(1, user("131").getIntValue("jobStatus"));
    }

    @Test
    public void startingAndPausingShowsTheGoodsOnMyLines() throws InterruptedException {
        GetJobActivity jobs = jobList();
        assertEquals("开始接活", text(jobs, R.id.btn_start_and_stop));
        assertEquals("休息一下", text(jobs, R.id.tv_first_line));

        press(jobs, R.id.btn_start_and_stop);
        // Starting makes the screen request goods on the driver's lines. The four rows start at
        // position 0, with no extra items around them.
        awaitAnswer("/goods/findGoods/receivesGoodsList");
        assertEquals("接活中", text(jobs, R.id.middleContent));
        ListView goods = (ListView) jobs.findViewById(R.id.listview_id);
        assertEquals(4, goods.getAdapter().getCount());
        assertEquals("江苏 南京市", row(goods, 0, R.id.tv_start));
        assertEquals("8吨", row(goods, 0, R.id.tv_goods_weight));
        assertEquals("厢式货车", row(goods, 0, R.id.tv_vehicle_style));
        assertEquals("9.6米", row(goods, 0, R.id.tv_vehicle_length));
        assertEquals("20方", row(goods, 1, R.id.tv_goods_weight));
        assertEquals("车型不限", row(goods, 1, R.id.tv_vehicle_style));
        assertEquals("车长不限", row(goods, 1, R.id.tv_vehicle_length));
        awaitAnswer("/getjob/jobStatus/updateStatus");
        assertEquals(1, user("131").getIntValue("jobStatus"));

        // Row 2 is a deleted goods, so tapping it only shows a toast. Row 0 opens its details with
        // cargoId 5001.
        tapRow(goods, 2);
        assertEquals("该货源已被货主删除，请看看其他货源。", ShadowToast.getTextOfLatestToast());
        tapRow(goods, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(FindGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("cargoId"));

        // Pausing switches the title at once; the status update is then sent and stored as 0.
        press(jobs, R.id.btn_start_and_stop);
        assertEquals("未接活", text(jobs, R.id.middleContent));
        awaitAnswer("/getjob/jobStatus/updateStatus");
        assertEquals(0, user("131").getIntValue("jobStatus"));

        jobs.finish();
        // A newly built job list still loads the same four goods.
        GetJobActivity again = Robolectric.buildActivity(GetJobActivity.class).setup().get();
        awaitAnswer("/getjob/jobStatus/getStatus");
        assertEquals(4, ((ListView) again.findViewById(R.id.listview_id)).getAdapter().getCount());
    }

    @Test
    public void grabbingAGoodsGreysItAndDeletedOrClosedOnesAreRefused() throws InterruptedException {
        // With job status 1 stored before login, the list opens already taking jobs, so the goods
        // request comes without pressing start.
        user("131").put("jobStatus", 1);
        GetJobActivity jobs = jobList();
        awaitAnswer("/goods/findGoods/receivesGoodsList");
        ListView goods = (ListView) jobs.findViewById(R.id.listview_id);
        // Grabbing a deleted or a closed goods is refused on the screen with a separate message
        // for each.
        goods.getAdapter().getView(2, null, goods).findViewById(R.id.getGoods).performClick();
        assertEquals("该货源已被货主删除，请看看其他货源。", ShadowToast.getTextOfLatestToast());
        goods.getAdapter().getView(3, null, goods).findViewById(R.id.getGoods).performClick();
        assertEquals("该货源已被货主关闭，请看看其他货源。", ShadowToast.getTextOfLatestToast());

        goods.getAdapter().getView(0, null, goods).findViewById(R.id.getGoods).performClick();
        awaitAnswer("/goods/goods/grab");
        TextView hint = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("抢货成功，请等待货主与您联系", hint.getText().toString());
        // The new grab is appended after the grab already stored.
        assertEquals("[\"5006\",\"5001\"]", user("131").getJSONArray("grabs").toJSONString());
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.getGoods).performClick();
        awaitAnswer("/goods/goods/grab");
        // A second grab of the same goods is refused by the server.
        awaitToast("您已抢过该货源");
    }

    private StoreActivity grabbedList() throws InterruptedException {
        GetJobActivity jobs = jobList();
        press(jobs, R.id.layout_store);
        StoreActivity store = next(StoreActivity.class);
        awaitAnswer("/goods/goods/grabbed");
        return store;
    }

    @Test
    public void theGrabbedListShowsMyGrabsPageByPage() throws InterruptedException {
        StoreActivity store = grabbedList();
        ListView list = (ListView) store.findViewById(R.id.listview_id);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("冷藏车", row(list, 1, R.id.tv_vehicle_style));
        assertTrue(row(list, 1, R.id.tv_data).endsWith(" 抢"));
        // Load-more is called directly. The second page is empty, which the screen reports with a
        // toast.
        store.onLoadMore();
        awaitAnswer("/goods/goods/grabbed");
        awaitToast("亲,已经没有更多了");
        tapRow(list, 1);
        assertEquals("5006", shadowOf(app).getNextStartedActivity().getStringExtra("cargoId"));
    }

    @Test
    public void clearingTheGrabbedListEmptiesIt() throws InterruptedException {
        StoreActivity store = grabbedList();
        // Clearing empties the server's grabs, shows the empty hint and hides the clear button. A
        // newly opened grabbed list then finds nothing.
        press(store, R.id.rightContent);
        awaitAnswer("/goods/goods/cleangrabbed");
        awaitToast("操作成功");
        assertEquals(View.VISIBLE, store.findViewById(R.id.tv_no_store_hint).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.rightContent).getVisibility());
        assertTrue(user("131").getJSONArray("grabs").isEmpty());
        Robolectric.buildActivity(StoreActivity.class).setup();
        awaitAnswer("/goods/goods/grabbed");
        awaitToast("没有已抢信息哦~");
    }

    @Test
    public void callingAShipperFromTheGrabbedListDialsAndLogsTheCall() throws InterruptedException {
        StoreActivity store = grabbedList();
        ListView list = (ListView) store.findViewById(R.id.listview_id);
        // In the grabbed list the row's button places a direct call to the shipper and saves a
        // call log for that goods.
        list.getAdapter().getView(1, null, list).findViewById(R.id.getGoods).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000056", call.getDataString());
        awaitAnswer("/goods/goods/callLogs/save");
        assertEquals("5006", user("131").getJSONArray("callLogs").getJSONObject(0).getString("cargoId"));
    }
}
