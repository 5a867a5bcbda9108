/*
 * Receives Firebase Cloud Messaging messages and turns each data payload into a system
 * notification that opens MainActivity. onMessageReceived reads "Title" and "Content" from the
 * data map and passes them, with image code 1, to sendNotification. On Android O and later,
 * sendNotification first has NotificationUtils register the channels, then builds and posts the
 * notification. Notification payloads are only logged.
 */
package ir.valneno.hamita.Utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.R;

import java.util.Map;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {


    private static final String TAG = "dfsdf";



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
{
        Log.v("ksekfsfku",""+remoteMessage.getData().toString());
        // A message whose data map is empty posts no notification here.
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> Data = remoteMessage.getData();
            Intent intent = new Intent(this, MainActivity.class);
            // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Map.get returns null for a missing key, so a payload without "Title" or "Content"
            // gives a notification with no title or no text.
            sendNotification(Data.get("Title"), Data.get("Content"), 1, intent);
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


    }

    private void sendNotification(String Title,String Body,int img, Intent intent) {

        // Channels must exist before posting on API 26+, and NotificationChannel is unavailable
        // below that level. The helper's constructor already creates both channels, and calling
        // createNotificationChannel again for an existing ID does not reset the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new NotificationUtils(this).createChannels();
        }

        // CLEAR_TOP brings an existing MainActivity to the front and finishes any activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, and with request code 0 every
        // notification shares the same PendingIntent identity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /*Request code*/, intent,
                PendingIntent.FLAG_ONE_SHOT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder targets the Android channel ID, which releases before O ignore.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.place_holder)
                .setContentTitle(Title)
                .setContentText(Body)
                .setAutoCancel(true)  //dismisses the notification on click
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(Body))
                .setContentIntent(pendingIntent);

        // Only codes 1 and 2 set a large icon, both the same drawable, and any other code leaves
        // it unset. onMessageReceived passes 1, so case 1 runs.
        switch (img){
            case 1:
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.place_holder));
                break;
            case 2: notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.place_holder));
            break;
            default:
                break;
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 means each new notification replaces the one before it instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void scheduleJob() {
    }
    private void handleNow() {
        Log.d("dsfsdf", "Short lived task is done.");
    }

}
