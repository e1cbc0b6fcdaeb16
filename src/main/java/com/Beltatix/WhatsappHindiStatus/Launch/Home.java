/*
 * Builds the home screen: an auto-cycling image slider at the top and a vertical list of category
 * tiles below. onCreateView fills the slider list from drawable ids and attaches a
 * SliderAdapterExample, then starts PostMethodLink, whose onPostExecute runs on the main thread
 * after an empty background step and fills listCategory before handing it to the Launch
 * CustomAdapter. The tile list therefore gets its adapter only after onCreateView has returned.
 */
package com.Beltatix.WhatsappHindiStatus.Launch;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class Home extends Fragment {
    SliderAdapterExample adapter;
    RecyclerView recyclerView;

    SliderView sliderView;
    /**
     * Slider entries, each a drawable resource id that Glide loads.
     */
    List<Integer> list = new ArrayList<>();
    /**
     * Category tile images; their order must match the name array in CustomAdapter.
     */
    List<Integer> listCategory = new ArrayList<>();
    public CustomAdapter customAdap;

    public static Home newInstance() {
        Home home = new Home();
        return home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_layout, container, false);
        sliderView = view.findViewById(R.id.imageSlider);

        recyclerView = (RecyclerView) view.findViewById(R.id.category_recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        int[] image = {

                R.drawable.attitude
                , R.drawable.sad
                , R.drawable.love
                , R.drawable.happi
                , R.drawable.shock
                , R.drawable.rock
                , R.drawable.saddd

        };

        // Adds the seven slider images in order. The list is emptied first, as a view made again
        // for this fragment runs this once more.
        list.clear();
        for (int i = 0; i < image.length; i++) {
            list.add(image[i]);
        }

        int[] path = {

                R.drawable.attitude
                , R.drawable.sad
                , R.drawable.love
                , R.drawable.happi
                , R.drawable.shock
                , R.drawable.rock
                , R.drawable.saddd

        };
        // This second loop appends the same seven ids again, so the slider cycles through 14
        // entries, each image appearing twice.
        for (int i = 0; i < path.length; i++) {
            list.add(path[i]);
        }

        adapter = new SliderAdapterExample(getActivity(), list);

        sliderView.setSliderAdapter(adapter);

        // doInBackground ignores its argument and returns null, so the task only serves to run
        // onPostExecute on the main thread once the background step finishes.
        PostMethodLink post = new PostMethodLink();
        post.execute("");


        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Back and forth: after the last slide the slider moves backwards instead of wrapping to
        // the first.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds :


        sliderView.startAutoCycle();
        sliderView.setIndicatorVisibility(false);
        sliderView.setIndicatorRadius(0);


        return view;
    }

    public class PostMethodLink extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                int[] imageRes = new int[]{
                        R.drawable.man,
                        R.drawable.lol,
                        R.drawable.bulb,
                        R.drawable.sadds,
                        R.drawable.funny

                };

                Log.e("FCM_Photo", " before getJSONArray ");

                // Cleared first so a recreated view does not add the five ids a second time.
                listCategory.clear();
                // Each pass adds imageRes[j] through the matching test, so listCategory ends as
                // man, lol, bulb, sadds, funny in that order, paired by CustomAdapter with
                // Attitude, Love, Life, Sad and Funny.
                for (int j = 0; j < imageRes.length; j++) {
                    if (j == 0)
                        listCategory.add(imageRes[0]);
                    if (j == 1)
                        listCategory.add(imageRes[1]);
                    if (j == 2)
                        listCategory.add(imageRes[2]);
                    if (j == 3)
                        listCategory.add(imageRes[3]);
                    if (j == 4)
                        listCategory.add(imageRes[4]);


                }

            } catch (Exception e) {
                Log.e("FCM_Photo", "ok " + e.getMessage());
            }

            customAdap = new CustomAdapter(getActivity(), listCategory);
            recyclerView.setAdapter(customAdap);
        }
    }
}
