/*
 * Feeds data-only messages straight to MyFirebaseMessagingService.onMessageReceived, checks the
 * single notification it posts, then follows its content intent. A message with mpersonGivenName
 * yields a like notification leading to MainActivity, and the quiz message leads to
 * Que_Ans_Activity. The receive helper asserts that the manager holds exactly one notification
 * each time, so a test that sends twice expects replacement rather than a second entry.
 */
package com.Beltatix.WhatsappHindiStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.Beltatix.WhatsappHindiStatus.FirebaseSet.MyFirebaseMessagingService;
import com.Beltatix.WhatsappHindiStatus.Que_Ans.Que_Ans_Activity;
import com.Beltatix.WhatsappHindiStatus.Upload_image.Upload_Status;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Data messages as the host hands them to the messaging service, and where their notification
 * leads.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void likeMessageNotifiesAndItsIntentShowsTheFeedInTheRunningApp() {
        Bundle data = new Bundle();
        data.putString("mpersonGivenName", "Ram");
        Notification notification = receive(data);

        assertEquals("0", notification.getChannelId());
        assertEquals(" Maratha App ", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ram Liked Your Post ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent on a created activity goes through onNewIntent, and Upload_Status showing
        // afterwards means the intent carries the openChat extra that showScreen checks.
        app.newIntent(intent);
        // The fragment replace is committed, not run at once, so the main looper is idled before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof Upload_Status);
    }

    @Test
    public void quizMessageOpensTheQuizWhichTellsARightAnswerFromAWrongOne() {
        Bundle first = new Bundle();
        first.putString("Question", "2 + 2?");
        first.putString("corrAns", "4");
        // A first quiz message with only a question and an answer; the next receive still expects
        // one notification, so the second message replaces this one.
        receive(first);
        Bundle data = new Bundle();
        data.putString("Question", "भारत की राजधानी?");
        data.putString("ans1", "मुंबई");
        data.putString("ans2", "दिल्ली");
        data.putString("ans3", "पुणे");
        data.putString("ans4", "जयपुर");
        data.putString("corrAns", "दिल्ली");
        Intent intent = shadowOf(receive(data).contentIntent).getSavedIntent();
        assertEquals(Que_Ans_Activity.class.getName(), intent.getComponent().getClassName());

        // Built from the notification's own saved intent, so the screen shows what the service put
        // into it.
        Que_Ans_Activity quiz = Robolectric.buildActivity(Que_Ans_Activity.class, intent).setup().get();
        assertEquals(Arrays.asList("भारत की राजधानी?", "मुंबई", "दिल्ली", "पुणे", "जयपुर"),
                Screen.texts(quiz.findViewById(android.R.id.content)));
        // ans2 holds the same text as corrAns and so toasts Right answer; ans1 differs and toasts
        // Wrong answer.
        quiz.findViewById(R.id.ans2).performClick();
        String right = ShadowToast.getTextOfLatestToast();
        quiz.findViewById(R.id.ans1).performClick();
        String wrong = ShadowToast.getTextOfLatestToast();
        assertEquals("Right answer", right);
        assertEquals("Wrong answer", wrong);
    }

    /**
     * Runs a freshly created service for each message, then returns the only posted notification,
     * failing if there are none or several.
     */
    private static Notification receive(Bundle data) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
