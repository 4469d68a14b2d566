package com.syrerix.smartsplitcamera.dashboard

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the camera, adjust and editing screens; they use nothing beyond AppCompatActivity.
 */
open class BaseActivity : AppCompatActivity()
