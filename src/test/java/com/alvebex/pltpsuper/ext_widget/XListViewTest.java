/*
 * Tests XListView's listener callbacks on a two-row list inside a plain Activity. openList records
 * each callback as a string in calls, so each test compares the order of the open, load-more and
 * refresh calls. The footer is taken to be the list's last child view.
 */
package com.alvebex.pltpsuper.ext_widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The paging callbacks the message, points, order, car and driver lists load their pages from. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    /**
     * Callback log shared by the listener and the assertions; JUnit makes a new instance for each
     * test, so the log starts empty.
     */
    private final List<String> calls = new ArrayList<String>();

    private XListView openList(boolean loadMore) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b"}));
        // Sets whether the footer loads more pages; the refresh test turns it off, so its footer
        // tap adds no call.
        list.setPullLoadEnable(loadMore);
        list.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() { calls.add("refresh"); }
            public void onLoadMore() { calls.add("more"); }
            public void onOpen(int page) { calls.add("open" + page); }
        });
        activity.setContentView(list);
        // Idling runs the layout work that setContentView posted; by the time it returns, open1
        // has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void theListOpensOnPageOneAndTheFooterLoadsTheNextPageOnce() {
        XListView list = openList(true);
        // Two footer taps give one load-more call, because a load in progress ignores further taps
        // until stopLoadMore.
        list.getChildAt(list.getChildCount() - 1).performClick();
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals("[open1, more]", calls.toString());
        list.stopLoadMore();
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals("[open1, more, more]", calls.toString());
    }

    @Test
    public void pullingTheHeaderDownRefreshes() {
        XListView list = openList(false);
        // A press at y 10, a move to y 400 and a release there pull the header down 390 pixels,
        // enough to trigger a refresh.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals("[open1, refresh]", calls.toString());
    }
}
