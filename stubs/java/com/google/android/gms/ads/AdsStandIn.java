// Stand-in for the Google Mobile Ads service (not part of the SDK): the ad service can't be reached here,
// so loads succeed and shown ads report shown, then dismissed. All callbacks are posted on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdsStandIn {

    /** Only a test sets this: while true every ad load fails with a "no fill" LoadAdError. */
    public static volatile boolean failLoads = false;

    private AdsStandIn() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    /** A full screen ad reports shown, then dismissed, to the callback it holds when each report is delivered. */
    public static void showFullScreen(Supplier<FullScreenContentCallback> callback) {
        post(() -> {
            FullScreenContentCallback current = callback.get();
            if (current != null) current.onAdShowedFullScreenContent();
        });
        post(() -> {
            FullScreenContentCallback current = callback.get();
            if (current != null) current.onAdDismissedFullScreenContent();
        });
    }
}
