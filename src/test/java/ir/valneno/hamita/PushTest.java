/*
 * Calls MyFirebaseInstanceIdService.onMessageReceived directly with RemoteMessage objects built
 * from Bundles, then reads the posted notifications through Robolectric's NotificationManager
 * shadow. The empty Bundle goes first, so a count of 0 can be checked before the data message adds
 * exactly one.
 */
package ir.valneno.hamita;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Utility.MyFirebaseInstanceIdService;
import ir.valneno.hamita.Utility.NotificationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A data message shows its Title and Content; a message without data shows nothing. */
    @Test
    public void dataMessageShowsANotificationThatOpensMainActivity() {
        MyFirebaseInstanceIdService service = Robolectric.setupService(MyFirebaseInstanceIdService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        Bundle data = new Bundle();
        data.putString("Title", "Sale");
        data.putString("Content", "Ten percent off");
        service.onMessageReceived(new RemoteMessage(data));
        // getAllNotifications counts every notification posted so far, so 1 here also proves the
        // earlier empty message posted nothing.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten percent off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification must use NotificationUtils.ANDROID_CHANNEL_ID, and the Intent saved in
        // its content intent must name MainActivity, so tapping it opens the app's main screen.
        assertEquals(NotificationUtils.ANDROID_CHANNEL_ID, notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
