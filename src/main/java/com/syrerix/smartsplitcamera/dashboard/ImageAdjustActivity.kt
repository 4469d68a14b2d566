/*
 * Shows the pieces of one split-camera capture side by side, lets the user zoom and pan each
 * piece, and saves the whole layout as one PNG. The grid name from the intent picks a one, two or
 * four piece layout. A worker thread decodes each piece from the capture folder into static bitmap
 * slots in Constants and then hands them to the UI thread. Saving draws the layout container to a
 * bitmap, writes it under DCIM, deletes the capture folder and leaves through onBackPressed, which
 * clears the slots for the current layout. A save can also wait on an interstitial ad: onClosed
 * opens the save dialog afterwards.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.adclasses.AdmobBannerHelper
import com.syrerix.smartsplitcamera.adclasses.AdmobInterstitialHelper
import com.syrerix.smartsplitcamera.databinding.ActivityImageAdjustBinding
import com.syrerix.smartsplitcamera.databinding.DialogSaveImageBinding
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import org.apache.commons.io.FileUtils

/**
 * Acts as the click listener for its own buttons and for the save dialog's buttons, and as the
 * interstitial listener whose onClosed callback can continue a save.
 */
class ImageAdjustActivity : BaseActivity(), View.OnClickListener,AdmobInterstitialHelper.OnInterstitialAdListener {

    private lateinit var binding: ActivityImageAdjustBinding
    private var saveImageDialog: Dialog? = null
    /**
     * Starts at 4, which equals GRID_FOUR, so an unmatched grid name keeps the four-piece mode for
     * decoding and display.
     */
    private var noOfGrid = 4

    /**
     * Running counter stored in preferences and passed to Utils.isCountAds to decide whether the
     * shared splash interstitial is shown on entry.
     */
    private var downloadPosition = 0

    companion object {
        private val TAG: String = ImageAdjustActivity::class.java.simpleName

        /**
         * Lives in the companion object, so every instance of this screen reads the same value;
         * the save click only checks it for null.
         */
        var interstitialAd: InterstitialAd? = null

        /**
         * The single-image layout is stored under this value, so the one-piece mode compares
         * against GRID_ZERO, not 1.
         */
        private const val GRID_ZERO = 0
        private const val GRID_TWO = 2
        private const val GRID_FOUR = 4
        const val CHANNEL_ID = "CHANNEL_ID"
        /**
         * Fixed id, so each new save notification replaces the previous one.
         */
        const val NOTIFICATION_ID = 102
    }

    private var bannerView: AdView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageAdjustBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the worker thread starts, because the decode and display steps branch on
        // the noOfGrid it sets.
        setGrid()
        binding.closeButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.resetButton.setOnClickListener(this)


        AppPreferenceManger.init(this)
        // The !! throws if the preference has no count. Each visit raises the stored count by one,
        // for example 4 becomes 5.
        downloadPosition = AppPreferenceManger.getAdCount()!! + 1
        AppPreferenceManger.setAdCount(downloadPosition)


        if (Utils.isEnableAds) {
            loadUniversalAd()
            loadInterstitial()
            loadBannerAd()
        }

        // Decoding full-size pieces is slow, so it runs off the main thread. setAllImage later
        // posts the results back and dismisses this dialog.
        Utils.showProgressDialog(this)
        Thread {
            getOriginalImage()
        }.start()
    }


    private fun setGrid() {
        val gridName = intent.getStringExtra(Constants.DATA_SELECTED_GRID_NAME)
        // The extra is compared with localized string resources. If nothing matches, no layout
        // visibility is changed and noOfGrid keeps its default.
        if (gridName == resources.getString(R.string.res_grid_1)) {
            setGridOne()
        } else if (gridName == resources.getString(R.string.res_grid_2)) {
            setGridTwo()
        } else if (gridName == resources.getString(R.string.res_grid_4)) {
            setGridFour()
        }
    }


    private fun setGridOne() {
        binding.apply {
            gridSingleMain.visibility = View.VISIBLE
            gridTwoMain.visibility = View.GONE
            gridFourMain.visibility = View.GONE
        }
        noOfGrid = GRID_ZERO


    }

    private fun setGridTwo() {
        binding.apply {
            gridSingleMain.visibility = View.GONE
            gridTwoMain.visibility = View.VISIBLE
            gridFourMain.visibility = View.GONE
        }
        noOfGrid = GRID_TWO


    }


    private fun setGridFour() {
        binding.apply {
            gridSingleMain.visibility = View.GONE
            gridTwoMain.visibility = View.GONE
            gridFourMain.visibility = View.VISIBLE
        }
        noOfGrid = GRID_FOUR


    }

    private fun getOriginalImage() {
        /*Get orientation and based on the orientation rotate image and generate image*/
        // The orientation of the source photo at this path decides whether every piece is decoded
        // with rotation or as stored.
        val path = intent.getStringExtra(Constants.DATA_FILE_PATH)!!
        // A source shot at 90 degrees sends every piece through getRotateBitmap. Any other value
        // decodes the pieces as stored.
        if (Utils.getImageOrientation(path) == 90) {
            getOriginalFile()
        } else {
            getAllFile()

        }
        // Runs on the calling worker thread. It posts the view updates to the UI thread.
        setAllImage()

    }

    private fun setAllImage() {
        // Bitmaps can only be set on views from the UI thread. The Constants slots may still be
        // null, which leaves that view empty and skips its zoom.
        runOnUiThread {
            if (noOfGrid == GRID_FOUR) {

                binding.zoomTouchTopLeft.setImageBitmap(Constants.TOP_LEFT_FILE)
                Constants.TOP_LEFT_FILE?.let { scaleBitmap(binding.zoomTouchTopLeft, 1, it) }

                binding.zoomTouchTopRight.setImageBitmap(Constants.TOP_RIGHT_FILE)
                Constants.TOP_RIGHT_FILE?.let { scaleBitmap(binding.zoomTouchTopRight, 2, it) }

                binding.zoomTouchBottomLeft.setImageBitmap(Constants.BOTTOM_LEFT_FILE)
                Constants.BOTTOM_LEFT_FILE?.let {
                    scaleBitmap(
                        binding.zoomTouchBottomLeft,
                        3,
                        it
                    )
                }

                binding.zoomTouchBottomRight.setImageBitmap(Constants.BOTTOM_RIGHT_FILE)
                Constants.BOTTOM_RIGHT_FILE?.let {
                    scaleBitmap(
                        binding.zoomTouchBottomRight,
                        4,
                        it
                    )
                }
            } else if (noOfGrid == GRID_TWO) {

                binding.zoomTouchTop.setImageBitmap(Constants.TOP_FILE_NAME)
                Constants.TOP_FILE_NAME?.let { scaleBitmap(binding.zoomTouchTop, 1, it) }

                binding.zoomTouchBottom.setImageBitmap(Constants.BOTTOM_FILE_NAME)
                Constants.BOTTOM_FILE_NAME?.let { scaleBitmap(binding.zoomTouchBottom, 2, it) }

            } else if (noOfGrid == GRID_ZERO) {
                // The single layout gets no preset zoom. Only the split layouts are zoomed to
                // their own quarter or half.
                binding.singleGridImage.setImageBitmap(Constants.SINGLE_FILE_NAME)

            }
        }
        Utils.dismissProgressDialog()

    }

    private fun getOriginalFile() {
        // listFiles returns null when the folder is missing or unreadable, so the !! throws on the
        // worker thread. Each slot is filled only while it is null, so a reset reuses the bitmaps
        // already decoded.
        Constants.ORIGINAL_FOLDER_PATH.listFiles()!!.forEach { file ->
            if (noOfGrid == GRID_FOUR) {
                when {
                    file.name == Constants.topLeftFileName && Constants.TOP_LEFT_FILE == null -> Constants.TOP_LEFT_FILE =
                        getRotateBitmap(file)
                    file.name == Constants.topRightFileName && Constants.TOP_RIGHT_FILE == null -> Constants.TOP_RIGHT_FILE =
                        getRotateBitmap(file)
                    file.name == Constants.bottomLeftFileName && Constants.BOTTOM_LEFT_FILE == null -> Constants.BOTTOM_LEFT_FILE =
                        getRotateBitmap(file)
                    file.name == Constants.bottomRightFileName && Constants.BOTTOM_RIGHT_FILE == null -> Constants.BOTTOM_RIGHT_FILE =
                        getRotateBitmap(file)
                }
            } else if (noOfGrid == GRID_TWO) {
                when {
                    file.name == Constants.topFileName && Constants.TOP_FILE_NAME == null -> Constants.TOP_FILE_NAME =
                        getRotateBitmap(file)
                    file.name == Constants.bottomFileName && Constants.BOTTOM_FILE_NAME == null -> Constants.BOTTOM_FILE_NAME =
                        getRotateBitmap(file)
                }

            } else if (noOfGrid == GRID_ZERO) {
                // No name or null check here: each file in the folder is decoded in turn, and the
                // last one listed stays in the slot.
                Constants.SINGLE_FILE_NAME = getRotateBitmap(file)
            }


        }

    }

    private fun getRotateBitmap(file: File): Bitmap? {
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
        val matrix = Matrix()
        // Width and height match the source, so this is a 1:1 copy with filtering and no resize.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
        // Each piece is checked on its own orientation. Only a 90 value adds the rotation.
        if (Utils.getImageOrientation(file.path) == 90) {
            matrix.postRotate(90F)
        }

        // With a 90 degree matrix the output bounds are swapped, so a 3000x4000 piece comes back
        // 4000x3000. Without rotation the size is unchanged.
        return Bitmap.createBitmap(
            scaledBitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Selects files by name and fills empty slots exactly as getOriginalFile does, but decodes
     * with getBitmap and applies no rotation.
     */
    private fun getAllFile() {
        val files = Constants.ORIGINAL_FOLDER_PATH.listFiles()
        files!!.forEach { file ->
            if (noOfGrid == GRID_FOUR) {
                when {
                    file.name == Constants.topLeftFileName && Constants.TOP_LEFT_FILE == null -> Constants.TOP_LEFT_FILE =
                        getBitmap(file)
                    file.name == Constants.topRightFileName && Constants.TOP_RIGHT_FILE == null -> Constants.TOP_RIGHT_FILE =
                        getBitmap(file)
                    file.name == Constants.bottomLeftFileName && Constants.BOTTOM_LEFT_FILE == null -> Constants.BOTTOM_LEFT_FILE =
                        getBitmap(file)
                    file.name == Constants.bottomRightFileName && Constants.BOTTOM_RIGHT_FILE == null -> Constants.BOTTOM_RIGHT_FILE =
                        getBitmap(file)
                }
            } else if (noOfGrid == GRID_TWO) {
                when {
                    file.name == Constants.topFileName && Constants.TOP_FILE_NAME == null -> Constants.TOP_FILE_NAME =
                        getBitmap(file)
                    file.name == Constants.bottomFileName && Constants.BOTTOM_FILE_NAME == null -> Constants.BOTTOM_FILE_NAME =
                        getBitmap(file)
                }

            } else if (noOfGrid == GRID_ZERO) {
                Constants.SINGLE_FILE_NAME = getBitmap(file)
            }


        }

    }

    /**
     * Returns null for a missing file, and also when BitmapFactory cannot decode it.
     */
    private fun getBitmap(imageFile: File): Bitmap? {
        var bitmap: Bitmap? = null
        if (imageFile.exists()) {
            bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        }
        return bitmap
    }


    /**
     * Zooms each piece to 2x around a corner of its view (the focal point is in view coordinates)
     * so that each view starts on its own part of the image. For a 300x400 view in the four grid,
     * side 2 uses (300, 0), side 3 uses (0, 400) and side 4 uses (300, 400).
     */
    private fun scaleBitmap(photoView: PhotoView, side: Int, bitmap: Bitmap) {
        if (noOfGrid == GRID_FOUR) {
            val xPosition = photoView.width
            // The view's size is read when the piece is displayed. A view not yet laid out reports
            // 0, which puts every focal point at the origin.
            val yPosition = photoView.height

            when (side) {
                1 -> {
                    photoView.setScale(2F, 0F, 0F, true)
                }
                2 -> {
                    photoView.setScale(2F, xPosition.toFloat(), 0F, true)
                }
                3 -> {
                    photoView.setScale(2F, 0F, yPosition.toFloat(), true)
                }
                4 -> {
                    photoView.setScale(2F, xPosition.toFloat(), yPosition.toFloat(), true)
                }
            }
        } else {
            val xPosition = photoView.width
            val yPosition = photoView.height
            // In the two grid, side 1 zooms around the top edge (its x focus, the view's height,
            // does not matter: the zoomed piece fills the width) and side 2 around the bottom
            // right corner.
            when (side) {
                1 -> {
                    photoView.setScale(2F, yPosition.toFloat(), 0F, true)
                }
                2 -> {
                    photoView.setScale(2F, xPosition.toFloat(), yPosition.toFloat(), true)
                }
            }
        }

    }


    @Throws(IOException::class)
    private fun deleteCapturedImages() {
        // Removes the capture folder and everything in it, and throws IOException if that fails.
        // After this, getOriginalImage has no files to reload from.
        FileUtils.deleteDirectory(Constants.ORIGINAL_FOLDER_PATH)
    }


    override fun onBackPressed() {
        // The superclass call finishes the screen first. The static slots are cleared afterwards,
        // so the next capture decodes fresh bitmaps and does not reuse the old ones.
        super.onBackPressed()

        // Only the slots of the current layout are cleared. Slots of the other layouts keep
        // whatever they held.
        if (noOfGrid == GRID_FOUR) {
            Constants.TOP_LEFT_FILE = null
            Constants.TOP_RIGHT_FILE = null
            Constants.BOTTOM_LEFT_FILE = null
            Constants.BOTTOM_RIGHT_FILE = null
        } else if (noOfGrid == GRID_TWO) {
            Constants.TOP_FILE_NAME = null
            Constants.BOTTOM_FILE_NAME = null
        } else if (noOfGrid == GRID_ZERO) {
            Constants.SINGLE_FILE_NAME = null
        }


    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_button -> {
                // Closing goes through the same path as the back key, so the static slots are
                // cleared there too.
                onBackPressed()
            }
            R.id.save_button -> {
                // When ads are on and an interstitial is loaded, the save dialog opens from
                // onClosed after the ad is dismissed, and isSave marks that the ad came from a save.
                if (Utils.isEnableAds && interstitialAd != null) {
                    try {
                        interstitialAd!!.show(this)
                        // Set only after show() returns without throwing. If show fails, the catch
                        // only prints the error and no dialog opens for that click.
                        Utils.isSave = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showSaveImageDialog()
                }
            }
            // download_button and cancel_button exist only in the save dialog, so saveImageDialog
            // is non-null when these cases run.
            R.id.download_button -> {
                saveImage()
            }
            R.id.cancel_button -> {
                closeSaveImageDialog()
            }
            R.id.reset_button -> {
                resetScaledImage()
            }
        }
    }

    private fun resetScaledImage() {
        // Decodes and displays again off the main thread. The slots are already filled, so setting
        // the same bitmaps and scaling again restores each piece's starting zoom.
        Utils.showProgressDialog(this)
        Thread {
            getOriginalImage()
        }.start()
    }

    private fun closeSaveImageDialog() {
        // The !! requires showSaveImageDialog to have run. Only the dialog's own buttons and
        // saveImage reach this.
        saveImageDialog!!.dismiss()
    }

    private fun showSaveImageDialog() {
        // A new Dialog is built on each call, so the field always refers to the one most recently
        // shown.
        saveImageDialog = Dialog(this, android.R.style.Theme_Dialog)
        with(DialogSaveImageBinding.inflate(layoutInflater)) {
            saveImageDialog!!.setContentView(root)
            // Not cancelable, so back and outside taps are ignored. Only the download and cancel
            // buttons close it.
            saveImageDialog!!.setCancelable(false)
            downloadButton.setOnClickListener(this@ImageAdjustActivity)
            cancelButton.setOnClickListener(this@ImageAdjustActivity)
        }
        saveImageDialog!!.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The transparent background lets the inflated layout's own shape show instead of the
        // theme's window frame.
        saveImageDialog!!.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        saveImageDialog!!.show()
    }


    private fun saveImage() {
        // The dialog is closed before the capture, so it is not on screen while the container is
        // drawn.
        closeSaveImageDialog()
        val appName = applicationContext.getString(R.string.app_name)
        // The target is DCIM/<app name>/ on shared storage. The folder is created if it is
        // missing.
        val path = getFolderPath(appName)
        val fileName = "${getDateFileName()}.png"
        val imagePath = "$path/$fileName"
        // The container is drawn with each piece at its current zoom and pan, so the file holds
        // exactly what the user sees.
        Constants.CAPTURE_IMAGE = getBitmapFromView(binding.mainImageContainer)
        try {
            // FileNotFoundException from this constructor is an IOException, so an unwritable path
            // ends in the catch and shows the toast.
            val out = FileOutputStream(imagePath)
            // PNG is lossless and ignores the quality value. use closes the stream also on an error.
            out.use {
                Constants.CAPTURE_IMAGE?.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                        File(imagePath)
                    )
                )
            )
            broadcastForFileSave(this, File(imagePath))
            try {
                // Runs only after the PNG is written. A failed delete is printed, and the save
                // still counts as done.
                deleteCapturedImages()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            showNotification()

            // Placed last, so the notification is posted before the screen finishes and the static
            // slots are cleared.
            onBackPressed()

        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Image not saved!", Toast.LENGTH_SHORT).show()
        }

    }

    private fun showNotification() {


        // Tapping the notification starts the dashboard in a new task with the old task cleared.
        val switchIntent = Intent(applicationContext, DashBoardActivity::class.java)
        switchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // FLAG_IMMUTABLE exists from API 23 (M) and is required from API 31, so it is added only
        // where the platform supports it.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getActivity(
                this, 0,
                switchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ) else PendingIntent.getActivity(
                this, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26 (O). Creating a channel that already exists with this id
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    "Channel human readable title", NotificationManager.IMPORTANCE_HIGH
                )
            )
        }



        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Image Save")
            .setContentText("Your image has been saved!")
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)


        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * Gives names like Img_ followed by 14 digits (year to second). Two saves within one second
     * get the same name, and FileOutputStream replaces the earlier file.
     */
    private fun getDateFileName(): String {
        return try {
            "Img_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        } catch (e: Exception) {
            // Fallback name: hex of a random UUID's hash, with no Img_ prefix.
            Integer.toHexString(UUID.randomUUID().hashCode())
        }
    }

    private fun getFolderPath(folderName: String?): String? {
        // Returns null only for a null name. The result of mkdirs is not checked.
        if (folderName == null) return null
        val folderDirectory = File(
            Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folderName
        )
        if (!folderDirectory.exists()) {
            folderDirectory.mkdirs()
        }
        return folderDirectory.absolutePath
    }

    /**
     * Needs a laid-out view: a width or height of 0 makes createBitmap throw. A 1080x1200 view
     * uses 4 bytes per pixel, so 5,184,000 bytes.
     */
    private fun getBitmapFromView(view: View): Bitmap? {
        // Define a bitmap with the same size as the view
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        // draw the view on the canvas
        view.draw(canvas)
        // return the bitmap
        return returnedBitmap
    }

    private fun broadcastForFileSave(activity: Activity, file: File) {
        // Asks the media scanner to index the new file so gallery apps can list it.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri: Uri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        activity.sendBroadcast(mediaScanIntent)
    }

    private fun loadUniversalAd() {
        try {
            // Shows the interstitial loaded by SplashScreenActivity only when both Utils checks
            // pass for this visit's count. A null ad makes the !! throw, and the catch prints it.
            if (Utils.isCountAds(downloadPosition) && Utils.isInterstitialWithoutCountAds()) {
                SplashScreenActivity.interstitialAd!!.show(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun loadInterstitial() {
        try {
            // Passes this screen as both the context and the listener, so onClosed here receives
            // the close event of the loaded ad.
            AdmobInterstitialHelper.load(
                this,
                this,
                Utils.new_Interstitial
            )
        } catch (ex: Exception) {
            Log.e(TAG, "Exceptions : " + ex.message)
        }

    }

    private fun loadBannerAd() {
        bannerView = AdView(this).apply {
            adUnitId = Utils.new_Banner
            setAdSize(AdmobBannerHelper.getAdSize(context))
        }
        // The AdView is added to bottomView before loading. adContainer is passed to the helper
        // separately.
        binding.bottomView.addView(bannerView)
        try {
            AdmobBannerHelper.load(bannerView!!, binding.adContainer)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onClosed() {
        Log.i(TAG, "(on Close call)")
        // Loads the next interstitial so a later save can show one.
        if (Utils.isEnableAds) loadInterstitial()
        if (Utils.isSave) {
            // The flag is cleared before the dialog opens, so a later ad close does not open the
            // save dialog again.
            Utils.isSave = false
            showSaveImageDialog()
        }

    }

}
