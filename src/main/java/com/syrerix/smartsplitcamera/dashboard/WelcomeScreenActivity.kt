/*
 * Intro screen that the splash opens on the first launch. Its next button plays the click
 * animation and opens WelcomeScreen2Activity without finishing, so Back comes back here.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.databinding.ActivityWelcomeScreenBinding
import com.syrerix.smartsplitcamera.utils.Utils

class WelcomeScreenActivity : AppCompatActivity()
{
   private lateinit var binding : ActivityWelcomeScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLightStatusBar(window)
        binding = ActivityWelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.nextButton.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this,R.anim.image_click_animation))
            startActivity(Intent(this, WelcomeScreen2Activity::class.java))
        }
    }
}
