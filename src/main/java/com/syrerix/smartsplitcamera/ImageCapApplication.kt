package com.syrerix.smartsplitcamera

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.syrerix.smartsplitcamera.adclasses.AppOpenManager
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

open class ImageCapApplication : Application() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Multidex is installed before the content providers and onCreate run, so that classes in a
    // secondary dex file can be loaded at start on devices below API 21.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Preferences are set up first so that later start-up code and any screen can read them.
        AppPreferenceManger.init(this)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        admobInit()
        AppOpenManager(this)
    }

    private fun admobInit() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this@ImageCapApplication) {}
        // Ad requests from these device IDs get test ads instead of live ones.
        val testDevices: List<String> = listOf(
            "183E40DE68AEECC8ED641F910DF2F185",
            "314EF288154D9323F2AB41ECD9E50A80",
            "6C22E8C6C2BADAE7B710422A9600DE08"
        )


        // This is applied after initialize, so it governs every ad request the app makes.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices)
            .build()

        MobileAds.setRequestConfiguration(configuration)
    }
}
