/*
 * Backs a RecyclerView with one mixed list in which each UnifiedNativeAd becomes an ad row and
 * every other element a status text row. getItemViewType decides the kind by instanceof,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder repeats that
 * check to pick its casts. The three must agree, since a mismatch throws a ClassCastException.
 */
package com.Beltatix.WhatsappHindiStatus.Status_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * Status list adapter: a text row for each Status_Pojo and an ad row for each UnifiedNativeAd
 * that Staus_List merged into the list.
 */
public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int STATUS_VIEW_TYPE = 0;
    private static final int AD_VIEW_TYPE = 1;

    /**
     * Holds the caller's list itself, not a copy, so elements the caller adds or removes show once
     * it notifies the adapter.
     */
    private ArrayList<Object> dataSet;
    Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView status_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.status_text = (TextView) itemView.findViewById(R.id.status_text);
        }
    }

    public CustomAdapter(ArrayList<Object> data, Context context) {
        this.dataSet = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of status, status, ad, status gives the types 0, 0, 1, 0.
        return dataSet.get(position) instanceof UnifiedNativeAd ? AD_VIEW_TYPE : STATUS_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == AD_VIEW_TYPE) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new MyViewHolder(inflater.inflate(R.layout.status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // Any element that is not an ad is cast to Status_Pojo below, so the list may hold only
        // these two kinds.
        if (getItemViewType(listPosition) == AD_VIEW_TYPE) {
            populateNativeAdView((UnifiedNativeAd) dataSet.get(listPosition),
                    ((UnifiedNativeAdViewHolder) holder).getAdview());
        } else {
            ((MyViewHolder) holder).status_text.setText(((Status_Pojo) dataSet.get(listPosition)).getstatus_text());
        }
    }

    /**
     * Fills the asset views that UnifiedNativeAdViewHolder registered; an asset the ad lacks
     * hides its view.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // Views are recycled across ads, so a missing icon hides the view and a present one sets
        // it VISIBLE again; the star rating below follows the same rule, while the text assets are
        // set with no visibility change.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with the view once all its assets are set.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
