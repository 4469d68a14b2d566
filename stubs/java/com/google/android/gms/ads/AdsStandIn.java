// Stand-in for the Google Mobile Ads service (not part of the SDK): the ad service can't be reached here,
// so loads succeed and shown ads report shown, then dismissed. All callbacks are posted on the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdsStandIn {

    /** Only a test sets this: while true every ad load fails with a "no fill" LoadAdError. */
    public static volatile boolean failLoads = false;

    /** Only a test sets this: while true a shown full-screen ad reports that it failed to show. */
    public static volatile boolean failShows = false;

    private AdsStandIn() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }

    /** Posts the loaded ad to the callback, or a "no fill" failure while failLoads is set. */
    public static <T> void load(AdLoadCallback<T> callback, Supplier<T> ad) {
        post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(ad.get());
            }
        });
    }

    /**
     * An interstitial or app-open ad: shown, it reports shown, then dismissed (or, while failShows, failed to
     * show), to the callback it holds then.
     */
    public abstract static class FullScreenAd {

        private FullScreenContentCallback fullScreenContentCallback;

        public FullScreenContentCallback getFullScreenContentCallback() {
            return fullScreenContentCallback;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            fullScreenContentCallback = callback;
        }

        public void show(Activity activity) {
            if (failShows) {
                post(() -> {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The ad can't be shown."));
                    }
                });
                return;
            }
            // onAdImpression is never reported, unlike SDK ads, which report an impression when
            // shown.
            post(() -> {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            });
            post(() -> {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
            });
        }
    }
}
