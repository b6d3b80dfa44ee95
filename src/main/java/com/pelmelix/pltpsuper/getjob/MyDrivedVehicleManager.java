/*
 * Keeps a Context in a lazily created shared instance, which is replaceable through setContext.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Context;

public class MyDrivedVehicleManager {

    private Context context;

    public static MyDrivedVehicleManager manger = null;

    public MyDrivedVehicleManager(Context context) {
        this.context = context;
    }

    /**
     * 获取单例
     */
    public static MyDrivedVehicleManager managerInstance(Context context) {
        // Only the first caller's context is stored; later calls return the same instance and
        // ignore their argument.
        if (manger == null) {
            manger = new MyDrivedVehicleManager(context);
        }
        return manger;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
