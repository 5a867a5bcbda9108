/*
 * A ContextWrapper that registers two notification channels, one at default importance and one at
 * high importance, with the system NotificationManager. The constructor creates both at once, and
 * createChannels may be called again. The manager is looked up on first use and cached.
 * NotificationChannel needs API 26, and the messaging service builds this class only on O and
 * later.
 */
package ir.valneno.hamita.Utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

public class NotificationUtils extends ContextWrapper
{
    private NotificationManager mManager;
    public static final String ANDROID_CHANNEL_ID = "com.chikeandroid.tutsplustalerts.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";
    public static final String IOS_CHANNEL_ID = "com.chikeandroid.tutsplustalerts.IOS";
    public static final String IOS_CHANNEL_NAME = "IOS CHANNEL";

    public NotificationUtils(Context base) {
        super(base);
        createChannels();
    }

    public void  createChannels(){


        // Default importance makes sound but no heads-up popup, and VISIBILITY_PRIVATE shows the
        // notification on the lock screen with its content hidden. Once a channel exists,
        // re-creating it can change its name but not its importance, lights or vibration.
        NotificationChannel androidChannel= new NotificationChannel(ANDROID_CHANNEL_ID,ANDROID_CHANNEL_NAME,NotificationManager.IMPORTANCE_DEFAULT);
        androidChannel.enableLights(true);
        androidChannel.enableVibration(true);
        androidChannel.setLightColor(Color.GREEN);
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(androidChannel);


        // High importance allows heads-up display, and VISIBILITY_PUBLIC shows the full content on
        // the lock screen.
        NotificationChannel iosChannel  = new NotificationChannel(IOS_CHANNEL_ID,IOS_CHANNEL_NAME,NotificationManager.IMPORTANCE_HIGH);
        iosChannel.enableLights(true);
        iosChannel.enableVibration(true);
        iosChannel.setLightColor(Color.GRAY);
        iosChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(iosChannel);

    }

    /**
     * The first call fetches the system service, and later calls return the cached reference.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        }
        return mManager;
    }


}
