/*
 * Holds app-wide constants and process-wide mutable state in one singleton: the output folder,
 * permission request codes, file-name parts, intent extra keys, outbound links and the display and
 * package names of share target apps. The nullable Bitmap and String vars are shared slots that
 * any code can write and read. They stay null until assigned and live as long as the process. So a
 * screen reading one depends on an earlier step having filled it.
 */
package com.syrerix.smartsplitcamera.utils

import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object Constants {

    /**
     * Built once, on first access to Constants, as the Pictures directory of primary external
     * storage joined with DIR_NAME. DIR_NAME is a compile-time constant, so using it here before
     * its declaration still yields its value.
     */
    val ORIGINAL_FOLDER_PATH = File(
        Environment.getExternalStorageDirectory().toString() +
                File.separator + Environment.DIRECTORY_PICTURES +
                File.separator + DIR_NAME)
    const val DIR_NAME = "SampleStudio"
    /**
     * Request codes are handed back in the permission result callback, which can tell the requests
     * apart only while the three codes stay distinct.
     */
    const val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    const val REQUEST_CAMERA_PERMISSIONS = 105
    const val REQUEST_STORAGE_PERMISSIONS = 106
    const val CLICK_TIME_VALIDATION = 500L
    /**
     * Utils.fileName joins these around a millisecond timestamp, e.g. time 123 gives
     * Image_123.jpg.
     */
    const val PRE_NAME = "Image_"
    const val POST_EXT = ".jpg"
    const val SHARE_TEXT = "Download now and make split image https://share.example/split"
    const val APP_URL = "https://play.google.com/store/apps/details?id=com.syrerix.smartsplitcamera"
    const val MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=SampleStudio"
    const val PRIVACY_POLICY = "https://privacy.example/policy"
    /**
     * Intent extra keys must be used unchanged on both the sending and the receiving side. The
     * stored string differs from the constant name for DATA_IMAGE_PICKED and DATA_FILE_PATH.
     */
    const val DATA_IMAGE_PICKED = "DATA_IMAGE_PICK"
    const val DATA_IMAGE_SELECTED = "DATA_IMAGE_SELECTED"
    const val DATA_FILE_PATH = "FILE_PATH"
    const val DATA_SELECTED_GRID_NAME = "DATA_SELECTED_GRID_NAME"
    const val AD_DELAY_TIME: Long = 35000
    /**
     * Shared image slots carry bitmaps between screens without passing them through intents. Each
     * holds at most one bitmap, and a new assignment replaces the old one.
     */
    var CAPTURE_IMAGE : Bitmap? = null
    var EDIT_CAPTURE_IMAGE : Bitmap? = null
    var REMOVE_BG_IMAGE : Bitmap? = null
    var TOP_LEFT_FILE : Bitmap? = null
    var TOP_RIGHT_FILE : Bitmap? = null
    var TOP_FILE_NAME : Bitmap? = null
    var SINGLE_FILE_NAME : Bitmap? = null
    var BOTTOM_LEFT_FILE : Bitmap? = null
    var BOTTOM_RIGHT_FILE : Bitmap? = null
    var BOTTOM_FILE_NAME : Bitmap? = null
    /**
     * File names kept alongside the bitmap slots above, null until set.
     */
    var topLeftFileName : String? = null
    var topRightFileName : String? = null
    var topFileName : String? = null
    var bottomLeftFileName : String? = null
    var bottomRightFileName : String? = null
    var bottomFileName : String? = null
    var singleFileName : String? = null

    /**
     * Display names and package names come in pairs per app, except WhatsApp, which has a regular
     * and a Business package under one display name.
     */
    const val AppName_Insta = "Instagram"
    const val Package_Insta = "com.instagram.android"
    const val AppName_Whatsapp = "WhatsApp"
    const val Package_Whatsapp = "com.whatsapp"
    const val Package_Whatsapp_Business = "com.whatsapp.w4b"
    const val AppName_Telegram = "Telegram"
    const val Package_Telegram = "org.telegram.messenger"
    const val AppName_Twitter = "Twitter"
    const val Package_Twitter = "com.twitter.android"
    const val AppName_Tumblr = "Tumblr"
    const val Package_Tumblr = "com.tumblr"
    const val AppName_Pinterest = "Pinterest"
    const val Package_Pinterest = "com.pinterest"
    const val AppName_Facebook = "FaceBook"
    const val Package_Facebook = "com.facebook.katana"
    const val AppName_Dropbox = "Dropbox"
    const val Package_Dropbox = "com.dropbox.android"
    const val AppName_SnapChat = "Snapchat"
    const val Package_Snapchat = "com.snapchat.android"
    const val AppName_Youtube = "Youtube"
    const val Package_Youtube = "com.google.android.youtube"

}
