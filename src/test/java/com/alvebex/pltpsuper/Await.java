/*
 * Polls a condition for up to 15 seconds. Between checks it runs the Robolectric main looper's
 * queued tasks, so results posted there get delivered, then sleeps 20 ms to let the other thread
 * progress.
 */
package com.alvebex.pltpsuper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits for work that runs on another thread and reports back on the main looper. */
public final class Await {

    private Await() {
    }

    public static void until(String what, Callable<Boolean> done) {
        // The deadline is absolute: 15000 ms from the call, however long each done.call() takes.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                // Runs everything queued on the main looper, for example a callback that a worker
                // thread has just posted.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // The timeout error is rethrown as it is. Other failures, including an interrupted
            // sleep or an exception from done, are wrapped below so the test fails.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
