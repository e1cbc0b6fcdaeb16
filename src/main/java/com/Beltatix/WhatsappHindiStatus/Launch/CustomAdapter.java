/*
 * Shows category tiles, each a background image from the given list with a name from a fixed array
 * at the same position. Tapping a tile records its position in the static statusSelected and swaps
 * the host activity's frame_layout container to a Staus_List fragment, adding that step to the
 * back stack so Back returns to the tiles.
 */
package com.Beltatix.WhatsappHindiStatus.Launch;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.R;
import com.Beltatix.WhatsappHindiStatus.Status_list.Staus_List;
import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    private List<Integer> dataSet;
    Context context;
    /**
     * Static, so it outlives this adapter; holds the last tapped position, 0 to 4 with Home's five
     * images, and is written just before the fragment transaction commits.
     */
    public static int statusSelected;
    FirebaseDatabase database;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name_category;
        ImageView backimg;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.backimg = (ImageView) itemView.findViewById(R.id.backimg);
            this.name_category = (TextView) itemView.findViewById(R.id.name_category);
        }
    }

    public CustomAdapter(Context context, List<Integer> data) {

        this.dataSet = data;
        this.context = context;
        // An exception from getInstance is only logged, leaving database null.
        try {
            database = FirebaseDatabase.getInstance();


        } catch (Exception e) {

            Log.e("dataSet_database   ", e.getMessage());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_layout, parent, false);

        CustomAdapter.MyViewHolder myViewHolder = new CustomAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomAdapter.MyViewHolder holder,
                                 final int listPosition) {


        ImageView backimg = holder.backimg;

        // Names pair with dataSet by index: position 0 shows "Attitude" over the first image.
        // getItemCount uses dataSet's size, so the list must not hold more entries than these five
        // names.
        String[] Category = {
                "Attitude",
                "Love",
                "Life",
                "Sad",
                "Funny"};

        Log.e("CustomAd"," length "+listPosition);

        holder.name_category.setText(Category[listPosition]);
        Glide.with(context).load(dataSet.get(listPosition)).into(backimg);

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The context passed to the constructor must be a FragmentActivity, or this cast
                // throws when a tile is tapped.
                FragmentTransaction transaction = ((FragmentActivity) context)
                        .getSupportFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frame_layout, Staus_List.newInstance(), "Homefragment");
                statusSelected = listPosition;
                transaction.addToBackStack("Homefragment");
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {

        return dataSet.size();
    }

}
