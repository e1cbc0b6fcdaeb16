/*
 * Feeds the image slider: each page is an image_slider_layout_item view whose ImageView gets,
 * through Glide, the drawable id at that position in the list from the constructor. The page count
 * is the list's size, and the list is kept by reference.
 */
package com.Beltatix.WhatsappHindiStatus.Launch;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Beltatix.WhatsappHindiStatus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SliderAdapterExample extends
        SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    List<Integer> list;

    /**
     * The raw List is stored as List<Integer>; each entry must be an Integer, or reading it in
     * onBindViewHolder throws.
     */
    public SliderAdapterExample(Context context,List list) {
        this.context = context;
        this.list = list;
        Log.i("All_Imagelist", "SliderAdapterExample");
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null parent the layout is inflated without a root, so layout params set on the
        // item's root element are not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        RequestOptions requestOptions = new RequestOptions();
        // The same drawable stands in while loading and when loading fails.
        requestOptions.placeholder(R.drawable.i);
        requestOptions.error(R.drawable.i);

        Glide.with(viewHolder.itemView).load(list.get(position)).apply(requestOptions).into(viewHolder.imageViewBackground);
        Log.i("All_Imagelist", "getValue " + String.valueOf(list.get(position)));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
