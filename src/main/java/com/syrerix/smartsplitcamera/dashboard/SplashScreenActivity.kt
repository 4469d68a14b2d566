/*
 * Runs the launch screen. On its first resume it reads ad settings from the Smart_Split_Camera
 * node of the Firebase Realtime Database and writes the ad flags and unit IDs into the shared
 * Utils fields. It then preloads an interstitial when ads are on and loads an app-open ad, and
 * hands off to a welcome screen through openAppFlow. Each shown path ends in openAppFlow: offline,
 * cancelled read, ads off, ad loaded and ad failed. A loaded app-open ad is not shown here; it is
 * parked in the companion for WelcomeScreen2Activity. The activity also serves as the interstitial
 * helper's listener, so onClosed handles pending store, privacy and share actions.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.adclasses.AdmobInterstitialHelper
import com.syrerix.smartsplitcamera.adclasses.AppOpenManager
import com.syrerix.smartsplitcamera.model.AdmobModel
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class SplashScreenActivity : AppCompatActivity(), AdmobInterstitialHelper.OnInterstitialAdListener {

    /**
     * Companion fields outlive this activity, which finishes right after handing off.
     * WelcomeScreen2Activity reads appOpenAd and sets it back to null.
     */
    companion object {
        private val TAG = SplashScreenActivity::class.java.simpleName
        var appOpenAd: AppOpenAd? = null
        var interstitialAd: InterstitialAd? = null
    }

    /**
     * Reassigned for each child during the fetch, so after the loop it holds the last child's
     * parse result. That result can be null even when an earlier child parsed. With no children it
     * keeps its earlier value, null on the first fetch.
     */
    private var adMobModel: AdmobModel? = null
    private var isFlowStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeStatusBarNavigationBarColor(this@SplashScreenActivity,window,R.color.colorPrimary)
        setContentView(R.layout.activity_splash)

        // Both run in onCreate, before onResume starts the flow. The database calls need Firebase,
        // and openAppFlow reads the first-launch flag from AppPreferenceManger.
        FirebaseApp.initializeApp(this)
        AppPreferenceManger.init(this)
    }

    /**
     * Pushes a new AdmobModel, built from the bundled resource IDs, under Smart_Split_Camera.
     * push() creates a fresh generated key on each call, so repeated calls add separate children
     * rather than overwriting one.
     */
    private fun createFireBaseData() {
        Log.i(TAG, "createFireBaseData")
        val adMobModel = AdmobModel(true,2,"com.syrerix.smartsplitcamera",resources.getString(R.string.appId),resources.getString(R.string.bannerId),resources.getString(R.string.nativeId),resources.getString(R.string.interstitialId),resources.getString(R.string.open_add_id),true,resources.getString(R.string.rewardId))
        val userCreateRef = FirebaseDatabase.getInstance().reference
        val database = userCreateRef.child("Smart_Split_Camera")
        database.push().setValue(adMobModel)
        .addOnSuccessListener {
            Log.i(TAG, "(createFireBaseData) Firebase Create Res: Coloring_Book_DB Success")
        }.addOnFailureListener { e ->
            Log.e(TAG, "(createFireBaseData) Firebase Smart_Split_Camera Create Err: $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume only: coming back to this screen while the fetch or the ad
        // load is under way lets that flow finish, and does not start a second one.
        if (!isFlowStarted) {
            isFlowStarted = true
            init()
        }
    }

    private fun init() {
        // When offline, neither the database nor the ad loaders run, and Utils.isEnableAds keeps
        // whatever value it already held.
        if (Utils.isConnectingToInternet(this)){
            getAdIdFromFirebase()
        }else{
            openAppFlow()
        }
    }

    private fun getAdIdFromFirebase() {
        // Connectivity is checked again here, so a connection lost after init still takes the
        // fallback below.
        if (Utils.isConnectingToInternet(this@SplashScreenActivity)) {
            val firebaseDatabase = FirebaseDatabase.getInstance().reference
            firebaseDatabase.child("Smart_Split_Camera")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // Every non-null child overwrites the ad flags, so the last readable
                        // child's values are the ones that stay. setAdmobAdsID runs once after
                        // the loop, also for a node without children, and moves the app on.
                        for (snapshot in dataSnapshot.children) {

                            Log.i(TAG, "AdmobId: $snapshot")
                            adMobModel = snapshot.getValue(AdmobModel::class.java)
                            if (adMobModel != null) {
                                // Each child must carry both fields, because a missing one makes
                                // !! throw inside this callback.
                                Utils.isEnableAds = adMobModel!!.isActive!!
                                Utils.setCountPosition = adMobModel!!.interstitialCount!!

                                Log.i(TAG, "setCountPosition: ${Utils.setCountPosition}")
                            }
                        }
                        // The argument depends only on the last child. If that child fails to
                        // parse, false is passed, even though flags set from an earlier child stay
                        // in place.
                        setAdmobAdsID(adMobModel != null)
                    }
                    override fun onCancelled(error: DatabaseError) {
                        // A cancelled read turns ads off and sets the count to -1. loadAppOpenAd
                        // then goes straight to openAppFlow.
                        Utils.isEnableAds = false
                        Utils.setCountPosition = -1
                        setAdmobAdsID(false)
                    }
                })
        } else {
            // Same fallback as onCancelled, for a connection lost between init and this call.
            Utils.isEnableAds = false
            Utils.setCountPosition = -1
            setAdmobAdsID(false)
        }
    }

    /**
     * Copies the ad unit IDs from string resources into the Utils fields that the loaders read. It
     * then starts the loads, so it must run before either loader.
     */
    private fun setAdmobAdsID(isAdmobIDChanged: Boolean) {
        try {
            if (isAdmobIDChanged) {
                Log.i(TAG, "If Call")
                Utils.new_Interstitial = resources.getString(R.string.interstitialId)
                Utils.new_Banner = resources.getString(R.string.bannerId)
                Utils.new_Native = resources.getString(R.string.nativeId)
                Utils.new_OpenAd = resources.getString(R.string.open_add_id)
                Utils.new_RewardAd = resources.getString(R.string.rewardId)

            } else {//Ads to be loaded 'default' ID
                Utils.new_Interstitial = resources.getString(R.string.interstitialId)
                Utils.new_Banner = resources.getString(R.string.bannerId)
                Utils.new_Native = resources.getString(R.string.nativeId)
                Utils.new_OpenAd =resources.getString(R.string.open_add_id)
                Utils.new_RewardAd = resources.getString(R.string.rewardId)
            }
        } catch (e: Exception) {
            Utils.new_Interstitial = resources.getString(R.string.interstitialId)
            Utils.new_Banner = resources.getString(R.string.bannerId)
            Utils.new_Native = resources.getString(R.string.nativeId)
            Utils.new_OpenAd =resources.getString(R.string.open_add_id)
            Utils.new_RewardAd = resources.getString(R.string.rewardId)
        }
        // The interstitial is preloaded only when ads are on. loadAppOpenAd always runs and is
        // the step that moves the app on.
        if (Utils.isEnableAds){
            loadUniversalAd()
        }
        loadAppOpenAd()
    }

    /**
     * With ads off, no load is attempted and the app moves on at once.
     */
    private fun loadAppOpenAd() {
        if (Utils.isEnableAds) {
            initAppOpenAd()
        } else {
            openAppFlow()
        }
    }

    /**
     * Kept as fields so that the load callback can attach fullScreenContentCallback to the ad it
     * receives.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private lateinit var fullScreenContentCallback: FullScreenContentCallback
    private fun initAppOpenAd() {
        // Both the show failure and the dismissal lead to openAppFlow. WelcomeScreen2Activity
        // later replaces this callback on the same ad object.
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ")
                openAppFlow()
            }
            override fun onAdShowedFullScreenContent() {}
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "onAdDismissedFullScreenContent: ")
                openAppFlow()
            }
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                ad.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd = ad
                // The ad is stored, not shown; moving on here makes WelcomeScreen2Activity the
                // screen that displays it.
                openAppFlow()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                // A failed load still moves on, leaving appOpenAd as it was.
                openAppFlow()
            }
        }
        val request = AppOpenManager.getAdRequest()
        // Uses the open-ad unit ID that setAdmobAdsID has just written, a request from
        // AppOpenManager and portrait orientation.
        AppOpenAd.load(this, Utils.new_OpenAd, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
    }

    private fun loadUniversalAd() {
        try {
            // The activity is passed twice; it implements OnInterstitialAdListener, whose onClosed
            // is defined below.
            AdmobInterstitialHelper.load(this, this, Utils.new_Interstitial)
        } catch (e: Exception) {
            Log.e(TAG, "Exceptions : ${e.message}")
        }
    }

    // The first launch goes through the intro screen, later launches skip it
    private fun openAppFlow() {
        // !! throws if the stored flag is null. The flag is cleared right after the intro starts,
        // so every later launch goes to WelcomeScreen2Activity.
        if (AppPreferenceManger.getIsAppOpenFirstTime()!!){
            startActivity(Intent(this@SplashScreenActivity, WelcomeScreenActivity::class.java))
           AppPreferenceManger.setIsAppOpenFirstTime(false)
        }else{
            startActivity(Intent(this@SplashScreenActivity, WelcomeScreen2Activity::class.java))
        }
       // Finishing keeps the splash off the back stack, so Back on the next screen does not return
       // here.
       finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Runs after an interstitial closes. It reloads one when ads are on, then acts on each pending
     * flag in Utils, clearing each flag before its action.
     */
    override fun onClosed() {
        if (Utils.isEnableAds) loadUniversalAd()
        if (Utils.isMoreApp) {
            Utils.isMoreApp = false
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/developer?id=Sample+Studio"
                        )
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // When no app can open the store page, the error is only logged, and isMoreApp has
                // already been cleared.
                Log.e(TAG, "Error: ${anfe.message}")
            }
        }
        if (Utils.isPrivacy) {
            Utils.isPrivacy = false
            if (Utils.isConnectingToInternet(this@SplashScreenActivity)) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.google.com/document/d/example-privacy-policy/edit")
                    )
                )
            } else {
                Toast.makeText(this@SplashScreenActivity, "No Internet connection!", Toast.LENGTH_SHORT)
                    .show()
                // This early return skips the share step below, leaving Utils.isShare set.
                return
            }
        }
        if (Utils.isShare) {
            Utils.isShare = false
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            share.putExtra(Intent.EXTRA_TEXT, "Download now and make split image https://bit.ly/example")
            startActivity(Intent.createChooser(share, "Share link!"))
        }
    }
}
