/*
 * Checks the left and right buttons of the sub-page title bar on two screens. The tap helper takes
 * the button as the first child of the bar's leftView or rightView container and checks its id. It
 * then taps with AccountScreens.fingerTap, so the touch has to reach the listener by way of the
 * button.
 */
package com.alvebex.pltpsuper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.login.DealProtocolActivity;
import com.pelmelix.core.cities.tree.levl.SelectedCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar's buttons: a tap lands on the button and reaches SubPageActivity's container listener. */
@RunWith(RobolectricTestRunner.class)
public class SubPageTitleBarTest {

    @Test
    public void theBackArrowClosesTheScreen() {
        Activity protocol = Robolectric.buildActivity(DealProtocolActivity.class).setup().get();
        // The back arrow sits in leftView, and a tap on it must finish the protocol screen.
        tap(protocol, R.id.leftView);
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void theRightButtonRunsTheScreensAction() {
        // Opens the city screen with the SELECTED_TAG extra set to SHOW_OFTEN_SELECTED; its right
        // button must then finish the screen with RESULT_OK.
        Intent intent = new Intent().putExtra("SELECTED_TAG", SelectedCityActivity.SHOW_OFTEN_SELECTED);
        Activity cities = Robolectric.buildActivity(SelectedCityActivity.class, intent).setup().get();
        tap(cities, R.id.rightView);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
    }

    /** A finger's tap on the button that the title bar's container holds. */
    private static void tap(Activity activity, int container) {
        // The container's first child must be the shared btn_sub_item_btn button, or the tap would
        // land on the wrong view.
        View button = ((ViewGroup) activity.findViewById(container)).getChildAt(0);
        assertEquals(R.id.btn_sub_item_btn, button.getId());
        AccountScreens.fingerTap(button);
    }
}
