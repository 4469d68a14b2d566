// Stand-in for the banner view com.google.android.gms.ads.AdView of the Google Mobile Ads SDK (not served
// here): a load succeeds (onAdLoaded posted on the main looper) and the banner shows as a plain grey strip
// of the ad size's height. AdsStandIn.failLoads makes it report onAdFailedToLoad instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Size and unit id go unchecked; the SDK throws without them.
        AdsStandIn.post(() -> {
            if (AdsStandIn.failLoads) {
                if (adListener != null) adListener.onAdFailedToLoad(AdsStandIn.noFill());
                return;
            }
            setBackgroundColor(0xFFBDBDBD);
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
