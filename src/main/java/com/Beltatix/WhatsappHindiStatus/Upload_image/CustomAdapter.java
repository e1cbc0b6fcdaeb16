/*
 * Shows each post of the list as a card row, with the post image and the author photo loaded by
 * Glide, the description, and a live like count read from the Firebase node "Post_id/<post id>". A
 * tap on like writes or removes the current user's child under that node, then sends form posts to
 * the server with OkHttp through the PostDelete and PostMethod tasks. Those tasks read the shared
 * fields TempPostId_to_Delete, temp_Post_id and TokenNofi when they are constructed, so the fields
 * must be set first. The download button saves the image in DownloadImage and shows an
 * interstitial ad if one is loaded. The image, the description and the comment icon each open
 * CommentsActivity with the post's extras.
 */
package com.Beltatix.WhatsappHindiStatus.Upload_image;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.Comments.CommentsActivity;
import com.Beltatix.WhatsappHindiStatus.MainActivity;
import com.Beltatix.WhatsappHindiStatus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    /**
     * One interstitial shared by all rows. Each onCreateViewHolder call replaces it, and the
     * download handlers read this field when tapped, so they use the instance created most
     * recently.
     */
    InterstitialAd mInterstitialAd ;

    ImageView share_app;

    /**
     * Post id sent by PostMethod. The like handler assigns it before creating the task, because
     * the task's constructor reads it.
     */
    String temp_Post_id = " ";

    /**
     * Set to "1" after a like and "0" after an unlike.
     */
    String insert_flag = "0";
    /**
     * FCM token of the post's author, taken from getTokenfcm just before PostMethod is built. It
     * is sent as a form field.
     */
    String TokenNofi = "";

    int REQUEST_SET_LIVE_WALLPAPER =101;


    /**
     * Holds "1" while the like handler runs and " " after it.
     */
    String flag_un_like = "0";

    FirebaseDatabase database;



    /**
     * Rebuilt at the end of each signed-in like tap from the values of that binding's
     * temp_add_remove_user map.
     */
    String users_like_str  = "";

    /**
     * Post id for PostDelete. The task's field initializer reads it when the task object is
     * created, so it must be assigned before that.
     */
    String TempPostId_to_Delete =" ";

    /**
     * Rows indexed by adapter position. The like state that the tap handler toggles lives on each
     * model through getFlaglike/setFlaglike.
     */
    private ArrayList<DataModel> dataSet;
    String personEmail;
    Context context;
    /**
     * Current user's id. It is the child key under a post's like node, and it is compared with the
     * post author's id to skip self-notification.
     */
    String mpersonId ;
    /**
     * Value written under the user's key on a like. The value listener shows it in the userlike
     * text.
     */
    String mpersonGivenName;

    /**
     * Reassigned on every bind and every like tap. The per-row reference is kept in holder.likeRef
     * instead.
     */
    DatabaseReference myRef;

    /**
     * Only stores references. If FirebaseDatabase.getInstance throws, the error is logged and
     * construction still completes, with database left null.
     */
    public CustomAdapter(ArrayList<DataModel> data, String personEmail, Context context, String mpersonId ,
                         String mpersonGivenName) {
        this.dataSet = data;
        this.personEmail = personEmail;
        this.context = context;
        this.mpersonId= mpersonId;
        this.mpersonGivenName  = mpersonGivenName;
        try{
            database = FirebaseDatabase.getInstance();
            Log.e("dataSet_database   " , " setValue " );
        }catch (Exception E){
            Log.e("dataSet_database   " , E.getMessage() );
        }


    }

    // Create new views (invoked by the layout manager)
    @Override
    public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallpaper_adapter, parent, false);
        // The holder looks up its child views once, so binding only reads fields.
        MyViewHolder vh = new MyViewHolder(v);



        // Runs for every new holder, with the app id string as given.
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");

        // A fresh interstitial replaces the shared field. Ads loaded for earlier holders are no
        // longer reachable from any handler.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Loading is asynchronous, so isLoaded in the download handler stays false until it
        // finishes.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());





        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                Log.e("img_urlpost_1456" , "onAdClosed 1" );

                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }
        });

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

                Log.e("img_urlpost_1456" , "onAdFailedToLoad 2" );

                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }

        });


        // Set last, this listener logs each ad event. Its onAdClosed starts a new load, because a
        // shown interstitial cannot be shown again and the next download needs a fresh ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.e("img_urlpost_1456" , "onAdLoaded "   );

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


                Log.e("img_urlpost_1456" , "onAdFailedToLoad errorCode " + errorCode);



            }

            @Override
            public void onAdOpened() {

                Log.e("img_urlpost_1456" , "onAdOpened 3" );

            }

            @Override
            public void onAdClicked() {

                Log.e("img_urlpost_1456" , "onAdClicked 4" );

            }

            @Override
            public void onAdLeftApplication() {

                Log.e("img_urlpost_1456" , "onAdLeftApplication 5" );

            }

            @Override
            public void onAdClosed() {

                Log.e("img_urlpost_1456" , "onAdClosed 6" );

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }

        });

        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // Copies the holder's views into locals so that the anonymous listeners below can capture
        // them.
        ImageView imageViewIcon = holder.imageViewIcon;
        ImageView imgdp = holder.imgdp;
        TextView textname = holder.textname;
        TextView setwallpaper = holder.setwallpaper;
        View divider_id = holder.divider_id;
        ImageView like_img = holder.like_img;
        ImageView comment_call = holder.comment_call;
        ImageView download_image = holder.download_image;
        TextView textlike = holder.textlike;
        TextView userlike = holder.userlike;


        // Created anew on every bind, so it only holds entries from taps made since this binding.
        // A like puts the post id as key and value, and an unlike removes by the author's person
        // id.
        HashMap<String,String > temp_add_remove_user = new HashMap<>();

        // Counts likes made through this binding. An empty list lets the first like send the
        // notification request.
        ArrayList<String > controlLikes = new ArrayList<>();


        ImageView share_app = holder.share_app;

        try {
            Log.e("onDate_Token"  , " Token " + dataSet.get(listPosition).getTokenfcm());
        } catch (Exception e) {
            Log.e("onDate_Token"  ,e.getMessage());
        }


        // Setting to dummy the like button
        like_img.setImageResource(R.drawable.like);

        // The icon is reset above before the listener may switch it to liked, because a recycled
        // view keeps the previous post's icon.
        Log.e("onDataChange_K" , "Post  " + dataSet.get(listPosition).getPost_id() );

        // A recycled row stops following the post it showed before
        if (holder.likeListener != null) {
            holder.likeRef.removeEventListener(holder.likeListener);
        }
        // The node has one child per user who liked, keyed by user id and holding the given name,
        // as written by the like handler. It is kept in the holder so the next bind of this row
        // can detach the listener.
        myRef = database.getReference("Post_id/" + dataSet.get(listPosition).getPost_id() );
        holder.likeRef = myRef;
        Log.e("onDataChange_K" , "Post  " + dataSet.get(listPosition).getPost_id() );



        try {
            // The listener fires once with the current data and again after every change,
            // including this adapter's own setValue and removeValue calls, so the count updates
            // right after a tap.
            holder.likeListener = myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Example: children {id1:"Asha", id2:"Ravi"} give value "Asha, Ravi, " with
                    // its trailing separator, and count 2, which shows "2 Likes".
                    int count = 0;
                    String value = "";
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        // Only switches the icon to liked. Going back to unliked relies on the
                        // reset at the start of the bind or on the unlike tap.
                        if (ds.getKey().equals(mpersonId)) {

                            like_img.setImageResource(R.drawable.liked);
                        }

                        value = value + ds.getValue() + ", ";
                        count++;

                        Log.e("onDataChange_K" , "Value " + ds.getValue());

                    }

                    Log.e("onDataChange_K" , "---------------------");

                    userlike.setText(value );


                    // 0 shows the plain label, 1 the singular form, and any larger count the
                    // plural form.
                    if(count == 0){
                        textlike.setText("Like");
                    }
                    else if(count == 1) {
                        textlike.setText(count + " Like");
                    }
                    else {
                        textlike.setText(count + " Likes");
                    }


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On cancel, only a log entry is written, and the texts keep the values they
                    // had.
                    Log.e("onDataChange" , "onCancelled " );
                }
            });

        } catch (Exception e) {
            Log.e("onDataChange" , "Exception " + e.getMessage());
            e.printStackTrace();
        }


        // Sends a fixed text with a store link through ACTION_SEND as plain text, and the system
        // picks the receiving app.
        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String sAux = "Hey check this out :  ";
                sAux = sAux + " https://play.google.com/store/apps/details?id=com.Beltatix.ShivajiMaharajWallpaperj";

                sendIntent.putExtra(Intent.EXTRA_TEXT,sAux);
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });

        download_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without write permission it only asks Upload_Status for it and does not
                // download. The user must tap again after granting.
                if (!(ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    Upload_Status.requestStoragePermission();

                } else {

                    // The download runs on a background thread while the ad is shown, if one is
                    // ready. Otherwise a load starts for a later tap.
                    new DownloadImage().execute(dataSet.get(listPosition).getImage());
                    if (mInterstitialAd.isLoaded()) {
                        Log.e("img_urlpost_1456" , "105 isLoaded " );
                        mInterstitialAd.show();
                    } else {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

            }
        });

        // The description, the image and the comment icon each start CommentsActivity with the
        // same five extras, so a new extra must be added to all three.
        setwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentcomments =new Intent(context, CommentsActivity.class);
                intentcomments.putExtra("postImage",dataSet.get(listPosition).getImage());
                intentcomments.putExtra("TempUrl",dataSet.get(listPosition).getTempUrl());
                intentcomments.putExtra("TempDesc",dataSet.get(listPosition).getDesc());
                intentcomments.putExtra("TempPost_id",dataSet.get(listPosition).getPost_id());
                intentcomments.putExtra("TempToken",dataSet.get(listPosition).getTokenfcm());
                context.startActivity(intentcomments);

            }
        });

        imageViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentcomments =new Intent(context, CommentsActivity.class);
                intentcomments.putExtra("postImage",dataSet.get(listPosition).getImage());
                intentcomments.putExtra("TempUrl",dataSet.get(listPosition).getTempUrl());
                intentcomments.putExtra("TempDesc",dataSet.get(listPosition).getDesc());
                intentcomments.putExtra("TempPost_id",dataSet.get(listPosition).getPost_id());
                intentcomments.putExtra("TempToken",dataSet.get(listPosition).getTokenfcm());
                context.startActivity(intentcomments);

            }
        });

        comment_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentcomments =new Intent(context, CommentsActivity.class);
                intentcomments.putExtra("postImage",dataSet.get(listPosition).getImage());
                intentcomments.putExtra("TempUrl",dataSet.get(listPosition).getTempUrl());
                intentcomments.putExtra("TempDesc",dataSet.get(listPosition).getDesc());
                intentcomments.putExtra("TempPost_id",dataSet.get(listPosition).getPost_id());
                intentcomments.putExtra("TempToken",dataSet.get(listPosition).getTokenfcm());
                context.startActivity(intentcomments);

            }
        });



        // The like toggle. Nothing happens beyond the sign-in prompt until a Google account is
        // signed in.
        like_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!isSignedInAdapter()) {
                    Upload_Status.signInAdapter(context);
                } else {
                    Log.e("FCM_Pref", "  Call signIn from  Upload_Status ");

                    // The task fields are set before new PostDelete() because it reads
                    // TempPostId_to_Delete when constructed. PostDelete is sent on both a like and
                    // an unlike.
                    flag_un_like = "1";
                    temp_Post_id = " ";
                    temp_Post_id = dataSet.get(listPosition).getPost_id();
                    TempPostId_to_Delete = temp_Post_id;
                    new PostDelete().execute( "");



                    // The toggle follows the model's flag, not the Firebase data. A flag of 1
                    // means this tap unlikes.
                    if(dataSet.get(listPosition).getFlaglike() == 1) {

                        dataSet.get(listPosition).setFlaglike(0);
                        like_img.setImageResource(R.drawable.like);

                        // Removing from list
                        temp_add_remove_user.remove(dataSet.get(listPosition).getPerson_id());


                        myRef = database.getReference("Post_id/" + dataSet.get(listPosition).getPost_id() );
                        // Deletes only this user's child. The value listener then fires and
                        // recounts the rest.
                        myRef.child(mpersonId).removeValue();
                        insert_flag = "0";


                        Log.e("onDataChange_K" , "Dont call Post " +  dataSet.get(listPosition).getPost_id());

                    }else {

                        dataSet.get(listPosition).setFlaglike(1);
                        like_img.setImageResource(R.drawable.liked);

                        myRef = database.getReference("Post_id/" + dataSet.get(listPosition).getPost_id() );
                        // Writes the given name under the user's id. A second like from the same
                        // user overwrites the same child instead of adding one.
                        myRef.child(mpersonId).setValue(mpersonGivenName);
                        Log.e("onDataChange_K" , "call post " + dataSet.get(listPosition).getPost_id() );
                        insert_flag = "1";
                        Log.e("onDataChange_K" , "Name  " + dataSet.get(listPosition).getPersonGivenName());

                        // Adding grid value
                        temp_add_remove_user.put(dataSet.get(listPosition).getPost_id(),dataSet.get(listPosition).getPost_id());

                        // Only the first like from this binding sends the notification request,
                        // and only for another person's post
                        if(controlLikes.size() == 0){

                            // Copied before PostMethod is created, since its constructor reads
                            // TokenNofi.
                            TokenNofi = dataSet.get(listPosition).getTokenfcm();

                            // Liking one's own post sends no notification request.
                            if(dataSet.get(listPosition).getPerson_id().equals(mpersonId)){
                                Log.e("onData_like" , mpersonId +  "   Same person clicked " +  dataSet.get(listPosition).getPerson_id());
                            }else {
                                Log.e("onData_like" , "Call Post"   );
                                new PostMethod().execute( "");
                            }

                        }

                        Log.e("onDataChange_K" , "Name  asd " + dataSet.get(listPosition).getPersonGivenName());

                        // From now on the list is not empty, so further likes through this binding
                        // skip the notification block.
                        controlLikes.add("ControlNotification");

                    }

                    flag_un_like = " ";
                    Log.e("dataSet_like" ,flag_un_like);


                    // Example: one entry "p1" gives " p1". Two entries "p1" and "p2" give "
                    // p1;p2;", or " p2;p1;", following the HashMap's iteration order. The leading
                    // space comes from the initial value.
                    users_like_str =" ";
                    int count_grid_size = temp_add_remove_user.size();
                    for (String g : temp_add_remove_user.values() ){
                        if( 1 ==  count_grid_size) {
                            users_like_str += g;
                        }else {
                            users_like_str = users_like_str + g + ";" ;
                        }

                    }

                }


            }
        });


        // The same drawable is used while loading and on failure.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.loadin);
        requestOptions.error(R.drawable.loadin);



        // Loads asynchronously into the row's image. Glide replaces any request still pending for
        // this view from an earlier bind.
        Glide.with(context)
                .load(dataSet.get(listPosition).getImage())
                .apply(requestOptions)
                .into(imageViewIcon);

        Log.e("Glide_img" , "onLoadFailed " + dataSet.get(listPosition).getImage() );


        // The author photo is cropped to a circle.
        Glide.with(context)
                .load(dataSet.get(listPosition).getPersonPhoto())
                .apply(RequestOptions.circleCropTransform())
                .into(imgdp);

        // The author line shows getPersonpost.
        textname.setText(dataSet.get(listPosition).getPersonpost());


        String tempUrl = dataSet.get(listPosition).getTempUrl();
        Log.e("dataSet_status" , "msg temp   - " + tempUrl);
        Log.e("ChangeAdap", "getImage " + dataSet.get(listPosition).getImage());
        Log.e("ChangeAdap", "Call getTempUrl "+  tempUrl);

        // Text-only posts hide the image, divider and download button
        if(tempUrl.length() < 6){
            // Example: an empty TempUrl, or one of "abcde", has fewer than 6 characters and is
            // shown as a text-only post with the description at 24sp.
            Log.e("dataSet_status" , "GONE GONE   - " + tempUrl);
            imageViewIcon.setVisibility(View.GONE);
            divider_id.setVisibility(View.GONE);
            download_image.setVisibility(View.GONE);
            setwallpaper.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        }else {
            // Both branches set all three views and the text size, because a recycled holder keeps
            // whatever the previous post set.
            imageViewIcon.setVisibility(View.VISIBLE);
            divider_id.setVisibility(View.VISIBLE);
            download_image.setVisibility(View.VISIBLE);
            setwallpaper.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }

        setwallpaper.setText(dataSet.get(listPosition).getDesc());

    }

    @Override
    public int getItemCount() {
        // One row per model in dataSet.
        return dataSet.size();
    }

    /**
     * Caches the row's views. likeRef and likeListener hold the Firebase subscription attached for
     * this row, so a rebind can remove it before it follows another post.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewVersion;
        ImageView imageViewIcon;
        ImageView imgdp;
        TextView textname ;

        TextView setwallpaper ;


        ImageView like_img;

        ImageView comment_call;
        ImageView download_image;

        TextView textlike;
        View divider_id;

        TextView userlike;

        ImageView share_app;

        /**
         * Both stay null until the first bind. The bind checks likeListener before removing it.
         */
        DatabaseReference likeRef;
        ValueEventListener likeListener;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgdp = (ImageView) itemView.findViewById(R.id.imgdp);
            textname = (TextView) itemView.findViewById(R.id.textname);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            setwallpaper = (TextView) itemView.findViewById(R.id.setwallpaper);
            divider_id = itemView.findViewById(R.id.divider_id);

            like_img = (ImageView) itemView.findViewById(R.id.like_img);

            comment_call = (ImageView) itemView.findViewById(R.id.comment_call);
            download_image = (ImageView) itemView.findViewById(R.id.download_image);

            textlike = (TextView) itemView.findViewById(R.id.textlike);

            userlike = (TextView) itemView.findViewById(R.id.userlike);

            share_app = (ImageView) itemView.findViewById(R.id.share_app);

        }
    }


    /**
     * Posts the form field post_id to LinkURL + "del_image". The request is fixed at construction,
     * so a later change to TempPostId_to_Delete does not affect a task already created.
     */
    private class PostDelete extends AsyncTask<String, Void, String> {

        Response response;
        String result ;
        OkHttpClient client = new OkHttpClient();

        RequestBody formBody ;

        /**
         * Field initializers run before the constructor body, so TempPostId_to_Delete is read at
         * the moment of new PostDelete().
         */
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("post_id", TempPostId_to_Delete);

        Request request ;

        public PostDelete() {

            formBody = formBuilder.build();
            request = new Request.Builder()
                    .url(MainActivity.LinkURL + "del_image")
                    .post(formBody)
                    .build(); //Add this code to the RequestBody
        }

        @Override
        protected String doInBackground(String... post_id) {

            try {
                // A blocking call on the background thread. On an IOException, result stays null.
                response = client.newCall(request).execute();
                result = response.body().string();

                Log.e("img_get_status" , result);

            } catch (IOException e) {

                Log.i("img_get_status", "312 " + e.getMessage());
                e.printStackTrace();
            }

            // Returns null, so onPostExecute reads the result field rather than its parameter.
            return null;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);


            try {
                // Expects {"success":{"message":...}}. The message is not used further, and a null
                // or malformed body ends in one of the catch blocks.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject success=jsonObject.getJSONObject("success");
                String message=success.getString("message");

            } catch (JSONException e) {

                Log.i("img_get_status","358");
                Log.e("img_get_status", e.getMessage() );
                e.printStackTrace();
            } catch (Exception e) {
            }

        }


    }

    /**
     * Posts TokenNofi, post_id and mpersonGivenName to LinkURL + "users_like". It is created only
     * from the like branch, after those fields are set.
     */
    private class PostMethod extends AsyncTask<String, Void, String> {

            Response response;
            String result ;
            OkHttpClient client = new OkHttpClient();

            RequestBody formBody ;
            FormBody.Builder formBuilder;


            Request request ;

            public PostMethod() {

                // Notification Code
                formBuilder =  new FormBody.Builder()
                        .add("TokenNofi", TokenNofi)
                        .add("post_id", temp_Post_id)
                        .add("mpersonGivenName", mpersonGivenName);
                // The three form values are captured here, at construction, from the adapter
                // fields.
                formBody = formBuilder.build();
                request = new Request.Builder()
                        .url(MainActivity.LinkURL + "users_like")
                        .post(formBody)
                        .build(); //Add this code to the RequestBody

            }

            @Override
            protected String doInBackground(String... post_id) {

                try {
                    // Same blocking call and null-on-failure handling as in PostDelete.
                    response = client.newCall(request).execute();
                    result = response.body().string();

                    Log.e("img_get_status" , result);

                } catch (IOException e) {

                    Log.i("img_get_status", "312 " + e.getMessage());
                    e.printStackTrace();
                }

                return null;

            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);


                try {
                    // The response is parsed only for logging on error, as in PostDelete.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject success=jsonObject.getJSONObject("success");
                    String message=success.getString("message");

                } catch (JSONException e) {

                    Log.i("img_get_status","358");
                    Log.e("img_get_status", e.getMessage() );
                    e.printStackTrace();
                } catch (Exception e) {
                }

            }


        }


    /**
     * Downloads one URL into a new PNG file in a folder under external storage and asks the media
     * scanner to index it. A progress dialog is shown from onPreExecute until the end.
     */
    class DownloadImage extends AsyncTask<String, Integer, Long>  {

        /**
         * Created when the task object is constructed, using the adapter's context.
         */
        ProgressDialog mProgressDialog = new ProgressDialog(context);


        String strFolderName  ;


        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // A horizontal determinate bar from 0 to 100, matching the percentage passed to
            // publishProgress.
            mProgressDialog.setMessage("Downloading");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            mProgressDialog.show();



        }

        @Override
        protected Long doInBackground(String... f_url) {
            try {

                Log.e("onDownload" , " doInBackground");
                // Only the first argument is used.
                URL url = new URL(f_url[0]);
                Log.e("onDownload" , " url  " + url );
                // This connection supplies the content length. The bytes are read through the
                // separate stream opened by url.openStream() below.
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                File mFolder = Environment.getExternalStorageDirectory();
                // mkdir is called once and its result is ignored. An existing folder is used as
                // is.
                File imagesFolder = new File(mFolder.getAbsolutePath()+"/MarathaWallpaper/");
                imagesFolder.mkdir();
                // Named by the current time in milliseconds plus ".png", whatever the image format
                // is.
                File mFile = new File(imagesFolder, System.currentTimeMillis()+".png");


                int count;
                // Reads in chunks of up to 1024 bytes.
                byte data[] = new byte[1024];
                long total = 0;



                Log.e("onDownload" , "  697  ");

                // closed on leaving the block, also on an error
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(mFile)) {

                    Log.e("onDownload" , "  702  ");


                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress, when the server gave the length....
                        // After this onProgressUpdate will be called

                        if (fileLength > 0) {
                            // Example: with fileLength 2048, the first 1024-byte read gives 50 and
                            // the second gives 100. total is a long, so total*100 does not
                            // overflow an int here.
                            publishProgress((int) ((total * 100) / fileLength));
                        }

                        // writing data to file
                        output.write(data, 0, count);
                    }


                    Log.e("onDownload" , "  708  ");


                    // flushing output
                    output.flush();
                }

                Log.e("onDownload" , "  711  ");
                // Scanning is asynchronous. The callback only logs the path and the resulting uri.
                MediaScannerConnection.scanFile(context,
                        new String[]{String.valueOf(mFile)}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);



                            }
                        });
                // Number of bytes written. Any exception skips this and returns null.
                return total;

            } catch (Exception e) {

                Log.e("onDownload" , " Exception " + e);

            }

            return null;
        }




        @Override
        protected void onProgressUpdate(Integer... values) {

            // setting progress percentage
            mProgressDialog.setProgress(values[0]);
            Log.e("onDownload" , " onProgressUpdate ");
            // At 100 the dialog is dismissed with a toast. onPostExecute then sees it is not
            // showing and does not toast again.
            if (mProgressDialog.getProgress() == mProgressDialog.getMax()) {
                mProgressDialog.dismiss();

                Toast.makeText(context, "File Downloaded", Toast.LENGTH_SHORT).show();


                }
        }



        // Null when the download failed. Without a length from the server no progress came, so the
        // dialog is still shown.
        @Override
        protected void onPostExecute(Long total) {
            // Covers both endings: a failure gives the error string, and a success without
            // reported progress closes the dialog with the success toast.
            if (total == null) {
                mProgressDialog.dismiss();
                Toast.makeText(context, R.string.somethingwrong, Toast.LENGTH_SHORT).show();
            } else if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                Toast.makeText(context, "File Downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * True when GoogleSignIn has a last signed-in account for this context. The like handler
     * checks it before writing.
     */
    private boolean isSignedInAdapter() {

        Log.e("FCM_Pref" , "  isSignedIn?, 267 " + GoogleSignIn.getLastSignedInAccount(context));

        return GoogleSignIn.getLastSignedInAccount(context) != null;
    }



  }
