/*
 * Shows a list of comments in a RecyclerView, one row per CommentModel from the list given to the
 * constructor. onCreateViewHolder inflates a commentlayout row and wraps it in MyViewHolder, which
 * looks up the name and comment views once; onBindViewHolder then writes the entry at the
 * requested position into those cached views.
 */
package com.Beltatix.WhatsappHindiStatus.Comments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.R;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    /**
     * Held by reference: the row count follows this list's size, so a caller that changes the list
     * must notify the adapter for the rows to match.
     */
    private ArrayList<CommentModel> dataSet;
    Context context;
    String name;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

         TextView textname;
         TextView text_comment;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textname = (TextView) itemView.findViewById(R.id.text_name);
            this.text_comment = (TextView) itemView.findViewById(R.id.text_comment);

        }
    }

    public CustomAdapter(ArrayList<CommentModel> data, Context context) {
        this.dataSet = data;
        this.context = context;
    }

    @Override
    public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commentlayout, parent, false);

        CustomAdapter.MyViewHolder myViewHolder = new CustomAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomAdapter.MyViewHolder holder,
                                 final int listPosition) {

        TextView textname = holder.textname;
        TextView text_comment = holder.text_comment;

        // The name gets " - " appended, so a user name "ab" shows as "ab - " with the comment text
        // in its own view beside it.
        textname.setText(dataSet.get(listPosition).getUserName()+" - ");
        text_comment.setText(dataSet.get(listPosition).getUserComment());

        // Every bind logs the name and comment at error level, once per row each time that row is
        // bound again while scrolling.
        Log.e("img_ui_c",
                "UserName " + dataSet.get(listPosition).getUserName()+" UserComment "+dataSet.get(listPosition).getUserComment());

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
