/*
 * Robolectric tests for the driver's waybill screens: each logs in on the me tab, opens 我的运单 or a
 * waybill's details, presses views and waits for the answer to each request path before asserting
 * on the screen. User "101"'s stored waybills are what the answers are built from, so tests edit
 * them to set up a case and read them back to see what a request changed. myWaybills() must run
 * before list() or the waybills field is used.
 */
package com.pelmelix.pltpsuper.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.pelmelix.core.baidupush.NotificationUtil;
import com.pelmelix.pltpsuper.findgoods.FindGoodsListActivity;
import com.pelmelix.pltpsuper.getjob.DriverScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My waybills, paging, a waybill's details, accepting, refusing, arrival, deleting, calling, push. */
@RunWith(RobolectricTestRunner.class)
public class WaybillsTest extends DriverScreens {

    /**
     * Page path; each of the two tabs asks for its own pages on it, and loading more in a tab asks
     * on it again.
     */
    private static final String PAGE = "/order/order/driverApi/page/";

    /**
     * Returns the stored waybill object itself, so put() on it changes what later answers carry;
     * gives null when no waybill has the id, which is how deletion is checked.
     */
    private JSONObject waybill(String orderId) {
        JSONArray waybills = user("101").getJSONArray("waybills");
        for (int i = 0; i < waybills.size(); i++) {
            if (orderId.equals(waybills.getJSONObject(i).getString("orderId"))) {
                return waybills.getJSONObject(i);
            }
        }
        return null;
    }

    /** The last 我的运单 screen opened. */
    private OrderActivity waybills;

    /** 我的运单 from the me tab, once both tabs have their first page. */
    private OrderActivity myWaybills() throws InterruptedException {
        MainActivity main = home("13800000000", MainActivity.TAB_ME);
        press(main, R.id.rl_me_my_waybill);
        waybills = next(OrderActivity.class);
        // One page answer per tab, underway and history, both before any rows are read.
        awaitAnswer(PAGE);
        awaitAnswer(PAGE);
        return waybills;
    }

    /**
     * Returns the list view of the attached fragment of that tab class; a tab that is not attached
     * fails the test instead of giving null.
     */
    private ListView list(Class<? extends Fragment> tab) {
        for (Fragment fragment : waybills.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.listview_id);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The details of the underway waybill in the row, once loaded. */
    private OrderDetailActivity underway(int row) throws InterruptedException {
        myWaybills();
        tapRow(list(UnderwayOrderFragment.class), row);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        awaitAnswer("/order/order/driverApi/view/");
        return detail;
    }

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    private static boolean shown(OrderDetailActivity detail, int view) {
        return detail.findViewById(view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void myWaybillsAreInTwoTabsAndHistoryPagesByTen() throws InterruptedException {
        // Adds eleven copies of cancelled waybill 9004, with ids 800 to 8010, so history holds 13
        // waybills, more than one page of ten.
        for (int i = 0; i < 11; i++) {
            JSONObject cancelled = (JSONObject) waybill("9004").clone();
            cancelled.put("orderId", "80" + i);
            cancelled.put("createTime", String.valueOf(1690000000000L - i));
            user("101").getJSONArray("waybills").add(cancelled);
        }
        myWaybills();
        assertEquals("运单", text(waybills, R.id.middleContent));
        ListView underway = list(UnderwayOrderFragment.class);
        assertEquals("运单号: YD20231201001", row(underway, 1, R.id.tv_order_no));
        assertEquals("北京 北京市", row(underway, 1, R.id.tv_goods_send_provice));
        // Row 2 (waybill 9002) is built straight from the adapter because the check is on
        // tv_done's visibility, not its text.
        assertEquals(View.VISIBLE, underway.getAdapter().getView(2, null, underway).findViewById(R.id.tv_done).getVisibility());

        ((ViewGroup) waybills.findViewById(R.id.top_indicator)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) waybills.findViewById(R.id.view_pager)).getCurrentItem());
        ListView history = list(HistoryOrderFragment.class);
        // The adapter has two rows besides the waybills, so 10 here means exactly one page.
        assertEquals(10, history.getAdapter().getCount() - 2);
        assertEquals("运单号: YD20231120003", row(history, 1, R.id.tv_order_no));
        loadMore(history);
        // Total 13 is the 11 clones plus the fixture's history waybills; 10 rows already shown
        // plus 3 more gives 13.
        assertTrue(awaitAnswer(PAGE).contains("\"total\":13"));
        assertEquals(13, history.getAdapter().getCount() - 2);
        // With 13 of 13 shown, a further load-more ends in the all-loaded toast.
        loadMore(history);
        assertEquals("数据已加载完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWaybillsTheScreenOffersToFindGoods() throws InterruptedException {
        user("101").put("waybills", new JSONArray());
        myWaybills();
        // The no-waybill tips sit in the list's parent, beside the list view.
        View tips = ((View) list(UnderwayOrderFragment.class).getParent()).findViewById(R.id.activity_order_no_tips_layout);
        assertEquals(View.VISIBLE, tips.getVisibility());
        tips.findViewById(R.id.no_order_findorder).performClick();
        assertEquals(FindGoodsListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPendingWaybillIsAcceptedCalledAndItsArrivalConfirmed() throws InterruptedException {
        OrderDetailActivity detail = underway(1);
        // Pending 9001: the dispatch time has the form yyyy-MM-dd HH:mm, and the shipper's phone
        // is cut to three digits until the waybill is accepted.
        assertEquals("待成交", text(detail, R.id.tv_order_stauts));
        assertTrue(text(detail, R.id.tv_order_no).matches("派单时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("孙发货 137", text(detail, R.id.tv_goods_sendperson_phone));
        assertEquals("北京市", text(detail, R.id.tv_goods_send_provice));
        assertEquals("赵老板", text(detail, R.id.tv_goods_name));
        assertEquals("10吨", text(detail, R.id.tv_goods_weight));
        press(detail, R.id.iv_approve);
        assertEquals("企业用户已认证：企业营业执照，车旺已审核通过", ShadowToast.getTextOfLatestToast());
        press(detail, R.id.iv_dial);
        assertEquals("tel:13900000088", shadowOf(detail).getNextStartedActivity().getData().toString());

        // Accepting stores orderStatus "5", shows 已成交 with the full phone and raises the static
        // underway refresh flag.
        press(detail, R.id.tv_ok);
        awaitAnswer("/order/order/driverApi/confirm");
        assertEquals("已成交", text(detail, R.id.tv_order_stauts));
        assertEquals("孙发货 13700000001", text(detail, R.id.tv_goods_sendperson_phone));
        assertEquals("5", waybill("9001").getString("orderStatus"));
        assertTrue(OrderActivity.isNeedRefreshUnderway);

        // Confirming arrival stores isDriverConfrim "1", hides the transaction buttons and raises
        // the history refresh flag.
        press(detail, R.id.tv_improve_order);
        awaitAnswer("/order/order/driverApi/receive/");
        assertEquals("1", waybill("9001").getString("isDriverConfrim"));
        assertTrue(!shown(detail, R.id.transaction_layout) && OrderActivity.isNeedRefreshHistory);
    }

    @Test
    public void aRefusedWaybillIsDeletedAndTheHistoryTabShows() throws InterruptedException {
        OrderDetailActivity detail = underway(1);
        press(detail, R.id.no_carry_textview);
        awaitAnswer("/order/order/driverApi/cancle");
        assertEquals("已取消", text(detail, R.id.tv_order_stauts));
        assertTrue(shown(detail, R.id.cancel_layout) && !shown(detail, R.id.clinch_deal_layout));

        press(detail, R.id.order_detail_del);
        awaitAnswer("/order/order/driverApi/delete");
        // Deleting closes the details, removes 9001 from the store and leaves the list screen on
        // item 1, the history tab.
        awaitClosed(detail);
        assertNull(waybill("9001"));
        assertEquals(1, ((ViewPager) waybills.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theShipperClosedTheWaybillMeanwhile() throws InterruptedException {
        OrderDetailActivity inTransit = underway(2);
        assertTrue(shown(inTransit, R.id.transaction_layout));
        // Status 6 is set behind the screen's back; the receive answer carries it, so the screen
        // shows 已完成.
        waybill("9002").put("orderStatus", "6");
        press(inTransit, R.id.tv_improve_order);
        awaitAnswer("/order/order/driverApi/receive/");
        assertEquals("已完成", text(inTransit, R.id.tv_order_stauts));
        assertTrue(!shown(inTransit, R.id.transaction_layout));

        OrderDetailActivity pending = underway(1);
        // On a second screen, status 7 makes confirm fail with the shipper-cancelled toast, and
        // 待成交 stays.
        waybill("9001").put("orderStatus", "7");
        press(pending, R.id.tv_ok);
        awaitAnswer("/order/order/driverApi/confirm");
        assertEquals("货主已取消该运单", ShadowToast.getTextOfLatestToast());
        assertEquals("待成交", text(pending, R.id.tv_order_stauts));
    }

    @Test
    public void aPushOpensItsWaybill() throws InterruptedException {
        home("13800000000", MainActivity.TAB_ME);
        // Each detail screen gets its own copy of this notification intent, with its own KID.
        Intent push = new Intent(app, OrderDetailActivity.class).putExtra(NotificationUtil.FROM_NOTIFICATION, true);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(push).putExtra(NotificationUtil.KID, "9002")).setup().get();
        // Opened from a push, the screen queries the status through the owner API before the
        // details load.
        awaitAnswer("/order/order/ownerApi/queryStatus/");
        awaitAnswer("/order/order/driverApi/view/");
        assertEquals("运单号: YD20231130002", text(detail, R.id.tv_order_no));
        assertEquals("13900000089", text(detail, R.id.tv_goods_name));
        assertEquals("30方", text(detail, R.id.tv_goods_weight));

        // An unknown id fails at the status query: an error toast, and the scroll view stays
        // hidden.
        OrderDetailActivity unknown = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(push).putExtra(NotificationUtil.KID, "9999")).setup().get();
        awaitAnswer("/order/order/ownerApi/queryStatus/");
        assertEquals("查询运单出错", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(unknown, R.id.scroll_view_layout));
    }
}
