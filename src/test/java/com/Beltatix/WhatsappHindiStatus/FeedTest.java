/*
 * Drives the posts feed end to end under Robolectric. Each test opens MainActivity with the
 * openChat extra, so showScreen picks Upload_Status, and the feed talks to a MockWebServer that
 * LinkURL is pointed at. The dispatcher records every request and answers get_image with the three
 * posts in POSTS, any .png path with the bytes of a PNG file read in setUp, and anything else with
 * a generic success body. setUp empties the Post_id and Comments trees in the Firebase database
 * before each test, and the tests check rows, likes, sign-in, download and comments against that
 * state.
 */
package com.Beltatix.WhatsappHindiStatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.Comments.CommentsActivity;
import com.Beltatix.WhatsappHindiStatus.Upload_image.CustomAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The posts feed as MainActivity shows it for the notification's openChat, against a server
 * that answers the app's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Three posts; p3 has an empty image, which makes it the text-only row, and every personPhoto
     * is empty.
     */
    private static final String POSTS = "{\"success\": {\"data\": ["
            + "{\"post_id\": \"p1\", \"person_id\": \"id-1\", \"image\": \"one.png\", \"desc\": \"पहली पोस्ट\", \"tokenfcm\": \"tok-1\", \"personPhoto\": \"\", \"personpost\": \"Ram\"},"
            + "{\"post_id\": \"p2\", \"person_id\": \"id-2\", \"image\": \"two.png\", \"desc\": \"दूसरी पोस्ट\", \"tokenfcm\": \"tok-2\", \"personPhoto\": \"\", \"personpost\": \"Sita\"},"
            + "{\"post_id\": \"p3\", \"person_id\": \"id-3\", \"image\": \"\", \"desc\": \"सिर्फ़ शब्द\", \"tokenfcm\": \"tok-3\", \"personPhoto\": \"\", \"personpost\": \"Mohan\"}]}}";

    private final MockWebServer server = new MockWebServer();
    /**
     * A thread-safe list, because the server adds to it from its own threads while the tests read
     * it.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private byte[] png;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        zbn.zbc(RuntimeEnvironment.getApplication()).zbd();
        FirebaseDatabase.getInstance().getReference("Post_id").removeValue();
        FirebaseDatabase.getInstance().getReference("Comments").removeValue();
        png = Files.readAllBytes(Paths.get("stubs/appserver/post1.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                if (request.getPath().equals("/get_image")) {
                    return new MockResponse().setBody(POSTS);
                }
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                return new MockResponse().setBody("{\"success\": {\"message\": \"done\"}}");
            }
        });
        server.start();
        // Points the app's base address at the mock server's root, ending in '/', so paths like
        // get_image append directly.
        MainActivity.LinkURL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void feedShowsThePostsWithTheirLikesAndSharesTheApp() throws Exception {
        // Likes are written before the feed opens: p1 has none, p2 one and p3 two, matching the
        // Like, 1 Like and 2 Likes rows expected below.
        FirebaseDatabase.getInstance().getReference("Post_id/p2/u1").setValue("Asha");
        FirebaseDatabase.getInstance().getReference("Post_id/p3/u1").setValue("Asha");
        FirebaseDatabase.getInstance().getReference("Post_id/p3/u2").setValue("Ravi");
        RecyclerView feed = openFeed();

        assertEquals(Arrays.asList("Ram", "पहली पोस्ट", "Like", "",
                "Sita", "दूसरी पोस्ट", "1 Like", "Asha, ",
                "Mohan", "सिर्फ़ शब्द", "2 Likes", "Asha, Ravi, "), Screen.texts(feed));
        // Row 0 has one.png and shows its image; row 2, the empty-image post, hides it.
        assertEquals(View.VISIBLE, feed.getChildAt(0).findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, feed.getChildAt(2).findViewById(R.id.imageView).getVisibility());

        // a row recycled for another post no longer follows the first one's likes
        ((CustomAdapter) feed.getAdapter()).bindViewHolder(
                (CustomAdapter.MyViewHolder) feed.getChildViewHolder(feed.getChildAt(0)), 2);
        // Row 0 now holds p3, so after Hari likes p1 it must still read 2 Likes with Asha and
        // Ravi.
        FirebaseDatabase.getInstance().getReference("Post_id/p1/u3").setValue("Hari");
        assertEquals(Arrays.asList("Mohan", "सिर्फ़ शब्द", "2 Likes", "Asha, Ravi, "), Screen.texts(feed.getChildAt(0)));

        feed.getChildAt(0).findViewById(R.id.share_app).performClick();
        // The share tap is expected to start an ACTION_SEND intent whose text holds a Play Store
        // address.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void likeWhileSignedOutSignsInThenLikesAndUnlikesAsThatAccount() throws Exception {
        // Before sign-in, p3 already holds a like by id-7, the id that signIn gives the account.
        FirebaseDatabase.getInstance().getReference("Post_id/p3/id-7").setValue("Asha");
        RecyclerView feed = openFeed();
        feed.getChildAt(0).findViewById(R.id.like_img).performClick();
        // While signed out, a like tap is expected to start Google's sign-in activity for a result
        // instead of writing a like.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());

        signIn();
        // With signIn done, the result makes MainActivity.onActivityResult call showScreen again,
        // which replaces the fragment, hence a new RecyclerView.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reloaded = activity.findViewById(R.id.upload_recycler_view);
        assertNotSame(feed, reloaded);
        Screen.waitFor(() -> reloaded.getChildCount() == 3);
        ImageView likedBefore = reloaded.getChildAt(2).findViewById(R.id.like_img);
        // Row 2 is p3, whose id-7 like set before sign-in must show as the liked drawable.
        assertEquals(R.drawable.liked, shadowOf(likedBefore.getDrawable()).getCreatedFromResId());

        View like = reloaded.getChildAt(0).findViewById(R.id.like_img);
        // The first tap writes the given name under p1/id-7, and the second removes it.
        like.performClick();
        assertEquals("Asha", valueAt("Post_id/p1/id-7"));
        like.performClick();
        assertNull(valueAt("Post_id/p1/id-7"));

        // Server calls arrive asynchronously, so the test waits for two del_image requests, then
        // expects one users_like whose form body carries p1's token, its id and the given name.
        Screen.waitFor(() -> count("/del_image") == 2);
        assertEquals(1, count("/users_like"));
        for (RecordedRequest request : requests) {
            if (request.getPath().equals("/users_like")) {
                assertEquals("TokenNofi=tok-1&post_id=p1&mpersonGivenName=Asha", request.getBody().readUtf8());
            }
        }
    }

    @Test
    public void downloadAsksForThePermissionAndWithItWritesTheImage() throws Exception {
        // The first tap, with no permission granted, must only ask for WRITE_EXTERNAL_STORAGE.
        View download = openFeed().getChildAt(0).findViewById(R.id.download_image);
        download.performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download.performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "MarathaWallpaper");
        // Waits until one file of the PNG's full length exists, so the byte comparison never reads
        // a partly written file.
        Screen.waitFor(() -> folder.listFiles() != null && folder.listFiles().length == 1
                && folder.listFiles()[0].length() == png.length);
        assertArrayEquals(png, Files.readAllBytes(folder.listFiles()[0].toPath()));
    }

    @Test
    public void commentsOfTheSignedInUserShowInTheOrderSent() throws Exception {
        signIn();
        openFeed().getChildAt(0).findViewById(R.id.comment_call).performClick();
        // The intent started by the comment tap is replayed into a fresh CommentsActivity.
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Visible because row 0's TempUrl, one.png, is 7 characters, and CommentsActivity hides
        // the image only below 6.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.post_image).getVisibility());
        assertEquals(Arrays.asList("पहली पोस्ट"), Screen.texts(comments.findViewById(R.id.post_desc)));

        EditText field = comments.findViewById(R.id.edit_comment);
        field.setText("बहुत सुंदर");
        comments.findViewById(R.id.send_comment).performClick();
        field.setText("वाह!");
        comments.findViewById(R.id.send_comment).performClick();
        // Idling the main looper lets the database listener deliver both pushed comments before
        // the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Asha - ", "बहुत सुंदर", "Asha - ", "वाह!"),
                Screen.texts(comments.findViewById(R.id.comment_recycler_view)));
    }

    /**
     * Waits for three rows, one per post in POSTS, before handing the feed back.
     */
    private RecyclerView openFeed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("openChat", "openChat");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView feed = activity.findViewById(R.id.upload_recycler_view);
        Screen.waitFor(() -> feed.getChildCount() == 3);
        return feed;
    }

    private static void signIn() {
        // A fixed account with id id-7 and given name Asha, which the like and comment tests
        // expect to see in the database, in the users_like body and in the comment rows.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("id-7", null, "asha@example.com", "Asha Rao",
                "Asha", "Rao", null, 0L, "asha", new HashSet<Scope>());
        zbn.zbc(RuntimeEnvironment.getApplication()).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
    }

    private static Object valueAt(String path) {
        // A one-element array so the anonymous listener can store into it; the method returns
        // whatever arrived by the time addValueEventListener returned, and null if nothing had.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return value[0];
    }

    private long count(String path) {
        // Matches the whole path exactly, so /del_image counts only that endpoint.
        return requests.stream().filter(request -> request.getPath().equals(path)).count();
    }
}
