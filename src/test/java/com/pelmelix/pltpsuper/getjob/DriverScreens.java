package com.pelmelix.pltpsuper.getjob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.pelmelix.core.cities.tree.levl.SelectedCityActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the driver's screens of the other version from the home tabs, logged in on the stand-in server. */
public abstract class DriverScreens extends AccountScreens {

    /** The seeded driver who has a driven vehicle, job lines and a grabbed goods. */
    protected static final String DRIVER = "13900000031";

    /** The image loader and its disc cache outlive the test's application: drop the images it cached (the home banner). */
    @After
    public void dropCachedImages() {
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().destroy();
    }

    protected JSONObject user(String id) {
        return standIn.server.store.userById(id);
    }

    /** Logs in and opens the home screen on the given tab, once the home tab has its banner. */
    protected MainActivity home(String phone, String tab) throws InterruptedException {
        logIn(phone, "123456");
        MainActivity main = homeWithBanner();
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Opens the screen that was started last (by an activity or one of its fragments). */
    protected <T extends Activity> T next(Class<T> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The server's log lines of requests whose answers were awaited. */
    private final Set<Integer> awaited = new HashSet<Integer>();

    /**
     * Waits for the server's next answer to a REST path (logged right after its request), then lets the screen
     * handle it; returns the answer.
     */
    protected String awaitAnswer(final String path) throws InterruptedException {
        final String[] answer = new String[1];
        Await.until("the answer to " + path, () -> {
            List<String> log = standIn.server.log();
            for (int i = 0; i + 1 < log.size(); i++) {
                if (log.get(i).startsWith("request " + path) && log.get(i + 1).startsWith("answer ") && awaited.add(i)) {
                    answer[0] = log.get(i + 1);
                    return true;
                }
            }
            return false;
        });
        settle();
        return answer[0];
    }

    protected static void awaitToast(final String text) {
        Await.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of a view in the row of a list view. */
    protected static String row(ListView list, int position, int view) {
        return text(list.getAdapter().getView(position, null, list), view);
    }

    /** Taps the row of a list view. */
    protected static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view that opens a choice dialog, and picks the item. */
    protected static void choose(Activity screen, int view, String item) {
        press(screen, view);
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                tapRow(items, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Picks in the city picker that the screen started (rows of its province and city columns), and returns there. */
    protected void pickCities(Activity from, int... rows) {
        Intent request = shadowOf(app).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(SelectedCityActivity.class, request).setup().get();
        for (int i = 0; i < rows.length; i++) {
            tapRow((ListView) picker.findViewById(i % 2 == 0 ? R.id.lv1 : R.id.lv2), rows[i]);
        }
        if (!picker.isFinishing()) {
            press(picker, R.id.rightView);
        }
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
