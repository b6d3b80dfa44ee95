/*
 * Exercises the home screen's order tab under Robolectric against owner 101's orders on the local
 * server. The tests cover listing by status, paging, search, the operations in each row's button
 * group, rating, calling and the order's detail screen. openOrderTab must run first: it logs in,
 * opens tab 3 and sets main and orders, which every helper reads. Rows are read through the
 * adapter's getView, and buttons are pressed inside the visible group. stored looks into the
 * server's store, so a test can check what each operation changed there. Operations that ask a
 * question go through operate, which checks the tip and confirms it.
 */
package com.alvebex.pltpsuper.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.ui.OrderDetailStateActivity;
import com.alvebex.pltpsuper.order.ui.OrderFragment;
import com.alvebex.pltpsuper.order.ui.SearchOrderActivity;

import com.amap.api.maps2d.model.Marker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order tab of the home screen, its rows' operations, search and the order's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AccountScreens {

    /**
     * Both fields are set by openOrderTab and stay null until it runs.
     */
    private MainActivity main;
    private OrderFragment orders;

    /** Logs in (stored login) and taps the order tab of the home screen; waits for the first page. */
    private void openOrderTab(String isDriver) {
        // the home tab shows first; its banners are in before the user moves on
        main = homeLoggedIn("{\"id\":\"101\",\"synId\":\"501\",\"loginName\":\"13800000000\","
                + "\"phone\":\"13800000000\",\"isDriver\":\"" + isDriver + "\"}");
        // the first start's guide covers the screen until a tap closes it
        fingerTap(main.getWindow().getDecorView());
        // Tab 3 holds OrderFragment, which is fetched by its tag so the tests can reach its
        // adapter and data.
        tapTab(main, 3);
        orders = (OrderFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ORDER);
        // The first page holds eight orders.
        awaitRows(8);
    }

    private void awaitRows(final int count) {
        Await.until(count + " order rows", () -> orders.getAdapter().getCount() == count);
    }

    private String orderNos() {
        StringBuilder numbers = new StringBuilder();
        for (OrderList order : orders.getOrderList()) {
            // substring(10) keeps the characters from index 10 onwards. DD2311150001 becomes 01,
            // so eight orders read "01 02 … 08".
            numbers.append(order.getOrderNo().substring(10)).append(' ');
        }
        return numbers.toString().trim();
    }

    /** The row of the order as the list binds it. */
    private View row(String id) {
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            if (id.equals(orders.getOrderList().get(i).getId())) {
                // A null convertView makes the adapter bind a fresh view for that position.
                return orders.getAdapter().getView(i, null, (ListView) orders.getView().findViewById(R.id.xListView));
            }
        }
        // An order missing from the loaded list fails the test instead of returning null.
        throw new AssertionError("no row of order " + id);
    }

    /** Presses the button in the row's visible button group. */
    private void pressInRow(String id, int button) {
        ViewGroup buttons = (ViewGroup) row(id).findViewById(R.id.layout_order_item_bottom);
        // getTouchables leaves out views that are not visible, so a button with this id inside a
        // hidden group is not clicked.
        for (View view : buttons.getTouchables()) {
            if (view.getId() == button) {
                view.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the row's button, checks the question it asks and confirms it. */
    private void operate(String id, int button, String question) {
        pressInRow(id, button);
        assertEquals(question, tip());
        // ok confirms the question's dialog, which sends the operation's request.
        ok();
    }

    private JSONObject stored(String id) {
        // Searches owner 101's stored orders by id. It returns null once an order is deleted,
        // which deletingACancelledOrder waits for.
        for (Object order : standIn.server.store.userById("101").getJSONArray("orders")) {
            if (id.equals(((JSONObject) order).getString("id"))) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    private void tapStatus(int tab) {
        orders.getView().findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOrderTabListsOrdersByStatusAndLoadsMoreByEight() {
        openOrderTab("0");
        // Order 301 reads 已成交. loadMore brings a ninth order, one more than a page of eight.
        assertEquals("01 02 03 04 05 06 07 08", orderNos());
        assertEquals("已成交", text(row("301"), R.id.tv_order_status));
        orders.onLoadMore();
        awaitRows(9);

        tapStatus(R.id.btn_self_watting);
        awaitRows(2);
        assertEquals("03 04", orderNos());
        // The waiting filter asks S300000 with orderStatus 4 and gets orders 03 and 04.
        assertTrue(logged("request S300000", "\"orderStatus\":\"4\""));
        assertEquals(View.VISIBLE, row("303").findViewById(R.id.layout_order_watting).getVisibility());
        // an order of another owner offers only the call
        assertEquals(View.GONE, row("304").findViewById(R.id.layout_order_watting).getVisibility());
        // Order 304 belongs to another owner, so it shows the common group with the call instead
        // of the waiting group.
        assertEquals(View.VISIBLE, row("304").findViewById(R.id.layout_diver_common).getVisibility());

        tapStatus(R.id.btn_self_cancel);
        awaitRows(1);
        // The cancelled filter lists only 307, which shows the cancelled order's group.
        assertEquals(View.VISIBLE, row("307").findViewById(R.id.layout_self_order_cancel).getVisibility());
    }

    @Test
    public void aDriverAsksForTheDriversOrdersWithoutTheOwnersTabs() {
        openOrderTab("1");
        // A driver's login asks S300004 for page 1 and never S300000. The all and waiting tabs are
        // hidden, while completed stays.
        assertTrue(logged("request S300004", "\"page\":1"));
        assertFalse(logged("request S300000", ""));
        assertEquals(View.GONE, orders.getView().findViewById(R.id.btn_self_all).getVisibility());
        assertEquals(View.GONE, orders.getView().findViewById(R.id.btn_self_watting).getVisibility());
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.btn_self_complete).getVisibility());
    }

    @Test
    public void searchFindsAnOrderByItsNumberOfThreeOrMoreCharacters() {
        openOrderTab("0");
        SearchOrderActivity search = follow(main, R.id.btn_search, SearchOrderActivity.class);
        // Two characters fall short of the three-character minimum, so a toast refuses the search
        // before any request.
        type(search, R.id.et_search_orderid, "DD");
        press(search, R.id.btn_search);
        assertEquals("订单号不能小于3位", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_search_orderid, "0003");
        press(search, R.id.btn_search);
        final ListView list = (ListView) search.findViewById(R.id.xListView);
        Await.until("the order found", () -> rows(list) == 1);
        // 0003 is sent as orderNo and finds order 303.
        assertTrue(logged("request S300000", "\"orderNo\":\"0003\""));
        assertEquals("数据获取完毕", ShadowToast.getTextOfLatestToast());
        // a pull to refresh asks again with the search's status
        search.onRefresh();
        Await.until("the refresh", () -> standIn.server.log().stream().filter(line -> line.startsWith("request S300000")
                && line.contains("\"orderNo\":\"0003\"")).count() == 2);
        // The refresh repeats the search, and no request carries "-1".
        assertFalse(logged("request S300000", "\"-1\""));
        final OrderDetailStateActivity details = tapRow(search, list, 0, "303");
        Await.until("the details", () -> "DD2311130003".equals(text(details, R.id.order_detail_clientNum)));

        type(search, R.id.et_search_orderid, "XYZ9");
        press(search, R.id.btn_search);
        // An unknown number ends in the 暂无订单 toast.
        Await.until("no order", () -> "暂无订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancellingAWaitingOrderReloadsTheList() {
        openOrderTab("0");
        operate("303", R.id.btn_order_cancel, "您确认要取消订单吗？");
        // Cancelling sets 303's stored status to 7. The list then reloads to eight rows, where
        // index 2, order 303, reads 7.
        Await.until("the order cancelled", () -> "7".equals(stored("303").getString("orderStatus")));
        Await.until("the list reloaded", () -> orders.getOrderList().size() == 8
                && "7".equals(orders.getOrderList().get(2).getOrderStatus()));
    }

    @Test
    public void confirmingTheDealOfAWaitingOrder() {
        openOrderTab("0");
        operate("303", R.id.btn_order_complete, "您确认要确认成交吗？");
        // Confirming the deal sets the stored status to 5.
        Await.until("the deal", () -> "5".equals(stored("303").getString("orderStatus")));
    }

    @Test
    public void confirmingGoodsDeliveredCompletesTheOrder() {
        openOrderTab("0");
        // Order 301 shows no group for delivered goods, while 302 does. Confirming it sets the
        // status to 6.
        assertEquals(View.GONE, row("301").findViewById(R.id.layout_self_order_carring_goods).getVisibility());
        operate("302", R.id.btn_paymentforgoods_order, "您确认货已送到了吗？");
        Await.until("the order completed", () -> "6".equals(stored("302").getString("orderStatus")));
    }

    @Test
    public void deletingACancelledOrder() {
        openOrderTab("0");
        operate("307", R.id.btn_self_order_del, "您确认要删除订单吗？");
        Await.until("the order deleted", () -> stored("307") == null);
        // After the delete, the list reloads without 07.
        Await.until("the list reloaded", () -> !orderNos().contains("07"));
    }

    @Test
    public void anOperationTheOrdersStatusNoLongerAllowsIsRefused() {
        openOrderTab("0");
        // The server's status changes after the list loaded, so the row still offers the waiting
        // buttons, and the server refuses the deal.
        stored("303").put("orderStatus", "7");
        pressInRow("303", R.id.btn_order_complete);
        ok();
        awaitTip("操作未成功，请查看车辆状态或订单状态!");
        assertEquals("7", stored("303").getString("orderStatus"));
    }

    @Test
    public void ratingACompletedOrderNeedsACommentAndStars() {
        openOrderTab("0");
        assertEquals(View.VISIBLE, row("306").findViewById(R.id.layout_see_evaluate_order).getVisibility());
        pressInRow("305", R.id.btn_evaluate_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty comment is refused by a toast, and the dialog stays open.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // no stars: the server refuses the rating and the order stays unrated
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("准时");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Without stars the server refuses S210001, and assessFlag stays 0.
        Await.until("the refusal", () -> logged("answer ", "\"servCode\":\"S210001\""));
        assertEquals("0", stored("305").getString("assessFlag"));

        pressInRow("305", R.id.btn_evaluate_order);
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingbar_my_evaluation)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("准时");
        dialog.findViewById(R.id.btn_ok).performClick();
        Await.until("the rating", () -> "评价成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A rating of 4 stars is stored as vehicleLevel 80, and the order is marked rated with
        // assessFlag 1.
        assertEquals("80", stored("305").getString("vehicleLevel"));
        assertEquals("1", stored("305").getString("assessFlag"));
    }

    @Test
    public void callingTheShipperDialsTheirPhoneUnlessThereIsNone() {
        openOrderTab("0");
        pressInRow("303", R.id.btn_order_call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call opens the dialer with the shipper's number. Order 304 has none, so it gets a
        // toast and starts nothing.
        assertEquals("tel:13900000001", dial.getDataString());

        pressInRow("304", R.id.btn_order_call);
        assertEquals("暂无手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A finger's tap on the row at the list's index (beside its buttons) opens the order's detail screen. */
    private static OrderDetailStateActivity tapRow(Activity screen, ListView list, int index, String id) {
        // The list position is the order's index plus one. Subtracting the first visible position
        // turns it into the child index on screen.
        list.setSelection(index + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap lands on the order id text, away from the row's buttons, and a real touch
        // reaches the row's handler.
        fingerTap(list.getChildAt(index + 1 - list.getFirstVisiblePosition()).findViewById(R.id.tv_order_id));
        Intent next = started(screen, OrderDetailStateActivity.class);
        assertEquals(id, next.getStringExtra("orderId"));
        // The detail screen is built from the started intent after its orderId is checked.
        return Robolectric.buildActivity(OrderDetailStateActivity.class, next).setup().get();
    }

    private OrderDetailStateActivity openDetails(String id, int index) {
        return tapRow(main, (ListView) orders.getView().findViewById(R.id.xListView), index, id);
    }

    @Test
    public void theDetailsOfAnOrderAndItsTracking() {
        openOrderTab("0");
        final OrderDetailStateActivity details = openDetails("301", 0);
        assertEquals("订单:DD2311150001", text(details, R.id.tv_top_bar_title));
        // The details load by request, so the fee is awaited before the other fields are read.
        Await.until("the details", () -> "3200 元".equals(text(details, R.id.order_detail_feeAmount)));
        assertEquals("北京市北京市朝阳区建国路1号", text(details, R.id.order_detail_from));
        assertEquals("厢式货车", text(details, R.id.order_detail_whatCar));
        assertEquals("赵六", text(details, R.id.order_detail_toWho));

        details.findViewById(R.id.orderTrackRb).performClick();
        final ListView tracks = (ListView) details.findViewById(R.id.orderTrackRl).findViewById(R.id.xListView);
        Await.until("the tracking", () -> rows(tracks) == 2);
        // Position 1 is read for the first tracking entry, as in tapRow.
        View first = tracks.getAdapter().getView(1, null, tracks);
        assertEquals("订单已创建", text(first, R.id.tv_orderfollow_item_status));
    }

    @Test
    public void theContactsOfAnotherOwnersWaitingOrderAreHidden() {
        openOrderTab("0");
        final OrderDetailStateActivity details = openDetails("304", 3);
        Await.until("the details", () -> "DD2311120004".equals(text(details, R.id.order_detail_clientNum)));
        // For another owner's waiting order, the contact block and both the tracking and online
        // tabs are hidden.
        assertFalse(details.findViewById(R.id.order_detail_contact_ll).isShown());
        assertEquals(View.GONE, details.findViewById(R.id.orderTrackRb).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.orderOnlineRb).getVisibility());
    }

    @Test
    public void viewingADealtOrderOpensItsRouteOnTheMap() {
        openOrderTab("0");
        pressInRow("301", R.id.btn_self_order_left);
        Intent next = shadowOf(main).getNextStartedActivity();
        OrderDetailStateActivity details = Robolectric.buildActivity(OrderDetailStateActivity.class, next).setup().get();
        // The left button of a dealt order opens the details with the online tab, which shows the
        // route, already checked.
        assertTrue(((android.widget.RadioButton) details.findViewById(R.id.orderOnlineRb)).isChecked());
        Await.until("the route", () -> logged("answer ", "\"servCode\":\"S330005\""));
        // Idling after the S330005 answer lets the route and its markers be drawn before the
        // markers are read.
        shadowOf(Looper.getMainLooper()).idle();
        com.amap.api.maps2d.MapView map = (com.amap.api.maps2d.MapView) details.findViewById(R.id.map);
        // the camera frames the route so far: its start marker is on the screen, the end lies beyond it
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(39.908, markers.get(0).getPosition().latitude, 1e-6);
    }
}
