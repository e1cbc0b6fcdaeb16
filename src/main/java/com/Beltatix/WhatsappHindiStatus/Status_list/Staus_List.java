/*
 * Shows a scrolling list of Hindi status texts for one category, whose index it reads from a
 * static field of the launch adapter. On view creation it shows a loading dialog and fills the
 * list from a bundled JSON asset. It then starts a background POST whose reply, if it parses,
 * replaces that list and triggers a batch of native ads that are spread through it. The list,
 * adapter and RecyclerView are static, so all instances share them. selectStatus must be set
 * before loadFromDB runs or PostMethod is built, and recyclerView must be assigned before either
 * sets an adapter.
 */
package com.Beltatix.WhatsappHindiStatus.Status_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.MainActivity;
import com.Beltatix.WhatsappHindiStatus.ProgressLoading.ViewDialog;
import com.Beltatix.WhatsappHindiStatus.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Staus_List extends Fragment {

    private RecyclerView.LayoutManager layoutManager;
    private static RecyclerView recyclerView;
    private static RecyclerView.Adapter adapter;
    List<String> headline = new ArrayList<>();
    List<String> desc_list = new ArrayList<>();
    List<String> img_url = new ArrayList<>();
    public static JSONArray newsFeedArray;
    String email;
    /**
     * Starts with Status_Pojo entries only, and also holds UnifiedNativeAd objects once
     * insertAdsInList runs, hence the Object element type.
     */
    private static ArrayList<Object> data;
    /**
     * Number of native ads asked for in the single batch request made by loadNativeAdd.
     */
    public static final int NUMBER_OF_ADS = 5;
    AdLoader loader;
    List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    ViewDialog viewDialog;
    int statusPosition;
    String selectStatus;


    public static Staus_List newInstance() {
        return new Staus_List();
    }
    public Staus_List(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.status_text_main, container, false);

        Log.e("statusPosition", "Statis "+ com.Beltatix.WhatsappHindiStatus.Launch.CustomAdapter.statusSelected);
        // The index must be 0 to 4 to match STATUS below, or the lookup throws; for example 1
        // selects "Love".
        statusPosition = com.Beltatix.WhatsappHindiStatus.Launch.CustomAdapter.statusSelected;
        String[] STATUS = new String[]{
                "Attitude",
                "Love",
                "Life",
                "Sad",
                "funny"
        };
        // The chosen name is used as the JSON key read from every entry and as the POST form field
        // value.
        selectStatus = STATUS[statusPosition];
        getActivity().setTitle(" "+selectStatus);
        Log.e("statusPosition", "selectStatus "+selectStatus);

        MobileAds.initialize(getActivity());

        Log.e("status_test","12 "+"onCreateView");
        viewDialog = new ViewDialog(getActivity());
        // Hidden again at the end of loadFromDB and in onPostExecute, whichever runs.
        viewDialog.showDialog();
        recyclerView = (RecyclerView) v.findViewById(R.id.status_recycler_view);

        // Runs synchronously on the main thread, so the asset's statuses show before any network
        // reply arrives.
        loadFromDB();
        // Then the server's statuses replace the asset's.
        new PostMethod().execute("");
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        email = sharedPref.getString( "Name" ,"");

        return v;
    }

    /**
     * When offline, the passed text is replaced by the check-internet string, so network failures
     * show that message instead.
     */
    public void showMessage(String str){

        if(!isNetworkAvailable(getActivity())){
            str =getResources().getString(R.string.checkinternet);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(str);
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, meaning none at all, gives false rather than throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Both the loaded and failed callbacks call insertAdsInList only once isLoading turns false,
     * so the ads go in once, after the whole batch ends.
     */
    public void loadNativeAdd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(),
                getResources().getString( R.string.native_unit_id));
        loader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAds.add(unifiedNativeAd);
                        if (!loader.isLoading()) {
                            insertAdsInList();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        if (!loader.isLoading()) {
                            insertAdsInList();
                        }
                    }
                }).build();

        // Load the Native ads.
        loader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    /**
     * Spreads the ads evenly from the top; an empty ad list leaves data and the adapter untouched.
     */
    void insertAdsInList() {
        int j = 0;

        if (nativeAds.size() <= 0) {
            return;
        }

        // For example, 20 statuses and 5 ads give offset 5, so ads land at indices 0, 5, 10, 15
        // and 20 of the growing list, with four statuses between each.
        int offset = (data.size() / nativeAds.size()) + 1;

        for (UnifiedNativeAd ad : nativeAds) {
            data.add(j, ad);
            j = j + offset;
        }

        loadMenu();
    }

    /**
     * Builds a new adapter over the shared data rather than notifying the old one.
     */
    void loadMenu() {
        adapter = new CustomAdapter(data, getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Expects the asset to be a JSON array of objects, each holding a "data" array whose items
     * carry one string per category name. Only items under the current selectStatus key are used.
     */
    public void loadFromDB() {
        JSONArray array = null;
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("hindistatus.json");
            int size = is.available();
            Log.e("img_getjson", " size  " + size);
            // The buffer is sized by available() and filled by a single read before decoding as
            // UTF-8.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            array = new JSONArray(json);
            Log.e("img_getObj", " Crash json" + json);
            // A fresh list is created here, so each call discards whatever data held before.
            data = new ArrayList<>();

            for (int n = 0; n < array.length(); n++) {

                // Errors are caught per outer object, so one malformed object skips only its
                // remaining items and the others still load.
                try {
                    JSONObject object = array.getJSONObject(n);
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Log.e("img_getObj", "loop  " + jsonArray.length()+"count " + i);

                        String msg = jsonArray.getJSONObject(i).getString( selectStatus );
                        Log.e("status_get" , "msg status - " + msg);
                        // Texts of four characters or fewer are dropped; for example "Hi" is
                        // skipped.
                        if (msg.length()>4) {
                            data.add(new Status_Pojo( msg
                            ));
                        }
                    }
                    // The adapter is reset after each outer object, so partial results appear even
                    // if a later object fails.
                    adapter = new CustomAdapter(data, getActivity());
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    Log.e("img_getObj", "status  " + e.getMessage());
                }

            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("img_getjson", "IOException  " + ex.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("img_getjson", "Exception  " + ex.getMessage());
        }

        // Runs whether or not loading succeeded, and any error while hiding is ignored.
        try {
            if (viewDialog != null) {
                viewDialog.hideDialog();
            }
        } catch (Exception ex) {

        }
    }

    //getting status data from api with post method
    private class PostMethod extends AsyncTask<String, Void, String> {
        Response response;
        String result;

        OkHttpClient client = new OkHttpClient();

        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("selectStatus", selectStatus);

        RequestBody formBody = formBuilder.build();
        Request request = new Request.Builder()
                .url(MainActivity.LinkURL + "get_hindi_status")
                .post(formBody)
                .build();

        /**
         * Blocks on the network call off the main thread. On any failure, result stays null. It
         * always returns null, so onPostExecute reads the result field instead of its argument.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                Log.e("status_get","158");
                response = client.newCall(request).execute();
                Log.e("img_get_status", "307 " + response);
                result = response.body().string();
                Log.e("status_get", "2 new");

                Log.e("status_get", result);
            } catch (Exception ex) {
                Log.e("status_get"," ex "+ex.getMessage());
                Log.i("status_get","312 "+ex.getMessage());
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try{
                try {
                    viewDialog.hideDialog();
                } catch (Exception ex) {
                }
                JSONObject jsonObject = null;

                jsonObject = new JSONObject(result);
                jsonObject = jsonObject.getJSONObject("success");

                // Replaces the asset's list with the server's; the same over-four-character filter
                // applies.
                data = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String msg = jsonArray.getJSONObject(i).getString(selectStatus);
                    Log.e("status_get" , "msg status - " + msg);
                    if (msg.length()>4) {
                        data.add(new Status_Pojo(msg
                        ));
                    }
                }

                // Ads load asynchronously; when the batch ends, insertAdsInList rebuilds the
                // adapter over this same list with the ads mixed in.
                loadNativeAdd();


                adapter = new CustomAdapter(data, getActivity());
                recyclerView.setAdapter(adapter);

            }catch (JSONException e){
                Log.i("status_get" , "358");
                Log.e("status_get" , "1 "+ e.getMessage());
                // Inside showMessage, this text gives way to the check-internet string when there
                // is no network.
                showMessage(getResources().getString(R.string.somethingwrong));
                e.printStackTrace();
            }catch (Exception ex){
                Log.e("status_get" , "2 "+ ex.getMessage());
                // Wrapped because getResources throws once the fragment is no longer attached to a
                // context.
                try{
                    showMessage(getResources().getString(R.string.somethingwrong));
                }catch (Exception exception){

                }
            }
        }
    }
}
