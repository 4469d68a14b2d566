// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of the Google Mobile Ads SDK (not served
// here): load succeeds, show() reports shown then dismissed (see AdsStandIn).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

public class InterstitialAd extends AdsStandIn.FullScreenAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdsStandIn.load(callback, InterstitialAd::new);
    }
}
