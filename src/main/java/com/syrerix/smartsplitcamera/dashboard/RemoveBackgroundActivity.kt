/*
 * Lets the user edit one picked image before saving it: erase its background on a DrawView, change
 * its contrast, turn it in quarter steps and put a solid color or a checkerboard behind it.
 * onCreate shows the image in imageContainer, and the radio group opens one of four tool panels.
 * The eraser panel copies the displayed bitmap into drawView; its Done snapshot is shown back in
 * imageContainer and becomes the source for later rotations through rbBitmap, isRemoveBg and
 * degree. With ads on and an interstitial loaded, saving shows the ad first and onClosed then
 * opens the save dialog, with Utils.isSave linking the two calls. The download button snapshots
 * drawViewLayout into Constants.REMOVE_BG_IMAGE, writes it as a PNG under DCIM, posts a
 * notification and finishes.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.adclasses.AdmobBannerHelper
import com.syrerix.smartsplitcamera.adclasses.AdmobInterstitialHelper
import com.syrerix.smartsplitcamera.customClass.DrawView
import com.syrerix.smartsplitcamera.databinding.ActivityRemoveBackgroundBinding
import com.syrerix.smartsplitcamera.databinding.DialogSaveImageBinding
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import top.defaults.checkerboarddrawable.CheckerboardDrawable

class RemoveBackgroundActivity : AppCompatActivity(), RadioGroup.OnCheckedChangeListener, View.OnClickListener ,AdmobInterstitialHelper.OnInterstitialAdListener {


    private lateinit var binding: ActivityRemoveBackgroundBinding
    /**
     * Set once from the intent extra. Until erasing is done, each rotation decodes the image again
     * from this URI.
     */
    private var imageUri: Uri? = null
    /**
     * Snapshot of drawView taken when erasing is done. Once isRemoveBg is set, rotations start
     * from it instead of imageUri.
     */
    private var rbBitmap: Bitmap? = null
    /**
     * Only ever set to true, by doneRemoveBg, and never reset within this activity.
     */
    private var isRemoveBg: Boolean = false
    /**
     * Turn of the displayed image relative to the rotation source. The rotate handlers keep it at
     * 0, 90, 180 or 270, and they change nothing for any other value.
     */
    private var degree: Int = 0
    /**
     * Last bitmap handed to drawView. It is set when the eraser opens and after each rotation.
     */
    private var bitmap: Bitmap? = null
    /**
     * Most recent save dialog, kept so the cancel and download buttons can dismiss it. Each save
     * opens a new one.
     */
    private var saveImageDialog: Dialog? = null

    /**
     * Number of times this screen has been opened, kept in preferences. loadUniversalAd tests it
     * with Utils.isCountAds.
     */
    private var downloadPosition:Int = 0
    companion object {
        private val TAG = RemoveBackgroundActivity::class.java.simpleName
        /**
         * Shared by every instance through the companion. The save button shows it when it is not
         * null and otherwise opens the save dialog at once.
         */
        var interstitialAd: InterstitialAd? = null
    }

    //Ads
    private var bannerView: AdView? = null

    /**
     * Wires the tool panels and seek bars and shows the picked image in the plain image view with
     * drawView hidden. Ads start last, so the open count they test is already updated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before getAdCount reads the stored count.
        AppPreferenceManger.init(this)
        // The stored open count goes up by one on every creation and is written back: a stored 4
        // becomes 5, and 5 is the value loadUniversalAd later tests.
        downloadPosition = AppPreferenceManger.getAdCount()!!
        downloadPosition++
        AppPreferenceManger.setAdCount(downloadPosition)
        imageUri = intent.getParcelableExtra(Constants.DATA_IMAGE_PICKED)

        binding.radioGroupOption.setOnCheckedChangeListener(this)
        // The checkerboard marks where the image is transparent until a color swatch replaces it
        // with a solid background.
        binding.drawViewLayout.background = CheckerboardDrawable.create()
        // Brush width ranges up to 300 and starts at 50. drawView gets the same 50 as its stroke
        // width before any drag.
        binding.seekbarEraserBrush.max = 300F
        binding.seekbarEraserBrush.progress = 50F

        binding.drawView.isDrawingCacheEnabled = true
        binding.drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.drawView.strokeWidth = binding.seekbarEraserBrush.progress

        // Brush width is passed on only when a drag ends, not while the thumb moves.
        binding.seekbarEraserBrush.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                binding.drawView.strokeWidth = seekBar?.progress!!
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onSeeking(seekParams: SeekParams?) {}
        }

        binding.loadingModal.visibility = View.GONE
        // drawView is handed the loading overlay, which starts hidden.
        binding.drawView.setLoadingModal(binding.loadingModal)
        // Editing starts in the plain image view. drawView only appears when the eraser panel
        // opens.
        binding.drawView.visibility = View.GONE
        binding.imageContainer.visibility = View.VISIBLE
        binding.imageContainer.setImageURI(imageUri)

        // Contrast is applied live while seeking, as a display filter on imageContainer only:
        // progress 150 gives a scale of 1.5 with no brightness offset. The bitmaps themselves are
        // not changed.
        binding.seekbarContrast.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onSeeking(seekParams: SeekParams?) {
                binding.imageContainer.colorFilter =
                    getContrastBrightnessFilter(seekParams!!.progress / 100.0f, 0f)
            }
        }

        setListeners()
        // All three ad calls are skipped when ads are off. loadUniversalAd reads the
        // downloadPosition set above.
        if (Utils.isEnableAds) {
            loadUniversalAd()
            loadBannerAd()
            loadInterstitial()
        }
    }

    /**
     * onClick handles every button registered here. The save dialog's download and cancel buttons
     * are registered when that dialog is built.
     */
    private fun setListeners() {
        binding.color1.setOnClickListener(this)
        binding.color2.setOnClickListener(this)
        binding.color3.setOnClickListener(this)
        binding.color4.setOnClickListener(this)
        binding.color5.setOnClickListener(this)
        binding.color6.setOnClickListener(this)
        binding.color7.setOnClickListener(this)
        binding.color8.setOnClickListener(this)
        binding.color9.setOnClickListener(this)
        binding.color10.setOnClickListener(this)
        binding.color11.setOnClickListener(this)
        binding.btnLeftRotate.setOnClickListener(this)
        binding.btnRightRotate.setOnClickListener(this)
        binding.btnEraseClose.setOnClickListener(this)
        binding.btnEraseDone.setOnClickListener(this)
        binding.buttonSave.setOnClickListener(this)
        binding.buttonClose.setOnClickListener(this)
    }

    /**
     * Runs each time the eraser opens. Both buttons start disabled and are given to drawView
     * through setButtons.
     */
    private fun setUndoRedo() {
        binding.btnUndo.isEnabled = false
        binding.btnUndo.setOnClickListener { binding.drawView.undo() }

        binding.btnRedo.isEnabled = false
        binding.btnRedo.setOnClickListener { binding.drawView.redo() }

        binding.drawView.setButtons(binding.btnUndo, binding.btnRedo)
    }

    /**
     * Resets the eraser tools on every opening: manual erase is the active mode, auto and zoom are
     * off, and pan and zoom gestures are disabled. A tap on zoom while it is already active does
     * nothing.
     */
    private fun initializeActionButtons() {
        binding.btnAutoRemove.isActivated = false
        binding.btnAutoRemove.setOnClickListener {
            autoRemoveToolActivate()
        }

        binding.btnManualRemove.isActivated = true
        binding.drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR)
        binding.btnManualRemove.setOnClickListener {
            manualRemoveToolActivate()
        }

        binding.btnZoom.isActivated = false
        deactivateGestureView()
        binding.btnZoom.setOnClickListener {
            if (!binding.btnZoom.isActivated)
                zoomToolActivate()
        }
    }

    /**
     * Guarded by isActivated, so a second tap on the active tool changes nothing. Switching to
     * this mode also turns off the gesture view's pan and zoom.
     */
    private fun autoRemoveToolActivate() {
        if (!binding.btnAutoRemove.isActivated) {
            binding.brushSizeContainer.visibility = View.GONE
            //Set icons check/uncheck
            binding.btnManualRemove.setImageResource(R.drawable.ic_eraser_unselect)
            binding.btnZoom.setImageResource(R.drawable.ic_zoom_unselect)
            binding.btnAutoRemove.setImageResource(R.drawable.ic_auto_select)

            //Set View attributes
            binding.drawView.setAction(DrawView.DrawViewAction.AUTO_CLEAR)

            //Activate Current
            binding.btnAutoRemove.isActivated = true
            //Deactivate Others
            binding.btnManualRemove.isActivated = false
            binding.btnZoom.isActivated = false
            deactivateGestureView()
        }
    }

    /**
     * Mirrors autoRemoveToolActivate for manual erasing. Of the three tool modes, it is the only
     * one that shows the brush size panel.
     */
    private fun manualRemoveToolActivate() {
        if (!binding.btnManualRemove.isActivated) {
            binding.brushSizeContainer.visibility = View.VISIBLE
            //Set icons check/uncheck
            binding.btnManualRemove.setImageResource(R.drawable.ic_eraser_select)
            binding.btnZoom.setImageResource(R.drawable.ic_zoom_unselect)
            binding.btnAutoRemove.setImageResource(R.drawable.ic_auto_unselect)

            //Set View attributes
            binding.drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR)

            //Activate Current
            binding.btnManualRemove.isActivated = true
            //Deactivate Others
            binding.btnAutoRemove.isActivated = false
            binding.btnZoom.isActivated = false
            deactivateGestureView()
        }
    }

    /**
     * Has no guard of its own; the zoom button calls it only when zoom is not already active. It
     * hands touches to the gesture view by enabling pan, zoom and double tap.
     */
    private fun zoomToolActivate() {

        binding.brushSizeContainer.visibility = View.GONE

        binding.btnZoom.setImageResource(R.drawable.ic_zoom_select)
        binding.btnAutoRemove.setImageResource(R.drawable.ic_auto_unselect)
        binding.btnManualRemove.setImageResource(R.drawable.ic_eraser_unselect)

        binding.drawView.setAction(DrawView.DrawViewAction.ZOOM)


        binding.btnZoom.isActivated = true
        binding.btnManualRemove.isActivated = false
        binding.btnAutoRemove.isActivated = false
        activateGestureView()
    }

    /**
     * Turns off pan, zoom and double tap on the gesture view. The two erase modes and the eraser
     * reset call it.
     */
    private fun deactivateGestureView() {
        binding.gestureView.controller.settings.setPanEnabled(false)
            .setZoomEnabled(false)
            .setDoubleTapEnabled(false)
    }

    /**
     * Zoom is capped at 4x, with an overzoom factor of 2 and no overscroll distance. Each setter
     * returns the settings object, so the calls chain.
     */
    private fun activateGestureView() {
        binding.gestureView.controller.settings
            .setMaxZoom(4.0F)
            .setDoubleTapZoom(-1.0f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(true)
            .setOverscrollDistance(0f, 0f)
            .setOverzoomFactor(2.0f)
    }

    /**
     * Keeps drawView on the same bitmap as the display. It is called when the eraser opens and
     * after each rotation.
     */
    private fun setDrawViewBitmap(bitmapDrawable: BitmapDrawable) {
        try {
            bitmap = bitmapDrawable.bitmap
            binding.drawView.setBitmap(bitmap)
        } catch (e: IOException) {
            exitWithError(e)
        }
    }

    /**
     * Reports the exception back to the caller as a result with code 3680, under the
     * CUTOUT_EXTRA_RESULT key.
     */
    private fun exitWithError(exception: Exception) {
        val intent = Intent()
        intent.putExtra("CUTOUT_EXTRA_RESULT", exception)
        setResult(3680, intent)
    }

    override fun onCheckedChanged(rg: RadioGroup?, checkedId: Int) {
        // The checked id is looked up inside the group; every child of this group is expected to
        // be a RadioButton.
        val checkedRadioButton = rg!!.findViewById<RadioButton>(checkedId)

        // Ids other than the four panels fall through without any change.
        when (checkedRadioButton.id) {
            R.id.radio_color -> {
                enableColorButton()
            }
            R.id.radio_eraser -> {
                enableEraserButton()
            }
            R.id.radio_contrast -> {
                enableBrightnessButton()
            }
            R.id.radio_rotate -> {
                enableRotateButton()
            }
        }
    }

    /**
     * Each panel method shows its own container and hides the other three, so only one panel is
     * visible at a time.
     */
    private fun enableRotateButton() {
        binding.containerEraser.visibility = View.GONE
        binding.containerBrightness.visibility = View.GONE
        binding.containerColorBg.visibility = View.GONE
        binding.containerRotate.visibility = View.VISIBLE
    }

    private fun enableColorButton() {
        binding.containerEraser.visibility = View.GONE
        binding.containerBrightness.visibility = View.GONE
        binding.containerColorBg.visibility = View.VISIBLE
        binding.containerRotate.visibility = View.GONE
    }

    /**
     * Hiding the radio group leaves Close and Done as the only ways back. The displayed bitmap,
     * with any rotation already applied, is copied into drawView, and the undo, redo and tool
     * buttons are reset.
     */
    private fun enableEraserButton() {
        binding.containerEraser.visibility = View.VISIBLE
        binding.containerBrightness.visibility = View.GONE
        binding.brushSizeContainer.visibility = View.VISIBLE

        binding.containerColorBg.visibility = View.GONE
        binding.containerRotate.visibility = View.GONE

        binding.radioGroupOption.visibility = View.GONE

        binding.btnManualRemove.setImageResource(R.drawable.ic_eraser_select)
        binding.btnAutoRemove.setImageResource(R.drawable.ic_auto_unselect)
        binding.btnZoom.setImageResource(R.drawable.ic_zoom_unselect)

        binding.drawView.visibility = View.VISIBLE
        binding.imageContainer.visibility = View.GONE
        val drawable: BitmapDrawable = binding.imageContainer.drawable as BitmapDrawable
        setDrawViewBitmap(drawable)
        setUndoRedo()
        initializeActionButtons()
    }

    /**
     * While the brightness panel is shown, drawView's action is cleared and the manual button is
     * deactivated.
     */
    private fun enableBrightnessButton() {
        binding.btnManualRemove.isActivated = false
        binding.drawView.setAction(null)
        binding.containerEraser.visibility = View.GONE
        binding.containerBrightness.visibility = View.VISIBLE
        binding.containerColorBg.visibility = View.GONE
        binding.containerRotate.visibility = View.GONE
    }

    /**
     * Single handler for the color swatches, the rotate buttons, the eraser's Close and Done,
     * save, close and the save dialog's two buttons.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Each swatch puts a solid color behind the image in place of the checkerboard.
            R.id.color_1 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            R.id.color_2 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            R.id.color_3 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor3))
            R.id.color_4 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor4))
            R.id.color_5 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor5))
            R.id.color_6 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor6))
            R.id.color_7 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor7))
            R.id.color_8 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor8))
            R.id.color_9 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor9))
            R.id.color_10 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor10))
            R.id.color_11 -> changeBackgroundColor(ContextCompat.getColor(this, R.color.textColor11))
            R.id.btn_left_rotate -> leftRotate()
            R.id.btn_right_rotate -> rightRotate()
            R.id.btn_erase_close -> closeRemoveBgMenu()
            R.id.btn_erase_done -> doneRemoveBg()

            R.id.button_save -> {
                if (Utils.isEnableAds) {
                    // With ads on, the save dialog opens from onClosed after the interstitial is
                    // dismissed; Utils.isSave marks that the ad came from a save. If no ad has
                    // loaded, the dialog opens at once.
                    when (interstitialAd) {
                        null -> saveImageDialog()
                        else -> {
                            try {
                                interstitialAd!!.show(this)
                                Utils.isSave = true
                            }catch (exception:Exception){
                                exception.printStackTrace()
                            }
                        }
                    }
                } else {
                    saveImageDialog()
                }

            }
            R.id.button_close -> {
                onBackPressed()
            }
            R.id.download_button -> {
                downloadImage()
            }
            R.id.cancel_button -> {
                saveImageDialog?.dismiss()
            }
        }
    }

    /**
     * Commits the erasing: the drawView snapshot replaces the displayed image, and isRemoveBg
     * makes later rotations start from it.
     */
    private fun doneRemoveBg() {
        // Taken while drawView is still shown. The snapshot has the view's on-screen size, not the
        // size of the picked image.
        rbBitmap = getBitmapFromView(binding.drawView)
        binding.drawView.visibility = View.GONE
        binding.imageContainer.visibility = View.VISIBLE

        Log.i(TAG,"Image Size "+rbBitmap!!.width+" , "+rbBitmap!!.height)

        binding.imageContainer.setImageBitmap(rbBitmap)
        isRemoveBg = true
        // The snapshot already shows the turn so far and is the new source of the rotations.
        degree = 0
        closeRemoveBgMenu()
    }
    /**
     * Renders the view into a new ARGB_8888 bitmap of the view's current width and height, so
     * erased pixels keep their transparency. A view that is not yet laid out has zero size, and
     * createBitmap rejects a zero width or height.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Returns from the eraser panel to the tool radio group.
     */
    private fun closeRemoveBgMenu() {
        binding.containerEraser.visibility = View.GONE
        binding.radioGroupOption.visibility = View.VISIBLE
        // Unchecking the radio lets the user pick the eraser again, since a radio button only
        // reports a change when its checked state changes. The listener is off meanwhile: the
        // group reports the change as a new check and would reopen the eraser.
        binding.radioGroupOption.setOnCheckedChangeListener(null)
        binding.radioGroupOption.clearCheck()
        binding.radioGroupOption.setOnCheckedChangeListener(this)
        binding.radioEraser.isSelected = false
    }

    /**
     * Turns the image a quarter left: degree moves to the next angle down, and the unrotated
     * source is rotated by that absolute angle, so turns never compound. From 0 it shows 270, then
     * 180. The source is the erased snapshot if one exists; otherwise the picked image is decoded
     * again, with ImageDecoder on API 28 and up.
     */
    private fun leftRotate() {
        val bm: Bitmap? = when {
            isRemoveBg -> {
                rbBitmap
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(contentResolver, imageUri!!)
            )
            else -> {
                MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            }
        }


        when (degree) {
            0 -> {
                degree = 270
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 270F))
            }
            90 -> {
                degree = 0
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 0F))
            }
            180 -> {
                degree = 90
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 90F))
            }
            270 -> {
                degree = 180
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 180F))
            }
        }
        // drawView then receives the newly shown bitmap, so erasing continues on the turned image.
        binding.imageContainer.invalidate()
        val drawable: BitmapDrawable = binding.imageContainer.drawable as BitmapDrawable
        setDrawViewBitmap(drawable)
    }

    /**
     * Works like leftRotate in the other direction. From degree 270 it goes to 0, which shows an
     * unturned copy of the source.
     */
    private fun rightRotate() {
        val bm: Bitmap? = when {
            isRemoveBg -> {
                rbBitmap
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(contentResolver, imageUri!!)
            )
            else -> {
                MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            }
        }

        when (degree) {
            0 -> {
                degree = 90
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 90F))
            }
            90 -> {
                degree = 180
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 180F))
            }
            180 -> {
                degree = 270
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 270F))
            }
            270 -> {
                degree = 0
                binding.imageContainer.setImageBitmap(rotateBitmap(bm!!, 0F))
            }
        }
        binding.imageContainer.invalidate()
        val drawable: BitmapDrawable = binding.imageContainer.drawable as BitmapDrawable
        setDrawViewBitmap(drawable)
    }

    /**
     * Replaces drawViewLayout's background, including the checkerboard, with one solid color. The
     * saved snapshot of that layout includes this color.
     */
    private fun changeBackgroundColor(mColor: Int) {
        binding.drawViewLayout.setBackgroundColor(mColor)
    }

    /**
     * Rotates about the origin and returns a new bitmap of the whole source; createBitmap shifts
     * the result into place. A turn of 90 or 270 swaps the sides, so 1200x800 becomes 800x1200.
     * The true flag smooths the resampling.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Builds a 4x5 color matrix in which red, green and blue each become contrast times the
     * channel plus brightness, while alpha is left alone. With contrast 1.5 and brightness 0, a
     * red of 100 becomes 150, and a red of 200 becomes 300, which is clamped to 255.
     */
    fun getContrastBrightnessFilter(
        contrast: Float,
        brightness: Float
    ): ColorMatrixColorFilter {
        val cm = floatArrayOf(
            contrast,
            0f,
            0f,
            0f,
            brightness,
            0f,
            contrast,
            0f,
            0f,
            brightness,
            0f,
            0f,
            contrast,
            0f,
            brightness,
            0f,
            0f,
            0f,
            1f,
            0f
        )

        val matrix = ColorMatrix(cm)
        return ColorMatrixColorFilter(matrix)
    }

    /**
     * Builds a new dialog on every call. Back and outside taps can't cancel it, so only download
     * or cancel close it, and this activity's onClick handles both buttons.
     */
    private fun saveImageDialog() {
        saveImageDialog = Dialog(this, android.R.style.Theme_Dialog)
        val dialogBinding = DialogSaveImageBinding.inflate(
            layoutInflater
        )
        saveImageDialog!!.setContentView(dialogBinding.root)
        saveImageDialog!!.setCancelable(false)


        dialogBinding.downloadButton.setOnClickListener(this)
        dialogBinding.cancelButton.setOnClickListener(this)
        saveImageDialog!!.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The transparent window background means only the layout's own drawing shows.
        saveImageDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        saveImageDialog!!.show()

    }

    /**
     * download background removed image
     */

    private fun downloadImage() {
        // Writes drawViewLayout, background included, as a PNG named Img_ plus the date and time.
        // The file goes in a folder named after the app, under the public DCIM directory.
        saveImageDialog?.dismiss()
        val folderPath: String? = getFolderPath(applicationContext.getString(R.string.app_name))
        val imageFileName = "${getDateFileName()}.png"
        val imageFilePath = "$folderPath/$imageFileName"
        // The snapshot is kept in the shared Constants.REMOVE_BG_IMAGE as well as being written to
        // the file.
        Constants.REMOVE_BG_IMAGE = getBitmapFromView(binding.drawViewLayout)

        try {
            // If writing fails the user is told so and the activity stays open; no notification
            // is shown and finish is not called.
            FileOutputStream(imageFilePath).use { fos ->
                Constants.REMOVE_BG_IMAGE?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                // use closes the stream after flushing, even when writing throws. PNG is lossless,
                // so the quality value of 100 has no effect.
                fos.flush()
            }
            // Media scanner broadcasts make the new file show up in gallery apps.
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(imageFilePath))
                )
            )
            broadcastForFileSave(this, File(imageFilePath))
            // The activity closes only after the file is written and the notification is posted.
            showNotification()
            finish()

        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Image not saved!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Posts a notification that, when tapped, opens DashBoardActivity in a fresh task and clears
     * any existing one.
     */
    private fun showNotification() {
        val intent = Intent(applicationContext, DashBoardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent: PendingIntent = when {
            // FLAG_IMMUTABLE exists from API 23, and from API 31 every pending intent must state
            // whether it is mutable.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelID = ImageAdjustActivity.CHANNEL_ID
        // Channels exist from API 26. Creating a channel that already exists under the same id
        // changes nothing, so this can run on every save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelID,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Image Save")
            .setContentText("Your image has been saved!")
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL).setPriority(Notification.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
        // The channel and notification ids come from ImageAdjustActivity. A later notification
        // posted with the same id replaces this one.
        notificationManager.notify(ImageAdjustActivity.NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Returns the absolute path of folderName inside the public DCIM directory and creates the
     * folder when it is absent. A null name gives null.
     */
    private fun getFolderPath(folderName: String?): String? {
        if (folderName == null)
            return null
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            folderName
        )

        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder.absolutePath
    }

    /**
     * Names are unique only to the second: two saves in the same second get the same name, and the
     * new file replaces the old one. If formatting throws, the name is a hex string from a random
     * UUID's hash, without the Img_ prefix.
     */
    private fun getDateFileName(): String {
        return try {
            // The name holds the date and the 24-hour time down to the second.
            val f = SimpleDateFormat("yyyyMMddHHmmss")
            "Img_${f.format(Date())}"
        } catch (e: Exception) {
            Integer.toHexString(UUID.randomUUID().hashCode())
        }
    }

    /**
     * Asks the media scanner to index the saved file by its file URI.
     */
    private fun broadcastForFileSave(context: Activity, file: File) {
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        scanFileIntent.data = uri
        context.sendBroadcast(scanFileIntent)
    }
    /**
     * Ads
     */
    private fun loadBannerAd() {
        // The banner is created in code, sized by AdmobBannerHelper and added to bottomView before
        // it loads. Load errors are only printed.
        bannerView = AdView(this)
        bannerView?.adUnitId = Utils.new_Banner
        bannerView?.setAdSize(AdmobBannerHelper.getAdSize(this))
        binding.bottomView.addView(bannerView)
        try {
            AdmobBannerHelper.load(bannerView!!, binding.adContainer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadUniversalAd() {
        try {
            // Shows the interstitial kept by SplashScreenActivity when the open count and the
            // Utils rules allow it. Any exception, including one from a missing ad, is printed and
            // ignored.
            if (Utils.isCountAds(downloadPosition) && Utils.isInterstitialWithoutCountAds()) {
                SplashScreenActivity.interstitialAd!!.show(this)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun loadInterstitial() {
        try {
            // This activity is both the context and the listener, so the ad's close comes back to
            // onClosed.
            AdmobInterstitialHelper.load(this, this,Utils.new_Interstitial)
        }catch (exception: Exception){
            Log.e(TAG,"Exceptions : ${exception.message}")
        }
    }

    /**
     * Called when the interstitial is dismissed or fails to show: the next ad is loaded, then the
     * dialog opens only if the ad was shown from a save tap, and the flag is reset so it opens once.
     */
    override fun onClosed() {
        if (Utils.isEnableAds) {
            loadInterstitial()
        }
        if (Utils.isSave){
            Utils.isSave = false
            saveImageDialog()
        }
    }
}
