/*
 * Drives the goods search screen against the server in standIn. Each test reaches the list from
 * the home tab, logged in or logged out, and waits for the first page. It then changes the route,
 * vehicle length or weight, or grabs a goods. It checks the rows shown, the server's request log
 * and what the server stored. When a tap starts a screen, next() builds that screen from the last
 * started Intent. awaitAnswer() must then be called for the request the screen sends, or its data
 * is not yet on screen.
 */
package com.pelmelix.pltpsuper.findgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.findgoods.SelectedCitiesActivity;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.pelmelix.core.baidupush.NotificationUtil;
import com.pelmelix.pltpsuper.getjob.DriverScreens;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Searching goods, recommended origins, grabbing from the list, a goods' details, calling, grabbing there. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsListTest extends DriverScreens {

    /**
     * awaitAnswer matches log lines that start with "request " followed by the path, so these act
     * as prefixes of the logged request line.
     */
    private static final String LIST = "/goods/findGoods/goodsList";
    private static final String DETAILS = "/goods/findGoods/goodsDetails";

    /** 找货 from the home tab, logged in as the user of the phone (or logged out for null), with its first page. */
    private FindGoodsListActivity findGoods(String phone) throws InterruptedException {
        // A null phone builds the home screen with no login. Otherwise home() logs in and switches
        // to the main-page tab before the find-goods button is pressed.
        MainActivity main = phone == null ? Robolectric.buildActivity(MainActivity.class).setup().get()
                : home(phone, MainActivity.TAB_MAINPAGE);
        press(main, R.id.findGoods);
        FindGoodsListActivity goods = next(FindGoodsListActivity.class);
        // The list only fills once the answer is handled, so callers always get a screen whose
        // first page is shown.
        awaitAnswer(LIST);
        return goods;
    }

    private static ListView list(Activity goods) {
        return (ListView) goods.findViewById(R.id.goodsList);
    }

    /** The cargo names of the rows shown. */
    private static String rows(Activity goods) {
        StringBuilder names = new StringBuilder();
        // The first and last adapter positions are skipped, so only rows 1 to count-2 are read.
        // With a count of 3 only row 1 is named; with a count of 2 or less the result is empty.
        for (int i = 1; i < list(goods).getAdapter().getCount() - 1; i++) {
            names.append(i > 1 ? " " : "").append(row(list(goods), i, R.id.tv_goods_name));
        }
        return names.toString();
    }

    private static View grabButton(Activity goods, int position) {
        // getView with no convertView inflates a new row from the adapter's current data, so a
        // greyed state read from it comes from the data, not from an old view.
        return list(goods).getAdapter().getView(position, null, list(goods)).findViewById(R.id.getGoods);
    }

    /** Picks rows of the city picker that the search bar's city field opens, and searches with the choice. */
    private void pickCity(Activity goods, int field, int... rows) throws InterruptedException {
        // The press starts the picker. The same Intent object is handed back to receiveResult
        // below so the list can match the answer to its request.
        press(goods, field);
        Intent request = shadowOf(goods).getNextStartedActivity();
        SelectedCitiesActivity cities = Robolectric.buildActivity(SelectedCitiesActivity.class, request).setup().get();
        ListView tree = (ListView) cities.findViewById(R.id.treeview);
        for (int row : rows) {
            // Each value is used as both position and id, with no row view passed, in the order
            // given.
            tree.performItemClick(null, row, row);
        }
        // The right header view confirms the choice and sets the picker's result.
        press(cities, R.id.rightContent);
        // Delivering the picker's result makes the list search again, which is why the answer to
        // LIST is awaited afterwards.
        shadowOf(goods).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        awaitAnswer(LIST);
    }

    /** The Intent that opened the details last. */
    private Intent detailsRequest;

    private FindGoodsDetailActivity details(Activity goods, int position) throws InterruptedException {
        tapRow(list(goods), position);
        // peek leaves the Intent queued so next() can still take it. The kept copy is what the
        // details' result is later delivered against.
        detailsRequest = shadowOf(goods).peekNextStartedActivity();
        FindGoodsDetailActivity details = next(FindGoodsDetailActivity.class);
        awaitAnswer(DETAILS);
        return details;
    }

    @Test
    public void goodsAreSearchedByRouteVehicleLengthAndWeight() throws InterruptedException {
        FindGoodsListActivity goods = findGoods(DRIVER);
        assertEquals("找货", text(goods, R.id.middleContent));
        assertEquals("北京市", text(goods, R.id.fromKeyWord));
        assertEquals("日用百货", rows(goods));
        assertEquals("北京 北京市", row(list(goods), 1, R.id.tv_start));
        assertEquals("厢式货车", row(list(goods), 1, R.id.tv_vehicle_style));
        assertEquals("6.8米", row(list(goods), 1, R.id.tv_vehicle_length));
        assertEquals("6吨", row(list(goods), 1, R.id.tv_goods_weight));
        assertTrue(row(list(goods), 1, R.id.tv_data).endsWith("分钟前"));

        // Picker row 0 gives the whole country, so the search returns goods from every origin:
        // four rows instead of one.
        pickCity(goods, R.id.fromKeyWord, 0);
        assertEquals("全国", text(goods, R.id.fromKeyWord));
        assertEquals("服装 日用百货 电子产品 食品", rows(goods));
        assertEquals("熟", row(list(goods), 1, R.id.tv_vehicle_style2));
        assertEquals("20方", row(list(goods), 3, R.id.tv_goods_weight));
        assertEquals("车长不限", row(list(goods), 3, R.id.tv_vehicle_length));
        choose(goods, R.id.carLength, "9-13米");
        awaitAnswer(LIST);
        assertEquals("服装 电子产品", rows(goods));
        choose(goods, R.id.carLoad, "5-10吨");
        // awaitAnswer returns the raw answer line, so the server's total can be read straight from
        // it.
        assertTrue(awaitAnswer(LIST).contains("\"total\":1"));
        assertEquals("服装", rows(goods));
        // The weight choice is sent as a numeric range, with 5 and 10 going out as doubles.
        assertTrue(logged("request " + LIST, "\"cargoWeightMax\":10.0,\"cargoWeightMin\":5.0"));

        pickCity(goods, R.id.toKeyWord, 19, 20);
        assertEquals("服装", rows(goods));
        // The exchange swaps origin and destination and searches again. The whole-country
        // destination is sent as code "0".
        press(goods, R.id.btn_exchange);
        awaitAnswer(LIST);
        assertEquals("粤 广州市", text(goods, R.id.fromKeyWord));
        assertEquals("全国", text(goods, R.id.toKeyWord));
        assertTrue(logged("request " + LIST, "\"destinationCode\":\"0\",\"originCode\":\"4401\""));
        // No goods run on the swapped route, so the screen also asks for recommended origins and
        // shows no goods rows.
        awaitAnswer("/goods/findGoods/recommendGoodsList");
        assertEquals("", rows(goods));
    }

    @Test
    public void aRouteWithoutGoodsOffersTheOriginsThatHaveSome() throws InterruptedException {
        FindGoodsListActivity goods = findGoods(null);
        // Logged out, this destination has no goods, which brings up the no-data layer listing
        // origins that do have goods, each with its count.
        pickCity(goods, R.id.toKeyWord, 19, 20);
        awaitAnswer("/goods/findGoods/recommendGoodsList");
        assertEquals(View.VISIBLE, goods.findViewById(R.id.noDataRl).getVisibility());
        assertEquals("江苏省 2条", text(goods, R.id.tv_findgoods_nodata_layer_1));
        assertEquals("北京市 1条", text(goods, R.id.tv_findgoods_nodata_layer_2));

        // Tapping a recommended origin makes it the origin field and searches from it.
        press(goods, R.id.tv_findgoods_nodata_layer_1);
        awaitAnswer(LIST);
        assertEquals("江苏省", text(goods, R.id.fromKeyWord));
        assertEquals("服装 电子产品", rows(goods));
        // Unlike row 1 in the nationwide search, this goods has no second style label, so that
        // view is gone.
        assertEquals(View.GONE, list(goods).getAdapter().getView(1, null, list(goods)).findViewById(R.id.tv_vehicle_style2).getVisibility());
    }

    @Test
    public void anAnswerWithoutDataEndsTheLoadingAndALeftScreenStopsListening() throws Exception {
        // Only this test's LIST handler should answer. The new server is stored back into standIn
        // so awaitAnswer reads its log.
        standIn.server.stop();
        standIn.server = new StandInServer();
        // The handler sets a total of 0 and returns no data, so the screen gets an answer with
        // nothing to list.
        standIn.server.rest(LIST, call -> {
            call.total = 0;
            return null;
        });
        standIn.server.start(StandInServer.PORT);
        // Built directly, with no home tab and no login.
        ActivityController<FindGoodsListActivity> goods = Robolectric.buildActivity(FindGoodsListActivity.class).setup();
        awaitAnswer(LIST);
        // The loading dialog must close even though the answer has no data.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        goods.destroy();
        // Destroying the screen must unregister its receiver for this broadcast action.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.pelmelix.core.main.init_ami")).isEmpty());
    }

    @Test
    public void aGrabFromTheListAsksToLogInThenGreysTheRow() throws InterruptedException {
        FindGoodsListActivity goods = findGoods(null);
        grabButton(goods, 1).performClick();
        // Logged out, a grab starts the login screen for a result, with request code 8.
        ShadowActivity.IntentForResult login = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(8, login.requestCode);
        // The login's result code comes back with null data. The list then reloads, so LIST is
        // awaited again.
        shadowOf(goods).receiveResult(login.intent, shadowOf(logIn(DRIVER, "123456")).getResultCode(), null);
        awaitAnswer(LIST);

        grabButton(goods, 1).performClick();
        awaitAnswer("/goods/goods/grab");
        // The success toast uses a custom view, so its text is read from the message view inside
        // it.
        TextView hint = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("抢货成功，请等待货主与您联系", hint.getText().toString());
        // A newly built row view is no longer clickable, so the grab has been recorded in the
        // adapter's data.
        assertFalse(grabButton(goods, 1).isClickable());
        assertTrue(user("131").getJSONArray("grabs").contains("5005"));
    }

    @Test
    public void aGrabNeedsMyVehicleAndAnOpenGoods() throws InterruptedException {
        FindGoodsListActivity mine = findGoods("13800000000");
        // This user has no driven vehicle, so a grab opens the vehicle form instead, with
        // enter_module set to 1.
        grabButton(mine, 1).performClick();
        Intent vehicle = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyDrivedVehicleFragmentActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals(1, vehicle.getIntExtra("enter_module", 0));

        FindGoodsListActivity goods = findGoods(DRIVER);
        // Setting the store's goods to status 3 makes the server refuse the grab. The row then
        // stays clickable.
        standIn.server.store.goods.getJSONObject(4).put("status", 3);
        grabButton(goods, 1).performClick();
        awaitAnswer("/goods/goods/grab");
        assertEquals("该货源已被货主关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(grabButton(goods, 1).isClickable());
    }

    @Test
    public void aGoodsDetailsCallTheShipperAndGrab() throws InterruptedException {
        FindGoodsListActivity goods = findGoods(DRIVER);
        FindGoodsDetailActivity details = details(goods, 1);
        assertEquals("货源详情", text(details, R.id.middleContent));
        assertEquals("陈先生", text(details, R.id.tv_supply_details_start));
        assertEquals("13900000055", text(details, R.id.tv_supply_details_end));
        assertEquals("6吨", text(details, R.id.tv_cargoWeight));
        assertEquals("重货", text(details, R.id.tv_metricType));
        assertEquals("面议", text(details, R.id.tv_supply_details_price));
        assertEquals("还没有人抢货，先抢先得哦", text(details, R.id.tv_supply_details_grabs_total));
        // The approval icon answers with a toast describing the shipper's verification.
        press(details, R.id.iv_approve);
        assertEquals("个人用户已认证：身份证/驾驶证，车旺已审核通过", ShadowToast.getTextOfLatestToast());

        press(details, R.id.goods_detial_call);
        // Calling starts a dial Intent for the shipper's number, then saves a call log on the
        // server.
        assertEquals("tel:13900000055", shadowOf(details).getNextStartedActivity().getData().toString());
        awaitAnswer("/goods/goods/callLogs/save");
        assertEquals("已记录您的通话", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user("131").getJSONArray("callLogs").size());

        // A grab from the details updates the grab count and hides the grab button.
        press(details, R.id.btn_ok);
        awaitAnswer("/goods/goods/grab");
        assertEquals("恭喜您抢货成功\n请等待货主与您联系", ShadowToast.getTextOfLatestToast());
        assertEquals("1位司机已抢", text(details, R.id.tv_supply_details_grabs_total));
        assertEquals(View.GONE, details.findViewById(R.id.btn_ok).getVisibility());
        // The details' result is delivered against the Intent kept by details(). Idling the main
        // looper lets the list apply it before the row is read.
        shadowOf(goods).receiveResult(detailsRequest, shadowOf(details).getResultCode(),
                shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(grabButton(goods, 1).isClickable());
    }

    @Test
    public void aPushOpensTheGoodsWithThePhoneHiddenUntilLogin() throws InterruptedException {
        // These extras carry what the details screen reads when it is opened from a notification:
        // the notification flag and the goods id.
        Intent push = new Intent(app, FindGoodsDetailActivity.class).putExtra(NotificationUtil.FROM_NOTIFICATION, true)
                .putExtra(NotificationUtil.KID, "5001");
        FindGoodsDetailActivity details = Robolectric.buildActivity(FindGoodsDetailActivity.class, push).setup().get();
        awaitAnswer(DETAILS);
        // With no login the phone is masked and the grab area is hidden. Calling sends the user to
        // the login screen instead.
        assertEquals("1390000****", text(details, R.id.tv_supply_details_end));
        assertEquals("3500.0元", text(details, R.id.tv_supply_details_price));
        assertEquals(View.GONE, details.findViewById(R.id.ll_get_goods).getVisibility());
        press(details, R.id.goods_detial_call);
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
