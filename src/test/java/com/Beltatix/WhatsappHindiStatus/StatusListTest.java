/*
 * Tests, against a MockWebServer in place of the app's server, what a category's status list shows
 * and what happens when the answer is not JSON. Before each test the server starts and
 * MainActivity.LinkURL is set to its address, ahead of building any activity; after each test it
 * shuts down. Both tests open a category through Screen.openCategory and then read the screen or
 * the latest dialog while Screen.waitFor runs the main looper.
 */
package com.Beltatix.WhatsappHindiStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StatusListTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // The static field outlives a test, and each start picks its own port, so every test must
        // set it again.
        MainActivity.LinkURL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void categoryShowsTheAssetsStatusesThenTheServers() throws Exception {
        final CountDownLatch answer = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Holding the reply until the latch opens lets the test read the list as it stands
                // before the server answers; countDown below lets the reply go.
                answer.await();
                // Two Love statuses, and only the longer one is expected on screen later, as with
                // the asset's two-character status.
                return new MockResponse().setBody("{\"success\": {\"data\": [{\"Love\": \"सर्वर से आया प्यार भरा संदेश\"}, {\"Love\": \"दिल\"}]}}");
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = Screen.openCategory(activity, 1);

        // The asset's Love statuses less the two-character one, the loading dialog gone.
        assertEquals(Arrays.asList("तुम साथ हो तो हर दिन त्योहार है।", "तेरी मुस्कान मेरी सबसे बड़ी दौलत है।"),
                Screen.texts(list));
        // The loading dialog must already be closed while the server's reply is still held back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        answer.countDown();
        Screen.waitFor(() -> Screen.texts(list).equals(Collections.singletonList("सर्वर से आया प्यार भरा संदेश")));
        // The recorded request's form body must name Love, the category at index 1.
        assertEquals("selectStatus=Love", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void anAnswerThatIsNotTheExpectedJsonShowsTheErrorDialog() throws Exception {
        // Exactly one reply is queued, and its body is HTML rather than the JSON the list expects.
        server.enqueue(new MockResponse().setBody("<html>Service Unavailable</html>"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.openCategory(activity, 3);

        // The dialog shows only after the reply arrives, so the test waits for it instead of
        // checking at once.
        Screen.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.somethingwrong), shadowOf(dialog).getMessage().toString());
    }
}
