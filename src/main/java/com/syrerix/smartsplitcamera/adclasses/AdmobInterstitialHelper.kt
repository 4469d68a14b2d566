/*
 * Loads one interstitial and shares that single instance through static holders on five activities
 * plus `ad`. Every holder is cleared once the ad shows or fails to show. A dismissal or failed
 * show hands control to onClosed of the screen in front, or of the loader when there is none. A
 * failed load clears every holder and retries with the same arguments after
 * Constants.AD_DELAY_TIME, so loading repeats until one succeeds.
 */
package com.syrerix.smartsplitcamera.adclasses

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.syrerix.smartsplitcamera.dashboard.CameraGridActivity
import com.syrerix.smartsplitcamera.dashboard.ImageAdjustActivity
import com.syrerix.smartsplitcamera.dashboard.PreviewAndShareActivity
import com.syrerix.smartsplitcamera.dashboard.RemoveBackgroundActivity
import com.syrerix.smartsplitcamera.dashboard.SplashScreenActivity
import com.syrerix.smartsplitcamera.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdmobInterstitialHelper {
    /**
     * Non-null only between a successful load and the ad showing, failing to show or being
     * dismissed.
     */
    var ad: InterstitialAd? = null
    /** The screen in front (set by AppOpenManager); it takes the close of the ad that it shows. */
    var currentScreen: OnInterstitialAdListener? = null
    private val TAG = AdmobInterstitialHelper::class.java.simpleName
    /**
     * mContext must not be null: the !! throws inside the try, so the call only logs and schedules
     * no retry. adListener is the fallback receiver of onClosed when currentScreen is null.
     */
    fun load(
        mContext: Context?,
        adListener: OnInterstitialAdListener,
        interstitialId: String
    ) {
        try {
            // Built per call, so each delayed retry sends a fresh request.
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                mContext!!,
                interstitialId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // All five holders get the same object, so whichever activity shows it
                    // triggers the one callback set below.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        SplashScreenActivity.interstitialAd = interstitialAd
                        CameraGridActivity.interstitialAd = interstitialAd
                        ImageAdjustActivity.interstitialAd = interstitialAd
                        PreviewAndShareActivity.interstitialAd = interstitialAd
                        RemoveBackgroundActivity.interstitialAd = interstitialAd
                        ad = interstitialAd
                        // The callback fires for whichever activity shows the ad, since all
                        // holders point to this one instance; its close goes to that screen.
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                // A dismissed ad, or one that failed to show, calls onClosed() of
                                // the screen in front (the loader's while there is none), so
                                // callers continue their flow once the ad is gone.
                                override fun onAdDismissedFullScreenContent() {
                                    SplashScreenActivity.interstitialAd = null
                                    ImageAdjustActivity.interstitialAd = null
                                    ad = null
                                    (currentScreen ?: adListener).onClosed()
                                }

                                // A failed show clears the holders; the waiting action runs as
                                // after a close, and onClosed() starts the next load.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    SplashScreenActivity.interstitialAd = null
                                    CameraGridActivity.interstitialAd = null
                                    ImageAdjustActivity.interstitialAd = null
                                    PreviewAndShareActivity.interstitialAd = null
                                    RemoveBackgroundActivity.interstitialAd = null
                                    ad = null
                                    (currentScreen ?: adListener).onClosed()
                                }

                                // Clearing on show means no screen can show an ad that is already
                                // displayed; a second show must wait for the next load.
                                override fun onAdShowedFullScreenContent() {
                                    Log.i(TAG, "onAdOpened:AdmobInterstitial")
                                    SplashScreenActivity.interstitialAd = null
                                    CameraGridActivity.interstitialAd = null
                                    ImageAdjustActivity.interstitialAd = null
                                    PreviewAndShareActivity.interstitialAd = null
                                    RemoveBackgroundActivity.interstitialAd = null
                                    ad = null
                                }
                            }
                    }

                    // Clearing first ensures no screen keeps a stale ad while the retry is
                    // pending.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        SplashScreenActivity.interstitialAd = null
                        CameraGridActivity.interstitialAd = null
                        ImageAdjustActivity.interstitialAd = null
                        PreviewAndShareActivity.interstitialAd = null
                        RemoveBackgroundActivity.interstitialAd = null
                        ad = null
                        // Retry loading the interstitial after a delay
                        Handler(Looper.myLooper()!!).postDelayed({
                            load(
                                mContext,
                                adListener,
                                interstitialId
                            )
                        }, Constants.AD_DELAY_TIME)
                    }
                })
        } catch (e: Exception) {
            // Any exception while starting a load ends here and, unlike a failed load, schedules
            // no retry.
            Log.i(TAG, "AdmobInterstitial:" + e.message.toString())
        }
    }

    /**
     * Implemented by screens that continue their flow once an interstitial is gone. It is called
     * once per dismissal or failed show, and never for a failed load.
     */
    interface OnInterstitialAdListener {
        fun onClosed()
    }
}
