/*
 * Shows the image whose Uri arrives in the launching intent and lets the user share it either
 * through a system chooser or through one specific app picked by package name. Each time the
 * screen opens it raises a stored open counter, which decides whether an interstitial held by
 * SplashScreenActivity is shown right away. Per-app buttons that find an interstitial in the
 * companion show it first and set one boolean flag. onClosed, the helper's callback, then clears
 * that flag, runs the share it stands for and loads the next ad. With ads disabled or no ad
 * loaded, sharing happens directly.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.adclasses.AdmobInterstitialHelper
import com.syrerix.smartsplitcamera.databinding.ActivityPreviewAndShareBinding
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import com.google.android.gms.ads.interstitial.InterstitialAd

class PreviewAndShareActivity : AppCompatActivity(), View.OnClickListener,
    AdmobInterstitialHelper.OnInterstitialAdListener {
    private lateinit var binding: ActivityPreviewAndShareBinding
    /**
     * Taken once from the intent in getImage and reused by every share path; a missing extra
     * leaves it null, which is still put into the share intents.
     */
    private var imageUri: Uri? = null
    /**
     * Debounce lock for checkValidation: true from one accepted click until the delayed reset
     * runs.
     */
    private var isExecuting: Boolean = false
    /**
     * One-based position of this screen opening, passed to Utils.isCountAds to decide whether the
     * splash interstitial is shown.
     */
    private var downloadPosition: Int = 0

    // Set when an interstitial was shown; the matching share runs once it closes
    private var isWp: Boolean = false
    private var isFb: Boolean = false
    private var isInsta: Boolean = false
    private var isTwitter: Boolean = false
    private var isTel: Boolean = false
    private var isYt: Boolean = false
    private var isPint: Boolean = false
    private var isDropBox: Boolean = false
    private var isTumblr: Boolean = false
    private var isSnap: Boolean = false

    companion object {
        private val TAG: String = PreviewAndShareActivity::class.java.simpleName
        /**
         * Shared across all instances because it sits in the companion; this class reads it to
         * choose between showing an ad first and sharing at once, but never assigns it.
         */
        var interstitialAd: InterstitialAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewAndShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPreferenceManger.init(this)
        // Raises the stored counter by one and saves it, so a stored 4 makes this opening position
        // 5 and stores 5. The !! throws if the preference manager returns null.
        downloadPosition = AppPreferenceManger.getAdCount()!! + 1
        AppPreferenceManger.setAdCount(downloadPosition)
        // Both ad loads are skipped when ads are off, so interstitialAd is then never consulted
        // and every share runs directly.
        if (Utils.isEnableAds){
            loadUniversalAd()
            loadInterstitial()
        }
        getImage()
        binding.ivBack.setOnClickListener(this)
        binding.ivShareImage.setOnClickListener(this)
        binding.ivWhatsapp.setOnClickListener(this)
        binding.ivFacebook.setOnClickListener(this)
        binding.ivInsta.setOnClickListener(this)
        binding.ivTwitter.setOnClickListener(this)
        binding.ivTelegram.setOnClickListener(this)
        binding.ivYoutube.setOnClickListener(this)
        binding.ivPinterest.setOnClickListener(this)
        binding.ivDropbox.setOnClickListener(this)
        binding.ivTumblr.setOnClickListener(this)
        binding.ivSnapchat.setOnClickListener(this)
    }

    private fun getImage() {
        imageUri = intent.getParcelableExtra(Constants.DATA_IMAGE_SELECTED)
        binding.ivImage.setImageURI(imageUri)
    }

    /**
     * Lets one click through per CLICK_TIME_VALIDATION window. The first call sets the lock and
     * posts its release on the current thread's looper. Any call before the release returns false,
     * so two taps in quick succession open a single chooser. Only the generic share button uses
     * it.
     */
    private fun checkValidation(): Boolean {
        if (isExecuting) {
            return false
        } else {
            isExecuting = true
            // myLooper() is non-null here because click handlers run on the main thread, which has
            // a looper.
            Handler(Looper.myLooper()!!).postDelayed({ isExecuting = false }, Constants.CLICK_TIME_VALIDATION)
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_share_image -> clickShareImage()
            R.id.iv_whatsapp -> clickOnWp()
            R.id.iv_facebook -> clickOnFb()
            R.id.iv_insta -> clickOnInsta()
            R.id.iv_twitter -> clickOnTwitter()
            R.id.iv_telegram -> clickOnTelegram()
            R.id.iv_youtube -> clickOnYouTube()
            R.id.iv_pinterest -> clickOnPinterest()
            R.id.iv_dropbox -> clickOnDropBox()
            R.id.iv_tumblr -> clickOnTumblr()
            R.id.iv_snapchat -> clickOnSnap()
            R.id.iv_back -> onBackPressed()
        }
    }

    /**
     * Every per-app click handler follows this shape: if an ad can be shown, the share is deferred
     * to onClosed through a flag; otherwise the share starts now.
     */
    private fun clickOnSnap() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                // The flag is set only after show() returns, so if show() throws the flag stays
                // false and onClosed will not share anything.
                isSnap = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Snapchat, Constants.AppName_SnapChat)
    }

    private fun clickOnTumblr() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isTumblr = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Tumblr, Constants.AppName_Tumblr)
    }

    private fun clickOnDropBox() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isDropBox = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Dropbox, Constants.AppName_Dropbox)
    }

    private fun clickOnPinterest() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isPint = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Pinterest, Constants.AppName_Pinterest)
    }

    private fun clickOnYouTube() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isYt = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Youtube, Constants.AppName_Youtube)
    }

    private fun clickOnTelegram() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isTel = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Telegram, Constants.AppName_Telegram)
    }

    private fun clickOnTwitter() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isTwitter = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Twitter, Constants.AppName_Twitter)
    }

    private fun clickOnInsta() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isInsta = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Insta, Constants.AppName_Insta)
    }

    private fun clickOnFb() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isFb = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            shareImageWithPackage(Constants.Package_Facebook, Constants.AppName_Facebook)
    }

    /**
     * Differs from the other handlers by trying the second package when the first is absent, and
     * it shows the dialog only when both are absent. onClosed repeats the same order.
     */
    private fun clickOnWp() {
        if (Utils.isEnableAds && interstitialAd != null) {
            try {
                interstitialAd!!.show(this)
                isWp = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (checkAppInstall(Constants.Package_Whatsapp))
            shareImageWithPackage(Constants.Package_Whatsapp, Constants.AppName_Whatsapp)
        else if (checkAppInstall(Constants.Package_Whatsapp_Business))
            shareImageWithPackage(Constants.Package_Whatsapp_Business, Constants.AppName_Whatsapp)
        else
            showAppNotInstallDialog(Constants.AppName_Whatsapp)
    }

    private fun clickShareImage() {
        if (checkValidation()) {
            shareImage(imageUri)
        }
    }

    private fun shareImage(imageUri: Uri?) {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // The text goes alongside the image as a second extra; receiving apps may use either
            // or both.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download now and make split image https://link.example/split")
            shareIntent.type = "image/*"
            // Grants the chosen target temporary read access to the content Uri so it can open the
            // image.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, "Share with.."))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares to one app only. setPackage limits ACTION_SEND to that package, and the chooser then
     * lists only that app's matching activities. A missing package shows the not-installed dialog
     * instead.
     */
    private fun shareImageWithPackage(packageName: String, appName: String) {
        if (checkAppInstall(packageName)) {
            // The launch intent serves only as a second presence check: if the package has no
            // launchable activity, nothing is shared and no dialog appears.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                try {
                    val share = Intent(Intent.ACTION_SEND)
                    share.setPackage(packageName)
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    share.putExtra(Intent.EXTRA_STREAM, imageUri)
                    share.putExtra(Intent.EXTRA_TEXT, "Download now and make split image https://link.example/split")
                    share.type = "image/*"
                    startActivity(Intent.createChooser(share, "Share File Using!"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else
            showAppNotInstallDialog(appName)
    }

    /**
     * Reports whether the package is installed by asking for its package info.
     * NameNotFoundException means it is absent, so the method returns false after logging the
     * trace.
     */
    private fun checkAppInstall(appPackage: String): Boolean {
        return try {
            packageManager.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    private fun showAppNotInstallDialog(appName: String) {
        // The dialog cannot be cancelled by back or an outside tap, so the close button is the
        // only way to dismiss it.
        val dialog = Dialog(this, android.R.style.Theme_Dialog)
        dialog.setContentView(R.layout.dialog_app_not_install)
        dialog.setCancelable(false)
        val tvMsg = dialog.findViewById<TextView>(R.id.tv_msg)
        val btnClose = dialog.findViewById<Button>(R.id.btn_close)
        tvMsg.text = "Look like $appName has not been installed in your device. you need to install first!!!"
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        // The window fills the screen width, and its background is transparent so the layout draws
        // its own frame.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * finish() runs after the default back handling, so a tap on iv_back, which calls this method,
     * also closes the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Shows the interstitial loaded by SplashScreenActivity only when both Utils checks agree for
     * this opening's position. A null ad makes the !! throw, and the catch swallows that, so the
     * screen still opens without an ad.
     */
    private fun loadUniversalAd() {
        try {
            Log.i(TAG, "(loadUniversalAd) isCountAds: $downloadPosition ${Utils.isCountAds(downloadPosition)}")
            if (Utils.isCountAds(downloadPosition)) {
                Log.i(TAG, "(loadUniversalAd) Ad Show ${Utils.isInterstitialWithoutCountAds()}")
                if (Utils.isInterstitialWithoutCountAds()) {
                    val ad = SplashScreenActivity.interstitialAd
                    ad!!.show(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This activity is passed as both the context and the listener, which is how onClosed here
     * receives the close event of the loaded ad.
     */
    private fun loadInterstitial() {
        try {
            AdmobInterstitialHelper.load(
                this,
                this,
                Utils.new_Interstitial
            )
        } catch (e: Exception) {
            Log.e(TAG, "Exceptions : ${e.message}")
        }
    }

    /**
     * Runs after an interstitial from the helper closes. It reloads the next ad first, so later
     * clicks can show one again. Each flag is cleared before its share runs, so a later close does
     * not repeat that share. Flags are checked in sequence, so several flags set together would
     * each start a share.
     */
    override fun onClosed() {
        Log.i(TAG, "onClosed call in Preview")
        if (Utils.isEnableAds) loadInterstitial()
        if (isWp) {
            isWp = false
            if (checkAppInstall(Constants.Package_Whatsapp))
                shareImageWithPackage(Constants.Package_Whatsapp, Constants.AppName_Whatsapp)
            else if (checkAppInstall(Constants.Package_Whatsapp_Business))
                shareImageWithPackage(Constants.Package_Whatsapp_Business, Constants.AppName_Whatsapp)
            else
                showAppNotInstallDialog(Constants.AppName_Whatsapp)

        }
        if (isFb) {
            isFb = false
            shareImageWithPackage(Constants.Package_Facebook, Constants.AppName_Facebook)
        }
        if (isInsta) {
            isInsta = false
            shareImageWithPackage(Constants.Package_Insta, Constants.AppName_Insta)
        }
        if (isTwitter) {
            isTwitter = false
            shareImageWithPackage(Constants.Package_Twitter, Constants.AppName_Twitter)
        }
        if (isTel) {
            isTel = false
            shareImageWithPackage(Constants.Package_Telegram, Constants.AppName_Telegram)
        }
        if (isYt) {
            isYt = false
            shareImageWithPackage(Constants.Package_Youtube, Constants.AppName_Youtube)
        }
        if (isPint) {
            isPint = false
            shareImageWithPackage(Constants.Package_Pinterest, Constants.AppName_Pinterest)
        }
        if (isDropBox) {
            isDropBox = false
            shareImageWithPackage(Constants.Package_Dropbox, Constants.AppName_Dropbox)
        }
        if (isTumblr) {
            isTumblr = false
            shareImageWithPackage(Constants.Package_Tumblr, Constants.AppName_Tumblr)
        }
        if (isSnap) {
            isSnap = false
            shareImageWithPackage(Constants.Package_Snapchat, Constants.AppName_SnapChat)
        }
    }
}
