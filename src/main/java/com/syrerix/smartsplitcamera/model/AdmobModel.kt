/*
 * Holds ad settings that Gson reads from JSON: ad unit ids, the app id and package name, on/off
 * flags and an interstitial count, each bound to its key by @SerializedName.
 */
package com.syrerix.smartsplitcamera.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys keep
 * these defaults.
 */
data class AdmobModel(

    @SerializedName("isActiveStaticBanners")
    @Expose
    val isActiveStaticBanners : Boolean? = true,

    @SerializedName("interstitialCount")
    @Expose
    val interstitialCount: Int? = 0,

    @SerializedName("appPackageName")
    @Expose
    val appPackageName: String? = "",

    @SerializedName("appId")
    @Expose
    val appId: String? = "",

    @SerializedName("bannerId")
    @Expose
    val bannerId: String? = "",

    @SerializedName("nativeId")
    @Expose
    val nativeId: String? = "",

    @SerializedName("interstitialId")
    @Expose
    val interstitialId: String? = "",

    @SerializedName("appOpenId")
    @Expose
    val appOpenId : String? = "",

    @SerializedName("isActive")
    @Expose
    val isActive: Boolean? = true,

    @SerializedName("rewardVideoId")
    @Expose
    val rewardVideoId: String? = ""
)
