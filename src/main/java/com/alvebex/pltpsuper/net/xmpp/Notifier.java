/*
 * Turns an incoming push message into a status-bar notification. notify checks a stored on/off
 * preference, asks NotifyModel to parse the message into a NotifyBean, then uses DOMManager to
 * look up an action entry in the app assets, keyed by the bean's mmsi. That entry names the
 * activity class to open and supplies the text that is shown. Icon, sound and vibration settings
 * come from the shared preferences file read by the private helpers, and the mmsi doubles as the
 * notification id and the PendingIntent request code.
 */
package com.alvebex.pltpsuper.net.xmpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.net.xmpp.models.NotifyBean;
import com.alvebex.pltpsuper.net.xmpp.models.NotifyModel;
import com.alvebex.pltpsuper.net.xmpp.models.PnActionBean;
import com.alvebex.pltpsuper.utils.DOMManager;

import java.util.Random;

public class Notifier {
    private static final String LOGTAG = "Notifier.class---------";

    private static final Random random = new Random(System.currentTimeMillis());
    private Context context;
    private SharedPreferences sharedPrefs;
    private NotificationManager notificationManager;

    public Notifier(Context context) {
        this.context = context;
        // Every setting read by the helper methods comes from this one private preferences file. A
        // missing key falls back to the default coded in each helper.
        this.sharedPrefs = context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
        this.notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public void notify(String notificationId, String apiKey, String title, String message, String uri) {
        if (isNotificationEnabled()) {
        	System.out.println("收到notificationMessage="+message);
            boolean sendNotifyFlag = true;
            NotifyModel mm = NotifyModel.getInstance(context);
            // If parsing yields a null bean, the method ends without posting anything.
            NotifyBean bean = mm.getNotify(message);
            random.nextInt();
            if (bean != null) {
                // Only the exact string "n" suppresses posting; any other value, including "N",
                // lets the notification through. getNotify must return non-null here, or compareTo
                // throws.
                if (bean.getNotify().compareTo("n") == 0) {
                    sendNotifyFlag = false;
                }
                // A narrowing cast to int means an mmsi outside int range does not keep its value.
                // Because the result is both the notification id and the request code, two
                // messages with the same mmsi replace each other's notification.
                int mmid = (int) bean.getMmsi();
                Intent myIntent = null;
                if(bean != null){
                	DOMManager xml = new DOMManager();
                	AssetManager amanager  = context.getAssets();
                	
                	try {
                		// The asset lookup uses the mmsi as a decimal string. A missing entry, an
                		// empty class name, an unknown class or any other exception ends the
                		// method without notifying.
                		PnActionBean pab = xml.getPnActionBean(amanager,bean.getMmsi()+"");
                		
                		if (pab == null) return;
	                    String classname = pab.getClassname();

	                    if (classname == null || classname.equals(""))
	                        return;
	                    Class<?> cl = Class.forName(classname);

	                    // From here on, the ticker and body text come from the asset entry, not
	                    // from the pushed message.
	                    message = pab.getMessage();
	                    myIntent = new Intent(context, cl);
	                    // The target activity receives the entry's type and page as extras.
	                    myIntent.putExtra("type", pab.getType());
	                    myIntent.putExtra("page", pab.getPage());
                	} catch (Exception e) {
                		e.printStackTrace();
                		return;
                	}
                }
                // These flags start the activity in a new task, as needed from a non-activity
                // context. They keep it out of recents and history, and reuse or clear down to an
                // existing instance at the top.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting a unique action on each call makes every Intent distinct under
                // Intent.filterEquals, so each PendingIntent is separate from earlier ones.
                myIntent.setAction(String.valueOf(System.currentTimeMillis()));
          
               
                if (sendNotifyFlag) {
                    if (isNotificationToastEnabled()) {
                    }
                    Notification notification = new Notification();
                    notification.icon = getNotificationIcon();
                    // The value 4 is Notification.DEFAULT_LIGHTS. OR-ing in 1 adds DEFAULT_SOUND
                    // and 2 adds DEFAULT_VIBRATE, each only when its preference allows.
                    notification.defaults = 4;
                    if (isNotificationSoundEnabled()) {
                        notification.defaults |= 1;
                    }
                    if (isNotificationVibrateEnabled()) {
                        notification.defaults |= 2;
                    }
                    
                    // The value 16 is FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
                    notification.flags |= 16;
                    
                    notification.when = System.currentTimeMillis();
                    notification.tickerText = message;
                    
                    // FLAG_UPDATE_CURRENT makes a matching pending intent take this intent's
                    // extras.
                    PendingIntent intent = PendingIntent.getActivity(context, mmid, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notification.setLatestEventInfo(context, title, message, intent);

                    this.notificationManager.notify(mmid, notification);
                } else {
                    // This branch is reached when the bean's notify value is "n"; the message is
                    // only logged.
                    Log.w(LOGTAG, "Notificaitons disabled.");
                }
            }
        }
    }

    /**
     * The icon is a stored resource id, falling back to the bundled message icon.
     */
    private int getNotificationIcon() {
        return this.sharedPrefs.getInt("NOTIFICATION_ICON", R.drawable.icon_meassage_sel);
    }

    /**
     * Notifications, sound, vibration and toast all default to on when their key is absent.
     */
    private boolean isNotificationEnabled() {
        return this.sharedPrefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true);
    }

    private boolean isNotificationSoundEnabled() {
        return this.sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true);
    }

    private boolean isNotificationVibrateEnabled() {
        return this.sharedPrefs.getBoolean("SETTINGS_VIBRATE_ENABLED", true);
    }

    private boolean isNotificationToastEnabled() {
        return this.sharedPrefs.getBoolean("SETTINGS_TOAST_ENABLED", true);
    }
}
