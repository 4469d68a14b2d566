/*
 * Collects app-wide helpers: naming and creating output folders, showing progress and permission
 * dialogs, reading EXIF rotation, styling system bars, sharing files, checking connectivity and
 * deciding when ads show. The two dialogs sit in lateinit fields, and each show call replaces the
 * stored reference. So dismissProgressDialog must come after showProgressDialog and closes only
 * the latest dialog. The ad-count checks divide by the shared setCountPosition.
 */
package com.syrerix.smartsplitcamera.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowCompat.setDecorFitsSystemWindows
import androidx.core.view.WindowInsetsControllerCompat
import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.dashboard.SplashScreenActivity
import com.syrerix.smartsplitcamera.utils.Constants.POST_EXT
import com.syrerix.smartsplitcamera.utils.Constants.PRE_NAME
import java.io.File
import java.io.IOException

object Utils {
    /**
     * Divisor for the ad-count checks. At the initial -1 every position passes, because x % -1 is
     * 0; at 0 those checks throw ArithmeticException.
     */
    var setCountPosition = -1
    /**
     * Reading either dialog before its show method has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionDialog: Dialog
    private lateinit var processDialog: Dialog
    /**
     * Shared mutable ad IDs and flags. None of them is read by the functions in this object.
     */
    var new_Interstitial: String = ""
    var new_Banner: String = ""
    var new_Native: String = ""
    var new_OpenAd: String = ""
    var new_RewardAd: String = ""
    var open = false
    var isRate = false
    var isShare = false
    var isMoreApp = false
    var isSave = false
    var isPrivacy = false
    var isEnableAds = false

    /**
     * Two calls within the same millisecond return the same name.
     */
    fun fileName(): String {
        return PRE_NAME + System.currentTimeMillis() + POST_EXT
    }
    fun getFolderPath(
        folderName: String?,
    ): String? {
        // A null name gives null, and no folder is touched.
        if (folderName == null) {
            return null
        }
        val folder = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ), folderName
        )
        // Creates the DCIM subfolder and any missing parents. The path is returned whether or not
        // mkdirs succeeded.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder.absolutePath
    }

    fun showProgressDialog(context: Context){
        // Non-cancelable, so Back cannot close it. The window is stretched to full width with a
        // transparent background, so only the layout's own shape shows.
        processDialog =  Dialog(context, android.R.style.Theme_Dialog)
        processDialog.setContentView(R.layout.dialog_progress)
        processDialog.setCancelable(false)
        processDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        processDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        processDialog.show()
    }
    fun dismissProgressDialog(){
        // Throws if showProgressDialog was never called. Only the most recently shown dialog is
        // dismissed.
        processDialog.dismiss()
    }

    fun permissionRequestDialog(context: Context, dialogDesc : String, dialogIcon: Drawable?){
        permissionDialog =  Dialog(context, android.R.style.Theme_Dialog)
        permissionDialog.setContentView(R.layout.dialog_permission_request)
        permissionDialog.setCancelable(false)

        val settingButton : TextView = permissionDialog.findViewById(R.id.setting_button)
        val dialogTitle : TextView = permissionDialog.findViewById(R.id.dialog_title)
        val dialogLogo : ImageView = permissionDialog.findViewById(R.id.dialog_icon)

        dialogLogo.setImageDrawable(dialogIcon)
        dialogTitle.text = dialogDesc

        // Opens this app's system details page, where the user can grant denied permissions by
        // hand, then closes the dialog.
        settingButton.setOnClickListener {
            val i = Intent()
            i.action = ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI tells the settings screen which app's details to show.
            val uri = Uri.fromParts("package", context.packageName, null)
            i.data = uri
            context.startActivity(i)
            permissionDialog.dismiss()
        }

        permissionDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        permissionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        permissionDialog.show()
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270. Flipped or transverse
     * values, a missing tag (read as normal) and an IOException all return 0.
     */
    fun getImageOrientation(imagePath: String): Int {
        var rotate = 0
        try {
            val exif = ExifInterface(imagePath)
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return rotate
    }

    fun changeStatusBarNavigationBarColor(context: Context, window: Window, color: Int) {
        window.navigationBarColor = ContextCompat.getColor(context, color)
        window.statusBarColor = ContextCompat.getColor(context, color)
    }

    fun changeStatusBarColor(context: Context, window: Window, color: Int) {
        window.statusBarColor = ContextCompat.getColor(context, color)
    }

    fun setLightStatusBar(window: Window){
        // Dark status-bar icons need API 23; below that, nothing changes, which avoids white icons
        // on a white bar.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val wic = WindowInsetsControllerCompat(window, decorView)
            wic.isAppearanceLightStatusBars = true
            window.statusBarColor = Color.WHITE
        }

    }

    fun setTransparentStatusBar(window: Window){

        // Content is laid out behind the system bars. The transparent status bar then shows the
        // layout underneath with dark icons, and hidden bars reappear on swipe.
        setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        controller.isAppearanceLightStatusBars = true
        window.statusBarColor = Color.TRANSPARENT
    }

    fun shareMultipleFile(context: Context, uriList :  ArrayList<Uri>){
        // Both an empty list and more than 30 URIs get the same toast, and nothing is shared.
        if (uriList.isEmpty() || uriList.size > 30) {
            Toast.makeText(
                context,
                "You can send only 30 file at a time",
                Toast.LENGTH_SHORT
            ).show()

        } else {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            // The wildcard type lets files of mixed kinds go in one share.
            shareIntent.type = "*/*"
            shareIntent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                uriList
            )
            try {
                // A chooser is shown even when a default app exists. If no app can receive the
                // intent, the resulting ActivityNotFoundException becomes a toast.
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.resources
                            .getString(R.string.res_share_via)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    "App is not available in your device",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun isConnectingToInternet(context: Context?): Boolean {
        var result = false
        // A null context, no active network or a network that is not connected all return false.
        if (context != null) {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            cm.run {
                cm.activeNetworkInfo?.run {
                    if (this.isConnected) {
                        result = true
                    }
                }
            }

        }
        return result
    }

    /**
     * True when downloadPosition is a multiple of setCountPosition. For example, with 3, positions
     * 0, 3 and 6 pass and 4 does not.
     */
    fun isInterstitialAds(downloadPosition: Int) : Boolean{
        return (downloadPosition % setCountPosition == 0)
    }

    /**
     * Ignores any count and only checks whether SplashScreenActivity holds a loaded interstitial.
     */
    fun isInterstitialWithoutCountAds() : Boolean{
        return SplashScreenActivity.interstitialAd != null
    }

    /**
     * Same modulo test as isInterstitialAds, with the same divisor.
     */
    fun isCountAds(downloadPosition: Int) : Boolean{
        return (downloadPosition % setCountPosition == 0)
    }

}
