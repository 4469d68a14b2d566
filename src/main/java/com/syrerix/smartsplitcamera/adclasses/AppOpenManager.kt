package com.syrerix.smartsplitcamera.adclasses

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.syrerix.smartsplitcamera.ImageCapApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

/**
 * Registers itself for activity callbacks and process lifecycle in init, so constructing it once
 * in the application is enough.
 */
class AppOpenManager(private val imageCapApplication: ImageCapApplication) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    private lateinit var loadCallback: AppOpenAdLoadCallback
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set on every activity start and resume; reading it before any activity has started throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentActivity: Activity
    private var isShowingAd = false
    fun fetchAd() {

        // At most one ad is cached; a cached ad is kept rather than replaced by a new load.
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(openAppAd: AppOpenAd) {
                // Called when an app open ad has loaded.
                super.onAdLoaded(openAppAd)
                appOpenAd = openAppAd
                Log.i(TAG, "(AppOpenManager)(fetchAd) AdLoaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e(TAG, "(AppOpenManager)(fetchAd) AdFailedToLoad " + loadAdError.message)
            }
        }
        // Fails when no activity has been started yet
        currentActivity
        val request = getAdRequest()
        AppOpenAd.load(
            imageCapApplication,
            AD_UNIT_ID,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
    }

    /** Shows the ad if one isn't already showing.  */
    fun showAdIfAvailable() { // Only show ad if there is not already an app open ad currently showing
// and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.i(TAG, "(AppOpenManager)(showAdIfAvailable) Will show ad.")
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The shown ad is dropped and a replacement fetched right after dismissal,
                        // so the next foreground has one ready.
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    // An ad that failed to show (an expired one, say) is dropped and a new one
                    // fetched, so the next start has one that can show.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        fetchAd()
                    }
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd?.show(currentActivity)
        } else {
            Log.i(TAG, "(AppOpenManager)(showAdIfAvailable) Can not show ad.")
            // Each foreground without a cached ad triggers a fetch, so the ad is shown on a later
            // start, not this one.
            fetchAd()
        }
    }

    /** Check if ad exists and can be shown.  */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (activity is AdmobInterstitialHelper.OnInterstitialAdListener) {
            AdmobInterstitialHelper.currentScreen = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * ON_START of the process lifecycle fires when the app as a whole comes to the foreground, not
     * for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.i(TAG, "(AppOpenManager)(onStart) onStart call")
        val activityName = currentActivity.localClassName
        // Matched by substring on the local class name, so any activity whose name contains
        // SplashScreenActivity is skipped.
        if (activityName.contains("SplashScreenActivity")) {
            return
        }
        showAdIfAvailable()
    }

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294" //default id
        private val TAG: String = AppOpenManager::class.java.simpleName
        fun getAdRequest(): AdRequest {
            return AdRequest.Builder().build()
        }
    }

    init {
        imageCapApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
