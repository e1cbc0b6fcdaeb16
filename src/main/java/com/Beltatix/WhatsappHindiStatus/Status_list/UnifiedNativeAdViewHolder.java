/*
 * Holds one list row for a native ad. The constructor finds the UnifiedNativeAdView in the row and
 * registers its headline, body, call-to-action, icon, price, rating, store and advertiser child
 * views, so an ad bound through getAdview can fill them.
 */
package com.Beltatix.WhatsappHindiStatus.Status_list;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    TextView videoStatus;
    CheckBox startVideoAdsMuted;
    Button refresh;
    private UnifiedNativeAdView adview;

    public UnifiedNativeAdView getAdview(){

        return adview;
    }

    public UnifiedNativeAdViewHolder(View view){
        super(view);

        // The row layout must contain ad_adview, or every register call below throws on the null
        // view.
        adview=(UnifiedNativeAdView) view.findViewById(R.id.ad_adview);
        adview.setHeadlineView(adview.findViewById(R.id.ad_headline));
        adview.setBodyView(adview.findViewById(R.id.ad_body));
        adview.setCallToActionView(adview.findViewById(R.id.ad_call_to_action));
        adview.setIconView(adview.findViewById(R.id.ad_icon));
        adview.setPriceView(adview.findViewById(R.id.ad_price));
        adview.setStarRatingView(adview.findViewById(R.id.ad_stars));
        adview.setStoreView(adview.findViewById(R.id.ad_store));
        adview.setAdvertiserView(adview.findViewById(R.id.ad_advertiser));
    }
}
