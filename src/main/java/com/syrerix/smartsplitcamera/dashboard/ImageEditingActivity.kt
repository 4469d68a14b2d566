/*
 * Shows one picked picture, scaled to fit the screen, and lets the user crop it with uCrop, change
 * its contrast with a seek bar, apply preset colour filters, and lay text over it with
 * PhotoEditor. The radio group picks which sub-menu is shown, and a single onClick handles every
 * font, colour, save and dialog button. orgBmp is the shared base picture: filters, thumbnails and
 * reset all start from it, and only a crop replaces it. Font and colour buttons act on the text
 * view last changed through onEditTextChangeListener. Saving draws the main container into a
 * bitmap, writes it as a PNG under DCIM, asks the media scanner to index it, posts a notification
 * and closes the screen.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageDecoder
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.adclasses.AdmobBannerHelper
import com.syrerix.smartsplitcamera.customClass.TextEditorFragmentDialog
import com.syrerix.smartsplitcamera.databinding.ActivityImageEditingBinding
import com.syrerix.smartsplitcamera.databinding.DialogSaveImageBinding
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import com.google.android.gms.ads.AdView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.yalantis.ucrop.UCrop

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import kotlin.math.roundToInt

/**
 * One object serves as radio-group, photo-editor and click listener, so every listener registered
 * with `this` ends up in onCheckedChanged, the PhotoEditor callbacks or onClick.
 */
class ImageEditingActivity : BaseActivity(),
    RadioGroup.OnCheckedChangeListener,
    OnPhotoEditorListener, View.OnClickListener {

    /* Banner Ad */
 private   var bannerView: AdView? = null

    /**
     * The text view last changed through the edit dialog. While it is null, the font and colour
     * buttons only show a toast.
     */
    var rootViewNew: View? = null
    /**
     * Text last confirmed for rootViewNew. changeFontFamily and changeFontColor rewrite the view
     * with it, so it has to stay in step with that view.
     */
    private var rootText: String? = null
    /**
     * Persisted counter, raised by one in each onCreate and passed to Utils.isCountAds when
     * deciding on the interstitial.
     */
    private var downloadPosition: Int = 0
    /**
     * Colour of rootViewNew's text, so that a font change keeps the colour. The onDone that sets
     * rootViewNew sets this too, so it is filled whenever the font buttons act.
     */
    private var rootColorCode: Int = 0
    /**
     * Font loaded by the last font button.
     */
    var typeface: Typeface? = null
    /**
     * A new dialog is stored on each Save tap, so the download and cancel buttons can dismiss it.
     */
    private var saveImageDialog: Dialog? = null

    /**
     * The URI that was picked. Each crop starts from it, and it is returned when a crop gives no
     * result.
     */
    private var imageUri: Uri? = null
    /**
     * Base picture for filters, thumbnails and reset. It must be set before filters() runs in
     * onCreate.
     */
    private lateinit var orgBmp: BitmapDrawable
    private lateinit var binding: ActivityImageEditingBinding

    /* ucrop images */
    private val uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
        // The input list is positional: index 0 is the picture to crop, and index 1 is where uCrop
        // writes the result.
        override fun createIntent(context: Context, input: List<Uri>): Intent {

            // The crop frame is fixed at 5:6, and the result is capped at 1000 px on each side.
            return UCrop.of(input[0], input[1])
                .withAspectRatio(5f, 6f)
                .withMaxResultSize(1000, 1000)
                .getIntent(context)
        }

        // Without a result (cancelled, or uCrop's error) the options are cleared, so that no
        // option is checked and Crop can be tapped again, and the original imageUri is returned,
        // so the result callback reloads the original picture.
        override fun parseResult(resultCode: Int, intent: Intent?): Uri {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // uCrop's output is the destination URI given in createIntent.
                return UCrop.getOutput(intent)!!
            }
            binding.radioGroupOption.clearCheck()
            binding.radioCrop.isSelected = false

            return imageUri!!
        }
    }
    /**
     * Shows the crop result, or the original URI after a cancel, without going through
     * setEditableImage, so the view keeps the size set there.
     */
    private val cropImage = registerForActivityResult(uCropContract) { uri ->

        binding.editableImageContainer.setImageURI(uri)
        // Re-read so that later filters and resets start from the cropped picture, not the earlier
        // one.
        orgBmp = binding.editableImageContainer.drawable as BitmapDrawable

    }

    private var text: String? = null
    /**
     * Rebuilt on each setUpEditorView. Font and colour changes use it with `!!`, so they rely on
     * the text menu having been opened.
     */
    private var mPhotoEditor: PhotoEditor? = null
    /**
     * Shared builder for text colour when adding and editing text. It is created in
     * setUpEditorView, which has run before any text view exists to edit.
     */
    var styleBuilder: TextStyleBuilder? = null
    /**
     * The order matters: the scaled picture is set before orgBmp is read from the view, and orgBmp
     * is set before filters() builds the thumbnails from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setTransparentStatusBar(window)
        binding = ActivityImageEditingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPreferenceManger.init(this)

        // getAdCount is asserted non-null. A stored 4 becomes 5, which is saved back and kept for
        // loadUniversalAd.
        downloadPosition = AppPreferenceManger.getAdCount()!! + 1
        AppPreferenceManger.setAdCount(downloadPosition)
        // The picked-image extra is required. Without it the `!!` throws before anything is shown.
        setEditableImage(intent.getParcelableExtra<Uri>(Constants.DATA_IMAGE_PICKED)!!)
        imageUri = intent.getParcelableExtra<Uri>(Constants.DATA_IMAGE_PICKED)!!

        // This is the drawable setEditableImage just set, so the base is the scaled bitmap, not
        // the full-size decode.
        orgBmp = binding.editableImageContainer.drawable as BitmapDrawable

        binding.radioGroupOption.setOnCheckedChangeListener(this)
        binding.seekbarContrast.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                Log.i(TAG, "Seekbar Progress: " + seekParams?.progress)
                // Progress is divided by 100 to give the contrast factor, with brightness 0:
                // progress 100 gives 1.0 (no change) and 150 gives 1.5. The filter sits on the
                // view and does not change its bitmap, so it stacks over whichever preset is
                // shown.
                binding.editableImageContainer.colorFilter =
                    getContrastBrightnessFilter(seekParams!!.progress / 100f, 0f)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {

            }
        })
        // Every font and colour swatch goes to onClick, which tells them apart by view id.
        binding.font1.setOnClickListener(this)
        binding.font2.setOnClickListener(this)
        binding.font3.setOnClickListener(this)
        binding.font4.setOnClickListener(this)
        binding.font5.setOnClickListener(this)
        binding.font6.setOnClickListener(this)
        binding.font7.setOnClickListener(this)
        binding.font8.setOnClickListener(this)
        binding.font9.setOnClickListener(this)
        binding.font10.setOnClickListener(this)
        binding.font11.setOnClickListener(this)
        binding.font12.setOnClickListener(this)
        binding.font13.setOnClickListener(this)
        binding.font14.setOnClickListener(this)
        binding.font15.setOnClickListener(this)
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
        binding.btnTextCenter.setOnClickListener(this)
        binding.buttonClose.setOnClickListener(this)
        binding.buttonSave.setOnClickListener(this)

        filters()
        setTypeFaceToOption()

        // Both ad kinds load only when Utils.isEnableAds is set.
        if (Utils.isEnableAds) {
            loadUniversalAd()
            loadBannerAd()
        }
    }

/* Scales the picked image to fit within 600dp, keeping its aspect ratio */
    private fun setEditableImage(imageUri: Uri) {
        // From API 28 ImageDecoder is used; older versions read through MediaStore.
        val bitmap = if (Build.VERSION.SDK_INT >= 28) {
            val source = ImageDecoder.createSource(contentResolver, imageUri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
        }
        // A missing bitmap surfaces here as a NullPointerException and is rethrown as
        // NoSuchElementException.
        val width = try {
            bitmap.width
        } catch (e: NullPointerException) {
            throw NoSuchElementException("Can't find bitmap on given view/drawable")
        }
        val height = bitmap.height

        // Side of the square fitting box, in dp.
        val sizeOrigin = 600

        // On a screen narrower than 600dp the box is the screen's width: a larger view would be
        // squeezed by the layout and show (and save) the picture with empty margins.
        val sizeOriginPx = minOf(dpToPx(sizeOrigin), resources.displayMetrics.widthPixels)
        // The smaller scale wins, so both sides fit in the box. Example: a 1080 px box and a
        // 4000x3000 picture give 0.27 and 0.36, so 0.27 is used and the result is 1080x810. A
        // 500x400 picture is enlarged by 2.16 to 1080x864.
        val widthScale = sizeOriginPx / width.toFloat()
        val heightScale = sizeOriginPx / height.toFloat()
        val finalScale = if (widthScale > heightScale) heightScale else widthScale

        val matrix = Matrix()
        matrix.postScale(finalScale, finalScale)

        // Applies the uniform scale with bilinear filtering, which gives a new bitmap of the
        // fitted size.
        val bitmapOutput = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

        val widthNew = bitmapOutput.width
        val heightNew = bitmapOutput.height

        val mDrawable = BitmapDrawable(resources, bitmapOutput)

        binding.editableImageContainer.setImageDrawable(mDrawable)
        // The view is sized to exactly the scaled picture, so it shows no empty bands around it.
        val lp = binding.editableImageContainer.layoutParams
        lp.width = widthNew
        lp.height = heightNew
        binding.editableImageContainer.layoutParams = lp

    }

    /* Convert Dp to Pixel to adjust Image */
    private fun dpToPx(dp: Int) =
        (dp * applicationContext.resources.displayMetrics.density).roundToInt()

    override fun onCheckedChanged(rg: RadioGroup?, checkedId: Int) {
        // Clearing the group reports its unchecked button, then -1: neither opens a menu
        val rb = rg!!.findViewById<RadioButton>(checkedId)?.takeIf { it.isChecked } ?: return

        // Each option opens its own sub-menu. Crop hides them all and starts uCrop.
        when (rb.id) {

            binding.radioCrop.id -> {
                openCropMenu()
            }
            binding.radioContrast.id -> {
                openContrastMenu()
            }
            binding.radioFilter.id -> {
                openFilterMenu()
            }
            binding.radioText.id -> {
                openTextEditMenu()
            }
        }
    }

    /* Sub Menu */
    private fun openCropMenu() {
        binding.subMenuCrop.visibility = View.GONE
        binding.subMenuContrast.visibility = View.GONE
        binding.subMenuFilter.visibility = View.GONE
        binding.subMenuText.visibility = View.GONE

        val destinationUri: Uri = Uri.fromFile(File(filesDir, "croppedImage.jpg"))
        val listURI: List<Uri> = listOf(imageUri!!, destinationUri)
        cropImage.launch(listURI)

    }

    /**
     * This and the two menus after it show exactly one sub-menu and hide the other three.
     */
    private fun openContrastMenu() {
        binding.subMenuCrop.visibility = View.GONE
        binding.subMenuContrast.visibility = View.VISIBLE
        binding.subMenuFilter.visibility = View.GONE
        binding.subMenuText.visibility = View.GONE

    }

    private fun openFilterMenu() {
        binding.subMenuCrop.visibility = View.GONE
        binding.subMenuContrast.visibility = View.GONE
        binding.subMenuFilter.visibility = View.VISIBLE
        binding.subMenuText.visibility = View.GONE

    }

    /**
     * Each time it is chosen, this rebuilds the PhotoEditor and opens the text entry dialog.
     */
    private fun openTextEditMenu() {
        binding.subMenuCrop.visibility = View.GONE
        binding.subMenuContrast.visibility = View.GONE
        binding.subMenuFilter.visibility = View.GONE
        binding.subMenuText.visibility = View.VISIBLE
        setUpEditorView()
    }

    /* Contrast of Image */
    fun getContrastBrightnessFilter(contrast: Float, brightness: Float): ColorMatrixColorFilter {
        val colorMatrix = floatArrayOf(
            contrast, 0f, 0f, 0f, brightness,
            0f, contrast, 0f, 0f, brightness,
            0f, 0f, contrast, 0f, brightness,
            0f, 0f, 0f, 1f, 0f
        )
        val ma = ColorMatrix(colorMatrix)
        return ColorMatrixColorFilter(ma)
    }

    /* Filter of image */
    private fun filters() {
        setFilterThumbnail()
        binding.filterOgBtn.setOnClickListener {
            resetFilter()
        }
        binding.greyBtn.setOnClickListener {
            filter("grey")
        }
        binding.redGreenBtn.setOnClickListener {
            filter("redGreen")
        }
        binding.redBlueBtn.setOnClickListener {
            filter("redBlue")
        }
        binding.greenBlueBtn.setOnClickListener {
            filter("greenBlue")
        }
        binding.sepiaBtn.setOnClickListener {
            filter("sepia")
        }
        binding.binaryBtn.setOnClickListener {
            filter("binary")
        }
        binding.invertBtn.setOnClickListener {
            filter("invert")
        }
    }

    /**
     * The original button shows orgBmp itself. Each other button shows a full-size filtered copy
     * made by filterButton.
     */
    private fun setFilterThumbnail() {

        binding.filterOgBtn.setImageDrawable(orgBmp)
        filterButton(binding.greyBtn, "grey")
        filterButton(binding.redGreenBtn, "redGreen")
        filterButton(binding.redBlueBtn, "redBlue")
        filterButton(binding.greenBlueBtn, "greenBlue")
        filterButton(binding.sepiaBtn, "sepia")
        filterButton(binding.binaryBtn, "binary")
        filterButton(binding.invertBtn, "invert")

    }
    /**
     * Works on a mutable ARGB_8888 copy, so orgBmp is never changed. The copy is drawn onto itself
     * through the filter paint. Names are matched ignoring case, and an unknown name shows an
     * unfiltered copy.
     */
    private fun filter(filter: String) {
        val bitmap = orgBmp.bitmap
        val filteredBitmap =
            Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
                .copy(Bitmap.Config.ARGB_8888, true)

        val paint = Paint()
        val canvas = Canvas(filteredBitmap)
        // Saturation 0 turns each pixel into its luminance-weighted grey.
        if (filter.equals("grey", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }

        if (filter.equals("redGreen", true)) {
            // LightingColorFilter scales each channel by the mask's channel / 255. 0xFFFF00 keeps
            // red and green and zeroes blue, so (100,150,200) becomes (100,150,0).
            paint.colorFilter = LightingColorFilter(0xFFFF00, 0x000000)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        if (filter.equals("redBlue", true)) {
            // Keeps red and blue, zeroes green.
            paint.colorFilter = LightingColorFilter(0xFF00FF, 0x000000)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        if (filter.equals("greenBlue", true)) {
            // Keeps green and blue, zeroes red.
            paint.colorFilter = LightingColorFilter(0x00FFFF, 0x000000)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        // Greys first, then scales blue by 0.8: a grey of 200 becomes (200,200,160), a warm tint.
        if (filter.equals("sepia", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val satMatrix = ColorMatrix()
            satMatrix.setScale(1f, 1f, 0.8f, 1f)
            cm.postConcat(satMatrix)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }


        // After greying, each channel becomes 255·g + alpha − 32640. For an opaque pixel that is
        // 255·(g − 127), so a grey of 127 or less clamps to black and 128 or more clamps to white.
        if (filter.equals("binary", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val m = floatArrayOf(
                255f, 0f, 0f, 1f, -128 * 255f,
                0f, 255f, 0f, 1f, -128 * 255f,
                0f, 0f, 255f, 1f, -128 * 255f,
                0f, 0f, 0f, 1f, 0f
            )
            cm.postConcat(ColorMatrix(m))
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        // Greys first, then maps each value v to 255 − v (60 becomes 195), which gives a grey
        // negative, not a colour negative.
        if (filter.equals("invert", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val m = floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
            cm.postConcat(ColorMatrix(m))
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        binding.editableImageContainer.setImageBitmap(filteredBitmap)
    }
    /**
     * Same pipeline as filter(), but the result goes to the given button, so any change to a
     * preset has to be made in both places for thumbnails to match. A null name matches no preset
     * and gives an unfiltered copy.
     */
    private fun filterButton(btn: ImageView, filter: String?) {
        val bitmap = orgBmp.bitmap
        val filteredBitmap =
            Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
                .copy(Bitmap.Config.ARGB_8888, true)

        val paint = Paint()
        val canvas = Canvas(filteredBitmap)
        if (filter.equals("grey", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }

        if (filter.equals("redGreen", true)) {
            paint.colorFilter = LightingColorFilter(0xFFFF00, 0x000000)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        if (filter.equals("redBlue", true)) {
            paint.colorFilter = LightingColorFilter(0xFF00FF, 0x000000)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        if (filter.equals("greenBlue", true)) {
            paint.colorFilter = LightingColorFilter(0x00FFFF, 0x000000)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        if (filter.equals("sepia", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val satMatrix = ColorMatrix()
            satMatrix.setScale(1f, 1f, 0.8f, 1f)
            cm.postConcat(satMatrix)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }


        if (filter.equals("binary", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val m = floatArrayOf(
                255f, 0f, 0f, 1f, -128 * 255f,
                0f, 255f, 0f, 1f, -128 * 255f,
                0f, 0f, 255f, 1f, -128 * 255f,
                0f, 0f, 0f, 1f, 0f
            )
            cm.postConcat(ColorMatrix(m))
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        if (filter.equals("invert", true)) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val m = floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
            cm.postConcat(ColorMatrix(m))
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
        }
        btn.setImageBitmap(filteredBitmap)
    }

    /**
     * Shows orgBmp again and moves the seek bar to 100, which the seek listener maps to contrast
     * 1.0.
     */
    private fun resetFilter() {
        binding.editableImageContainer.setImageDrawable(orgBmp)
        binding.seekbarContrast.setProgress(100f)
    }

    /*Text Options*/
    private fun setTypeFaceToOption() {
        binding.font1.typeface = setFontFamily(R.font.poppins_medium)
        binding.font2.typeface = setFontFamily(R.font.anton_regular)
        binding.font3.typeface = setFontFamily(R.font.fredoka_one_regular)
        binding.font4.typeface = setFontFamily(R.font.gulzar_regular)
        binding.font5.typeface = setFontFamily(R.font.lobster_regular)
        binding.font6.typeface = setFontFamily(R.font.oswald_medium)
        binding.font7.typeface = setFontFamily(R.font.pacifico_regular)
        binding.font8.typeface = setFontFamily(R.font.roboto_medium)
        binding.font9.typeface = setFontFamily(R.font.roboto_slab_medium)
        binding.font10.typeface = setFontFamily(R.font.shadows_into_light_regular)
        binding.font11.typeface = setFontFamily(R.font.smooch_regular)
        binding.font12.typeface = setFontFamily(R.font.splash_regular)
        binding.font13.typeface = setFontFamily(R.font.the_nautigal_regular)
        binding.font14.typeface = setFontFamily(R.font.titan_one_regular)
        binding.font15.typeface = setFontFamily(R.font.trispace_medium)


    }

    /**
     * Only loads the font resource; it sets nothing.
     */
    private fun setFontFamily(font: Int): Typeface? {
        return ResourcesCompat.getFont(this, font)
    }


    /**
     * The overlay's source is the transparent drawable, so only added text shows over the picture.
     * A new PhotoEditor is built and the text dialog is opened on each call. Tapping the overlay
     * calls this again, which adds another text.
     */
    private fun setUpEditorView() {

        binding.photoEditorView.visibility = View.VISIBLE
        binding.photoEditorView.source.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.trans
            )
        )

        mPhotoEditor = PhotoEditor.Builder(this, binding.photoEditorView)
            .setPinchTextScalable(true)
            .build()

        styleBuilder = TextStyleBuilder()
        val textEditorDialogFragment = TextEditorFragmentDialog.show(this)
        textEditorDialogFragment.setOnTextEditorListener(object :
            TextEditorFragmentDialog.TextEditor {
            // New text gets the shared builder's colour. The typeface chosen with the font buttons
            // is not applied here. A null input makes the `!!` throw.
            override fun onDone(inputText: String?, colorCode: Int) {
                text = inputText
                styleBuilder!!.withTextColor(colorCode)
                mPhotoEditor!!.addText(inputText!!, styleBuilder)
            }

            override fun onCancel() {
                textEditorDialogFragment.dismiss()
            }

        })

        binding.photoEditorView.setOnClickListener(this)
        mPhotoEditor!!.setOnPhotoEditorListener(this)
    }

    /**
     * Called by PhotoEditor when an existing text view is tapped for editing. This is the only
     * path that sets rootViewNew, rootText and rootColorCode, so text that has only been added
     * cannot be restyled by the font and colour buttons until it has been edited once.
     */
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {

        TextEditorFragmentDialog.showDialog(this, text, colorCode)
            .setOnTextEditorListener(object : TextEditorFragmentDialog.TextEditor {
                override fun onDone(inputText: String?, colorCode: Int) {
                    rootViewNew = rootView
                    rootText = inputText
                    rootColorCode = colorCode
                    styleBuilder!!.withTextColor(colorCode)
                    mPhotoEditor!!.editText(rootView, inputText!!, styleBuilder)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * This and the callbacks below are required by OnPhotoEditorListener and do nothing.
     */
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onStartViewChangeListener(viewType: ViewType) {

    }

    override fun onStopViewChangeListener(viewType: ViewType) {

    }

    override fun onTouchSourceImage(event: MotionEvent) {

    }

    /**
     * One dispatcher for the whole screen. download_button and cancel_button belong to the save
     * dialog's layout and reach here because saveImageDialog registers this activity on them.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.photoEditorView.id -> {
                setUpEditorView()
            }
            binding.font1.id -> {
                changeFontFamily(R.font.poppins_medium)
            }
            binding.font2.id -> {
                changeFontFamily(R.font.anton_regular)
            }
            binding.font3.id -> {
                changeFontFamily(R.font.fredoka_one_regular)
            }
            binding.font4.id -> {
                changeFontFamily(R.font.gulzar_regular)
            }
            binding.font5.id -> {
                changeFontFamily(R.font.lobster_regular)
            }
            binding.font6.id -> {
                changeFontFamily(R.font.oswald_medium)
            }
            binding.font7.id -> {
                changeFontFamily(R.font.pacifico_regular)
            }
            binding.font8.id -> {
                changeFontFamily(R.font.roboto_medium)
            }
            binding.font9.id -> {
                changeFontFamily(R.font.roboto_slab_medium)
            }
            binding.font10.id -> {
                changeFontFamily(R.font.shadows_into_light_regular)
            }
            binding.font11.id -> {
                changeFontFamily(R.font.smooch_regular)
            }
            binding.font12.id -> {
                changeFontFamily(R.font.splash_regular)
            }
            binding.font13.id -> {
                changeFontFamily(R.font.the_nautigal_regular)
            }
            binding.font14.id -> {
                changeFontFamily(R.font.titan_one_regular)
            }
            binding.font15.id -> {
                changeFontFamily(R.font.trispace_medium)
            }
            /*Change Color of font*/
            binding.color1.id -> {
                // Colours come from resources and are resolved when the button is tapped.
                changeFontColor(ContextCompat.getColor(this, R.color.colorAccent))
            }
            binding.color2.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            }
            binding.color3.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor3))
            }
            binding.color4.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor4))
            }
            binding.color5.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor5))
            }
            binding.color6.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor6))
            }
            binding.color7.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor7))
            }
            binding.color8.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor8))
            }
            binding.color9.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor9))
            }
            binding.color10.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor10))
            }
            binding.color11.id -> {
                changeFontColor(ContextCompat.getColor(this, R.color.textColor11))
            }
            /*Save Image*/
            binding.buttonSave.id -> {
                saveImageDialog()
            }
            binding.buttonClose.id -> {
                onBackPressed()
            }
            /* Open Save Dialog Item */
            R.id.download_button -> {
                downloadImage()
            }
            R.id.cancel_button -> {
                saveImageDialog?.dismiss()
            }

        }
    }


    /**
     * Builds a new dialog on each call. It is not cancelable, so only its two buttons close it.
     * The local `binding` here is the dialog's, and it hides the activity's field.
     */
    private fun saveImageDialog() {
        saveImageDialog = Dialog(this, android.R.style.Theme_Dialog)
        val binding = DialogSaveImageBinding.inflate(layoutInflater)
        saveImageDialog!!.setContentView(binding.root)
        saveImageDialog!!.setCancelable(false)
        binding.downloadButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        saveImageDialog!!.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        saveImageDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        saveImageDialog!!.show()
    }

    /**
     * Order: close the dialog, build DCIM/<app name>/Img_<yyyyMMddHHmmss>.png, capture the view,
     * write the file, request media scans, notify, then finish. Each step after the write runs
     * only if the write succeeds.
     */
    private fun downloadImage() {
        saveImageDialog?.dismiss()

        // getString returns the app name, so folderPath is null only if that name is null.
        val folderName: String? = applicationContext.getString(R.string.app_name)
        val folderPath: String? = getFolderPath(folderName)

        val filename: String = getDateFileName() + ".png"
        val path = "$folderPath/$filename"

        // Captures whatever mainImageContainer draws, at its on-screen pixel size, including the
        // view's colour filter. The result is also kept in Constants.EDIT_CAPTURE_IMAGE.
        Constants.EDIT_CAPTURE_IMAGE = getBitmapFromView(binding.mainImageContainer)
        // If writing fails, the user is told so. The activity stays open and no notification is
        // shown.
        try {
            // `use` closes the stream even when writing throws. PNG is lossless, so the quality
            // value 100 has no effect. A null capture skips compress and leaves an empty file.
            FileOutputStream(path).use { fos ->
                Constants.EDIT_CAPTURE_IMAGE?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }

            // Asks the media scanner to index the new file so galleries list it.
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(path))
                )
            )

            broadcastForFileSave(this, File(path))

            showNotification()
            finish()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Image not saved!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tapping the notification opens DashBoardActivity in a fresh task. The channel and
     * notification ids come from ImageAdjustActivity, so this notification replaces any earlier
     * one posted with that id.
     */
    private fun showNotification() {
        var pendingIntent: PendingIntent? = null
        val intent = Intent(
            applicationContext,
            DashBoardActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent =
                PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        } else {
            pendingIntent = PendingIntent.getActivity(
                this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val mNotificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26. Creating a channel whose id already exists does not make a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(ImageAdjustActivity.CHANNEL_ID, "Channel human readable title", importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val notification = NotificationCompat.Builder(
            this,
            ImageAdjustActivity.CHANNEL_ID
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Image Save")
            .setContentText("Your image has been saved!")
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
        mNotificationManager.notify(ImageAdjustActivity.NOTIFICATION_ID, notification.build())
    }

    /**
     * Returns the absolute path of DCIM/<folderName>, creating the folder when it is missing, or
     * null for a null name.
     */
    private fun getFolderPath(folderName: String?): String? {
        if (folderName == null) {
            return null
        }
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            folderName
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * Names have one-second resolution, for example "Img_" followed by 14 digits. If formatting
     * throws, the name is the hex of a random UUID's hash, with no prefix.
     */
    private fun getDateFileName(): String {
        return try {
            "Img_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        } catch (e: Exception) {
            Integer.toHexString(UUID.randomUUID().hashCode())
        }
    }

    /**
     * The view must already be laid out. A zero width or height makes Bitmap.createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap? {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Same scan request as in downloadImage, sent through the given activity. A null activity
     * sends nothing.
     */
    private fun broadcastForFileSave(mActivity: Activity?, newFile: File?) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(newFile)
        mActivity?.sendBroadcast(mediaScanIntent)
    }


    /**
     * Rewrites the selected text with its stored text and colour and the new font. The builder is
     * new, so only font and colour are set.
     */
    private fun changeFontFamily(fontFamily: Int) {
        if (rootViewNew == null) {
            Toast.makeText(this, "Select Text", Toast.LENGTH_SHORT).show()
            return
        }
        typeface = setFontFamily(fontFamily)
        val builder = TextStyleBuilder()
        builder.withTextFont(typeface!!)
        builder.withTextColor(rootColorCode)
        mPhotoEditor!!.editText(rootViewNew!!, rootText!!, builder)
    }

    /**
     * Stores the colour so a later font change keeps it, then rewrites the text with a builder
     * that sets only this colour.
     */
    private fun changeFontColor(mColor: Int) {
        if (rootViewNew == null) {
            Toast.makeText(this, "Select Text", Toast.LENGTH_SHORT).show()
            return
        }
        rootColorCode = mColor
        val builder = TextStyleBuilder()
        builder.withTextColor(rootColorCode)
        mPhotoEditor!!.editText(rootViewNew!!, rootText!!, builder)
    }

    /**
     * Runs the default back handling and then finishes the activity directly as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Shows the interstitial held by SplashScreenActivity only when both Utils checks pass. Any
     * exception, including a null ad hitting the `!!`, is caught and printed.
     */
    private fun loadUniversalAd() {
        try {
            if (Utils.isCountAds(downloadPosition)) {
                if (Utils.isInterstitialWithoutCountAds()) {
                    SplashScreenActivity.interstitialAd!!.show(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* Load Banner Ads on the Activity */
    private fun loadBannerAd() {
        // A new AdView is made on each call, given the unit id and the size chosen by
        // AdmobBannerHelper, and added to bottomView before loading. A failed load is printed and
        // ignored.
        bannerView = AdView(this)
        bannerView!!.adUnitId = Utils.new_Banner
        bannerView!!.setAdSize(AdmobBannerHelper.getAdSize(this))
        binding.bottomView.addView(bannerView)
        try {
            AdmobBannerHelper.load(bannerView!!, binding.adContainer)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    companion object {
        /**
         * Log tag used by the seek listener.
         */
        private val TAG = ImageEditingActivity::class.java.simpleName
    }

}
