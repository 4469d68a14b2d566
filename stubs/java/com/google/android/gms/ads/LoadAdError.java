// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
