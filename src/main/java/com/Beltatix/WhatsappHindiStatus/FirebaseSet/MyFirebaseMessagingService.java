/*
 * Turns incoming push data messages into a system notification whose tap opens either the main
 * screen or a quiz screen. onMessageReceived copies the payload's quiz fields (Question, ans1 to
 * ans4, corrAns) into instance fields, then calls displayCustomNotificationForOrders, which reads
 * those fields back when choosing and filling the tap intent, so they must be set before it runs.
 * The display method posts the notification one of two ways depending on API level: from Android O
 * on through a channel created once per service instance, earlier without one. Exceptions in
 * either step are caught and logged, so a bad payload produces no notification instead of a crash.
 */
package com.Beltatix.WhatsappHindiStatus.FirebaseSet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.Beltatix.WhatsappHindiStatus.MainActivity;
import com.Beltatix.WhatsappHindiStatus.Que_Ans.Que_Ans_Activity;
import com.Beltatix.WhatsappHindiStatus.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static String Csv_Name = " old";
    private static final String TAG = "Shoot";
    /**
     * Fetched on the first display and reused for later messages handled by the same service
     * instance.
     */
    NotificationManager notifManager;

    /**
     * Created on the first notification from Android O on; afterwards the cached channel is
     * reused, so its name and description stay those of the first message.
     */
    private NotificationChannel mChannel;
    SharedPreferences.Editor editor;

    /**
     * Shared between onMessageReceived and the display method. Map.get returns null for a missing
     * key, so each message overwrites all six, and a message without quiz keys resets them to
     * null.
     */
    String questionStr, ans1, ans2, ans3, ans4, corrAns;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("FCM_bottom", "Message Received : " + remoteMessage.getData());
        Log.e("FCM_bottom", " ======================================= : onMessageReceived");

        try {
            // Only the data part of the message is read here; any notification part is not used.
            Map<String, String> data = remoteMessage.getData();
            // score is read only for logging.
            String score = data.get("score");
            String mpersonGivenName = data.get("mpersonGivenName");
            Log.e("FCM_TEST", " score " + score);
            Log.e("FCM_TEST", " mpersonGivenName " + mpersonGivenName);

            questionStr = data.get("Question");

             ans1 = data.get("ans1");
             ans2 = data.get("ans2");
             ans3 = data.get("ans3");
             ans4 = data.get("ans4");
             corrAns = data.get("corrAns");

            Log.e("FCM_TEST", " Question " + corrAns);

            try {
                // Title and text are fixed apart from the name. Without mpersonGivenName, as in a
                // quiz message, profileName is null and the tap's target depends on corrAns.
                displayCustomNotificationForOrders(" Maratha App ", mpersonGivenName + " Liked Your Post ", mpersonGivenName);

                Log.e("FCM_bottom", " 60 ");

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

            Log.e("FCM_TEST", "Exception : " );
            Log.e("FCM_bottom", "Exception " + e.getMessage());
        }
    }

    /**
     * text becomes the title (and the channel name on first use), message the body, and
     * profileName only steers where a tap leads.
     */
    private void displayCustomNotificationForOrders(String text, String message, String profileName) {

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // Both branches pick the tap target by the same rule but post differently: channel "0" and
        // notification id 0 here, no channel and id 1251 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder mBuilder;
            Intent intent;
            // A profile name longer than two characters opens MainActivity with openChat. "Ram" (3
            // chars) goes there; no name, "" or "Al" falls through. Otherwise, a payload with
            // corrAns opens the quiz screen with the question and four answers; without corrAns it
            // falls back to MainActivity.
            if (profileName != null && profileName.length() > 2) {
                 intent = new Intent(this, MainActivity.class);
                intent.putExtra("openChat", "openChat");
                Log.e("FCM_bottom", "openChat MainActivity ");
            } else {
                Log.e("FCM_bottom", "  corrAns Que_Ans_Activity ");

                if (corrAns != null) {
                    intent = new Intent(this, Que_Ans_Activity.class);
                    intent.putExtra("ans1", ans1);
                    intent.putExtra("ans2", ans2);
                    intent.putExtra("ans3", ans3);
                    intent.putExtra("ans4", ans4);
                    intent.putExtra("corrAns", corrAns);
                    intent.putExtra("Question", questionStr);
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("openChat", "openChat");
                    Log.e("FCM_bottom", "openChat MainActivity 148");
                }

            }

            Log.e("FCM_bottom", "  corrAns  " + corrAns);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The id "0" must match the one given to the builder just below, or the notification
            // is not shown on Android O and later.
            if (mChannel == null) {
                mChannel = new NotificationChannel("0", text, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(message);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }
            mBuilder = new NotificationCompat.Builder(this, "0");

            Log.e("FCM_TEST", "  122 ");

            // setFlags replaces the flags added earlier, leaving SINGLE_TOP and CLEAR_TOP: if the
            // target activity is already on top it receives the intent through onNewIntent instead
            // of being created again.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);


            // The system matches PendingIntents by request code and intent target, not by extras;
            // FLAG_UPDATE_CURRENT puts this message's extras into one still pending. FLAG_ONE_SHOT
            // lets it fire a single time.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


            mBuilder.setContentTitle(text)
                    .setSmallIcon(getNotificationIcon()) // required
                    .setContentText(message)  // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentIntent(contentIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = mBuilder.build();

            // Posting with the fixed id 0 replaces any notification still shown from an earlier
            // message, so only the latest one is visible.
            notifManager.notify(0, notification);
        } else {
            Intent intent;
            Log.e("FCM_TEST", " else ");
            if (profileName != null && profileName.length() > 2) {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("openChat", "openChat");
                Log.e("FCM_bottom", "openChat 189 ");
            } else {
                if (corrAns != null) {
                    intent = new Intent(this, Que_Ans_Activity.class);
                    Log.e("FCM_bottom", " 194 corrAns Que_Ans_Activity ");
                    intent.putExtra("ans1", ans1);
                    intent.putExtra("ans2", ans2);
                    intent.putExtra("ans3", ans3);
                    intent.putExtra("ans4", ans4);
                    intent.putExtra("corrAns", corrAns);
                    intent.putExtra("Question", questionStr);
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("openChat", "openChat");
                    Log.e("FCM_bottom", "12 MainActivity 148");
                }

            }

            Log.e("FCM_TEST", "  corrAns  172 " + corrAns);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.e("FCM_TEST", " 140 ");
            PendingIntent contentIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Log.e("FCM_TEST", " 143 ");

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Built without a channel id; channels apply only from Android O on, which this branch
            // never runs on.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(text)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(this.getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(contentIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(text).bigText(message));

            Log.e("FCM_TEST", " 155 ");

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // The fixed id 1251 likewise makes each new message replace the previous notification.
            notificationManager.notify(1251, notificationBuilder.build());
            Log.e("FCM_TEST", " 159 ");
        }
    }

    private int getNotificationIcon() {
        // Both sides of the version test yield R.drawable.icon, so the same icon is used on every
        // API level.
        int useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? R.drawable.icon : R.drawable.icon;
        return useWhiteIcon;
    }

}
