/*
 * Checks screens opened straight from their class. Each discovery page gets its full lifecycle,
 * its header title is compared, and a click on its left header view must finish it. The
 * goods-resource page only has to come up with a shown window.
 */
package com.pelmelix.pltpsuper.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.pelmelix.pltpsuper.getjob.GoodsResourceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens an explicit Intent opens — the discovery pages (title and back) and the goods-resource page. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderScreensTest {

    /**
     * setup() runs the lifecycle up to resume, so the content view exists before the middle header
     * text is read. Clicking the left view must leave the activity finishing.
     */
    private static void assertTitledAndClosesOnBack(Class<? extends Activity> screen, String title) {
        Activity page = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.middleContent)).getText().toString());
        page.findViewById(R.id.leftContent).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDiscoveryPagesShowTheirTitleAndGoBack() {
        assertTitledAndClosesOnBack(RoadAroundActivity.class, "周边路况");
        assertTitledAndClosesOnBack(SubwayActivity.class, "地铁路况");
        assertTitledAndClosesOnBack(GoodsStationAroundActivity.class, "周边货站");
        assertTrue(Robolectric.buildActivity(GoodsResourceDetailActivity.class).setup().get().getWindow().getDecorView().isShown());
    }
}
