/*
 * Unit tests, without Android, of Page's page count and of moving its current index forward and
 * back.
 */
package com.alvebex.pltpsuper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The paging rule the car, driver and goods lists load more by. */
public class PageTest {

    @Test
    public void totalPagesRoundUpAndTheLastPageEndsLoading() {
        // 25 items at 10 per page round up to 3 pages, 20 give exactly 2, and 0 still count as one
        // page, which is also the last.
        Page page = new Page(10, 25);
        assertEquals(3, page.geTotalPage());
        page.setTotalNum(20);
        assertEquals(2, page.geTotalPage());
        page.setTotalNum(0);
        assertEquals(1, page.geTotalPage());
        assertTrue(page.isLastIndex());
        page.setTotalNum(25);
        assertTrue(page.next());
        assertTrue(page.next());
        assertFalse(page.next());
    }

    @Test
    public void goingBackStopsAtTheFirstPage() {
        // On a default Page, going back from the first page stays there; 15 items give a second
        // page to move to and back from.
        Page page = new Page();
        page.goBack();
        assertTrue(page.isFrist());
        page.setTotalNum(15);
        assertTrue(page.next());
        assertFalse(page.isFrist());
        page.goBack();
        assertEquals(1, page.getCurrentIndex());
    }
}
