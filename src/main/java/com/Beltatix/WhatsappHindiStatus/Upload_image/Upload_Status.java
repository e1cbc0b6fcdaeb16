/*
 * Loads the feed of posts for the current Google account and shows them in a RecyclerView.
 * onCreateView records the activity in a static field and copies the last signed-in account's
 * email, id and given name into fields, which stay empty when signed out. Only then does it start
 * PostMethod, whose request is built from personEmail when the object is constructed. PostMethod
 * posts that email to the server's get_image address on a background thread and, back on the main
 * thread, turns the JSON into DataModel objects and installs a new adapter. The static helpers
 * start Google sign-in and ask for the storage permission from outside the fragment.
 */
package com.Beltatix.WhatsappHindiStatus.Upload_image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.MainActivity;
import com.Beltatix.WhatsappHindiStatus.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Feed of users' posts from the server, shown with CustomAdapter for the signed-in Google
 * account, if any.
 */
public class Upload_Status extends Fragment {

    /**
     * Request code that MainActivity.onActivityResult checks before redrawing its screen after
     * sign-in.
     */
    public static final int RC_SIGN_IN = 9001;
    private static final int RC_STORAGE = 9002;
    /**
     * The activity showing the feed, asked for the storage permission.
     */
    static Activity activity;

    RecyclerView recyclerView;
    /**
     * Starts empty so a signed-out user still sends a personEmail field, with an empty value.
     */
    String personEmail = "";
    String mpersonId = "";
    String mpersonGivenName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.upload_status, container, false);
        activity = getActivity();
        recyclerView = (RecyclerView) v.findViewById(R.id.upload_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
        if (account != null) {
            personEmail = account.getEmail();
            mpersonId = account.getId();
            mpersonGivenName = account.getGivenName();
        }
        // Must follow the account read above, because PostMethod's request captures personEmail in
        // its field initializer when the object is created.
        new PostMethod().execute("");
        return v;
    }

    /**
     * Starts Google sign-in from the given activity; MainActivity shows the feed again once it
     * returns signed in.
     */
    public static void signInAdapter(Context context) {
        // requestEmail makes the account carry the email that onCreateView later sends to the
        // server. The result goes to the given activity's onActivityResult with RC_SIGN_IN, so
        // context must be an Activity.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        ((Activity) context).startActivityForResult(GoogleSignIn.getClient(context, gso).getSignInIntent(), RC_SIGN_IN);
    }

    public static void requestStoragePermission() {
        // Uses the activity saved by the last onCreateView, so a feed must have been created
        // first.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_STORAGE);
    }

    //getting the posts from api with post method
    private class PostMethod extends AsyncTask<String, Void, String> {

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MainActivity.LinkURL + "get_image")
                .post(new FormBody.Builder().add("personEmail", personEmail).build())
                .build();

        @Override
        protected String doInBackground(String... params) {
            try {
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (Exception ex) {
                Log.e("img_get", " ex " + ex.getMessage());
                // A null result makes parsing in onPostExecute throw, and its catch absorbs that,
                // so the feed is set to an empty list.
                return null;
            }
        }

        /**
         * Expects {"success": {"data": [post, ...]}}; image and personPhoto are file names on
         * the server, an empty image being a text-only post, and person_id is the poster's id.
         */
        @Override
        protected void onPostExecute(String result) {
            ArrayList<DataModel> data = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONObject(result).getJSONObject("success").getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject post = jsonArray.getJSONObject(i);
                    String image = post.getString("image");
                    data.add(new DataModel(MainActivity.LinkURL + image, image, post.getString("desc"),
                            post.getString("post_id"), post.getString("tokenfcm"), post.getString("person_id"), post.getString("personpost"),
                            MainActivity.LinkURL + post.getString("personPhoto"), post.getString("personpost")));
                }
            } catch (Exception ex) {
                // A missing key or bad JSON stops the loop at that post; the posts parsed before
                // it are still shown.
                Log.e("img_get", "status " + ex.getMessage());
            }
            // Runs whether parsing succeeded or not, replacing any earlier adapter.
            recyclerView.setAdapter(new CustomAdapter(data, personEmail, getActivity(), mpersonId, mpersonGivenName));
        }
    }
}
