/*
 * Loads a banner into a given AdView and switches between it and a placeholder image, showing the
 * banner once it loads and the image while it can't. A failed load keeps retrying after
 * Constants.AD_DELAY_TIME through the same listener. getAdSize derives an adaptive banner size
 * from the screen width.
 */
package com.syrerix.smartsplitcamera.adclasses

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.syrerix.smartsplitcamera.utils.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object AdmobBannerHelper {
    /**
     * Holds the last AdView passed to load; each call replaces it.
     */
    var mAdView: AdView? = null
    val TAG: String = AdmobBannerHelper::class.java.simpleName

    fun load(adView: AdView, adContainer: ImageView)
    {
        try {
            mAdView = adView
            mAdView ?: return
            mAdView?.adListener = object : AdListener() {
                // Shows the placeholder instead of the empty banner. The listener stays attached,
                // so every failed reload lands here again and schedules another one, repeating
                // until a load succeeds.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adContainer.visibility = View.VISIBLE
                    adView.visibility = View.GONE
                    // Retry loading the banner after a delay
                    Handler(Looper.myLooper()!!).postDelayed({
                        adView.loadAd(adRequest)
                    }, Constants.AD_DELAY_TIME)

                }

                // Reverses the failure swap so the banner replaces the placeholder.
                override fun onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobBanner")
                    adView.visibility = View.VISIBLE
                    adContainer.visibility = View.GONE
                }

                override fun onAdOpened() {
                    Log.i(TAG, "onAdLoaded:onAdOpened")
                }

                override fun onAdClosed() {
                    Log.i(TAG, "onAdLoaded:onAdClosed")
                }

                override fun onAdClicked() {
                    Log.i(TAG, "onAdLoaded:onAdClicked")
                }

                override fun onAdImpression() {
                    Log.i(TAG, "onAdLoaded:onAdImpression")
                }
            }
            adView.loadAd(adRequest)
        }catch (e: Exception)
        {
            Log.i(TAG, "AdmobBanner" + e.message.toString())
        }
    }

    /**
     * The getter builds a new request on each access, so the first load and every retry each get a
     * fresh one.
     */
    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()

    /**
     * Uses the full screenWidthDp as the width, so a 360 dp screen asks for a 360 dp wide banner
     * whose height the SDK picks for the current orientation.
     */
    fun getAdSize(context: Context): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val adWidth = context.resources.configuration.screenWidthDp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }
}
