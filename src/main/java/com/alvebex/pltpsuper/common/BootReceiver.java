/*
 * Broadcast receiver that logs each received broadcast through LogUncaughtExceptionHandler, then
 * launches InitActivity.
 */
package com.alvebex.pltpsuper.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.alvebex.pltpsuper.guide.InitActivity;

public class BootReceiver extends WakefulBroadcastReceiver {

    private final String TAG = "BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive");
        new LogUncaughtExceptionHandler(context).uncaughtLog("BootReceiver onReceive");
        Intent i = new Intent(context, InitActivity.class);
        // Required because startActivity is called from a receiver Context rather than an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
