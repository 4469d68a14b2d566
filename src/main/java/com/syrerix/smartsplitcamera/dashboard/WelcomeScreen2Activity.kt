/*
 * Second welcome screen. On creation it shows the app-open ad that the splash left in
 * SplashScreenActivity.appOpenAd, and its start button opens the dashboard. The shared field is
 * cleared once the ad appears or fails to show, so a stored ad is shown at most once. Utils.open
 * becomes false at once when no ad is stored or when showing fails. When the ad appears,
 * Utils.open becomes false two seconds later.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.databinding.ActivityWelcomeScreen2Binding
import com.syrerix.smartsplitcamera.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class WelcomeScreen2Activity : AppCompatActivity()
{
   private lateinit var binding : ActivityWelcomeScreen2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLightStatusBar(window)
        binding = ActivityWelcomeScreen2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            if (SplashScreenActivity.appOpenAd != null) {
                SplashScreenActivity.appOpenAd!!.show(this)
                // Assigning this callback replaces the splash's callback, so dismissing or failing
                // the ad here no longer calls the splash's openAppFlow.
                SplashScreenActivity.appOpenAd!!.fullScreenContentCallback = object :
                    FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        SplashScreenActivity.appOpenAd = null
                        try {
                                Utils.open = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                    }

                    override fun onAdImpression() {
                    }

                    override fun onAdShowedFullScreenContent() {
                        try {
                            // Clearing the field when the ad appears means a recreated screen
                            // finds no ad and skips showing.
                            SplashScreenActivity.appOpenAd = null
                            try {
                                val handler = Handler()
                                // Utils.open is reset two seconds after the ad appears rather than
                                // immediately.
                                handler.postDelayed({
                                    try {
                                            Utils.open = false
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 2000)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // No stored ad, for example when ads are off or the load failed, so the reset
                // happens at once.
                try {
                        Utils.open = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        binding.getStartButton.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this,R.anim.image_click_animation))
            // The dashboard starts without this screen finishing, so Back returns here.
            startActivity(Intent(this,DashBoardActivity::class.java))
        }
    }
}
