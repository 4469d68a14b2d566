/*
 * Drives a camera screen that takes one, two or four photos and builds a grid preview from them.
 * onCreate reads the grid choice from the intent, binds a back-camera preview and still capture to
 * the activity lifecycle, and sends every cell tap to onClick. A tap on the cell that matches
 * clickedButtonNo runs a countdown. saveImage then writes a JPEG through MediaStore, with
 * callbacks on the single-thread executor, and onImageSaved records the file name before
 * showImageInGrid finds the file and crops it on a new thread. setProcessedImage shows the crop on
 * the UI thread, advances clickedButtonNo and enables only the next cell; after the last cell it
 * opens ImageAdjustActivity and resets.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.databinding.ActivityCameraGridBinding
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.ClickNumber
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.gusakov.library.PulseCountDown
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.sqrt

class CameraGridActivity : BaseActivity(), View.OnClickListener {

    private lateinit var cam: Camera
    private lateinit var imageCapture: ImageCapture
    private lateinit var binding: ActivityCameraGridBinding

    /**
     * Runs the capture callbacks one at a time, off the UI thread. onDestroy shuts it down so it
     * accepts no new capture work once the screen closes.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds the four quarters of the latest four-grid capture only. processingImage replaces the
     * list on every capture, so each cell shows the quarter of its own photo that matches its
     * position.
     */
    private var chunkedImages: ArrayList<Bitmap>? = null
    /**
     * Collects one half per two-grid capture: index 0 is the top half of the first photo and index
     * 1 the bottom half of the second. resetScreen clears it before a new pair starts.
     */
    private var gridTwoChunkedImages: ArrayList<Bitmap> = ArrayList(GRID_TWO)
    /**
     * The current step of the sequence. It decides which cell responds to a tap, which file-name
     * field onImageSaved fills and which chunk setProcessedImage shows.
     */
    private var clickedButtonNo: Int = ClickNumber.ONE.cNum
    private var gridName: String? = null
    private var isFlashOn = false

    /**
     * Set in onImageSaved just before showImageInGrid searches the output folder for a file with
     * this name.
     */
    private var lastImageName: String = ""
    /**
     * Stays GRID_FOUR when the intent's grid name matches none of the three names checked in
     * setGrid.
     */
    private var selectedGridOption = GRID_FOUR

    private var downloadPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.changeStatusBarColor(this, window, R.color.colorPrimaryDark)

        binding = ActivityCameraGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPreferenceManger.init(this)

        // Each opening of this screen raises the stored ad count by one, so a stored 4 becomes 5.
        // loadUniversalAd then passes that count to Utils.isCountAds.
        downloadPosition = AppPreferenceManger.getAdCount()!! + 1
        AppPreferenceManger.setAdCount(downloadPosition)

        // setGrid must run before any capture, because selectedGridOption decides how saved photos
        // are split and where their names are recorded.
        setGrid()
        startCameraFeature()

        binding.captureFourTopLeft.setOnClickListener(this)
        binding.captureFourTopRight.setOnClickListener(this)
        binding.captureFourBottomLeft.setOnClickListener(this)
        binding.captureFourBottomRight.setOnClickListener(this)

        binding.captureTwoTop.setOnClickListener(this)
        binding.captureTwoBottom.setOnClickListener(this)

        binding.noGridContainer.setOnClickListener(this)
        binding.closeCamera.setOnClickListener(this)

        binding.closeCameraTwo.setOnClickListener(this)

        binding.buttonFlash.setOnClickListener(this)
        binding.buttonRetake.setOnClickListener(this)

        if (Utils.isEnableAds) {
            loadUniversalAd()
        }
    }

    private fun setGrid() {
        // The extra is compared with the three grid-name string resources. A missing or unknown
        // name changes no container visibility and keeps the four-grid default.
        gridName = intent.getStringExtra(Constants.DATA_SELECTED_GRID_NAME)
        when {
            gridName == resources.getString(R.string.res_grid_1) -> {
                enableNoGrid()
            }
            gridName == resources.getString(R.string.res_grid_2) -> {
                enableTwoGrid()
            }
            gridName == resources.getString(R.string.res_grid_4) -> {
                enableFourGrid()
            }
        }
    }

    /**
     * Only one container is visible at a time. Each enable method also sets selectedGridOption,
     * which later decides how a capture is cropped.
     */
    private fun enableNoGrid() {
        binding.noGridContainer.visibility = View.VISIBLE
        binding.twoGridContainer.visibility = View.GONE
        binding.fourGridContainer.visibility = View.GONE

        selectedGridOption = GRID_ZERO
    }

    private fun enableTwoGrid() {
        binding.noGridContainer.visibility = View.GONE
        binding.twoGridContainer.visibility = View.VISIBLE
        binding.fourGridContainer.visibility = View.GONE

        selectedGridOption = GRID_TWO
    }

    private fun enableFourGrid() {
        binding.noGridContainer.visibility = View.GONE
        binding.twoGridContainer.visibility = View.GONE
        binding.fourGridContainer.visibility = View.VISIBLE

        selectedGridOption = GRID_FOUR
    }


    private fun startCameraFeature() {
        // The provider arrives asynchronously, and the listener runs on the main thread so
        // bindPreview can touch views. Until it has run, cam and imageCapture are uninitialised,
        // and a flash or capture tap would throw.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            try {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {

        val preview: Preview = Preview.Builder().build()

        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val imageAnalysis = ImageAnalysis.Builder().build()

        // Target rotation is read from the display once, at bind time. It shapes the orientation
        // data saved with each photo, which the processing methods read back through
        // Utils.getImageOrientation.
        imageCapture = ImageCapture.Builder()
            .setTargetRotation(windowManager.defaultDisplay.rotation)
            .build()

        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

        // Binding to this activity's lifecycle lets CameraX start and stop the camera with the
        // screen. The returned Camera gives flashOnOff access to the torch.
        cam = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis,
            imageCapture)
    }

    override fun onClick(v: View?) {
        // Four-grid and two-grid cells respond only when clickedButtonNo names their step, so the
        // photos are taken strictly in order and taps on any other cell are ignored. The
        // single-shot container has no step check.
        when (v?.id) {
            R.id.close_camera, R.id.close_camera_two -> onBackPressed()

            R.id.button_flash -> flashOnOff()
            R.id.no_grid_container -> {
                captureImage(binding.captureSingle, binding.tvCounter)
            }
            R.id.capture_four_top_left -> {
                if (clickedButtonNo == ClickNumber.ONE.cNum) {
                    captureImage(binding.captureFourTopLeft, binding.tvCounter1)
                }
            }
            R.id.capture_four_top_right -> {
                if (clickedButtonNo == ClickNumber.TWO.cNum) {
                    captureImage(binding.captureFourTopRight, binding.tvCounter2)
                }
            }
            R.id.capture_four_bottom_left -> {
                Log.i(TAG, "3rd button click")
                if (clickedButtonNo == ClickNumber.THREE.cNum) {
                    captureImage(binding.captureFourBottomLeft, binding.tvCounter3)
                }
            }
            R.id.capture_four_bottom_right -> {
                if (clickedButtonNo == ClickNumber.FOUR.cNum) {
                    captureImage(binding.captureFourBottomRight, binding.tvCounter4)
                }
            }
            R.id.capture_two_top -> {
                if (clickedButtonNo == ClickNumber.ONE.cNum) {
                    captureImage(binding.captureTwoTop, binding.twoTvCounter1)
                }
            }
            R.id.capture_two_bottom -> {
                if (clickedButtonNo == ClickNumber.TWO.cNum) {
                    captureImage(binding.captureTwoBottom, binding.twoTvCounter2)
                }
            }
            R.id.button_retake -> resetScreen()
        }
    }

    /**
     * Toggles the torch, not a capture flash. isFlashOn and the icon change only when the camera
     * reports a flash unit, so on a device without one the taps do nothing.
     */
    private fun flashOnOff() {
        if (isFlashOn) {
            if (cam.cameraInfo.hasFlashUnit()) {
                cam.cameraControl.enableTorch(false)
                isFlashOn = false
                binding.buttonFlash.setImageResource(R.drawable.ic_flash_off)
            }
        } else {
            if (cam.cameraInfo.hasFlashUnit()) {
                cam.cameraControl.enableTorch(true)
                isFlashOn = true
                binding.buttonFlash.setImageResource(R.drawable.ic_flash)
            }
        }
    }

    /**
     * The countdown's end callback does the real work: a brief flash on the tapped cell, then the
     * capture. The counter is made visible first so the countdown can be seen.
     */
    private fun captureImage(view: View, timer: PulseCountDown) {
        timer.visibility = View.VISIBLE

        timer.start {
            captureAnimation(view)
            saveImage()
        }
    }

    private fun saveImage() {

        // The dialog is dismissed in onError, or once the captured image has been placed in its
        // cell or handed to the adjust screen.
        Utils.showProgressDialog(this)

        val contentValues = ContentValues()
        // The same name is kept so that onImageSaved and showImageInGrid can find the written file
        // again by name.
        val fileName = Utils.fileName()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // RELATIVE_PATH exists only from Android 10 (Q) on, so older versions get no subfolder
        // value here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + Constants.DIR_NAME
            )
        }
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

        // CameraX inserts a new MediaStore row with these values and writes the JPEG into it.
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build()

        imageCapture.takePicture(
            outputOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {

                // Runs on executor, not the UI thread. It records the name in the shared Constants
                // field for the current cell. Steps THREE and FOUR only occur in the four-grid
                // sequence, so they need no grid check. With no grid the step is always ONE.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    lastImageName = fileName
                    when {
                        clickedButtonNo == ClickNumber.ONE.cNum -> {
                            if (selectedGridOption == GRID_FOUR) {
                                Constants.topLeftFileName = fileName
                            } else if (selectedGridOption == GRID_TWO) {
                                Constants.topFileName = fileName
                            } else if (selectedGridOption == GRID_ZERO) {
                                Constants.singleFileName = fileName
                            }
                        }
                        clickedButtonNo == ClickNumber.TWO.cNum -> {
                            if (selectedGridOption == GRID_FOUR) {
                                Constants.topRightFileName = fileName
                            } else if (selectedGridOption == GRID_TWO) {
                                Constants.bottomFileName = fileName
                            }
                        }
                        clickedButtonNo == ClickNumber.THREE.cNum -> {
                            Constants.bottomLeftFileName = fileName
                        }
                        clickedButtonNo == ClickNumber.FOUR.cNum -> {
                            Constants.bottomRightFileName = fileName
                        }
                    }
                    showImageInGrid()
                }

                // Nothing advances on failure: clickedButtonNo is unchanged, so the same cell can
                // be tapped again. The toast is posted to the UI thread because this callback runs
                // on executor.
                override fun onError(exception: ImageCaptureException) {
                    Utils.dismissProgressDialog()
                    runOnUiThread {
                        Toast.makeText(this@CameraGridActivity, "Image not captured!", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }


    /**
     * Flashes the tapped cell. Its background becomes img_anim while alpha fades from 0 to 1 over
     * 50 ms, and a one-shot Timer puts the black cell background back after 1000 ms.
     */
    private fun captureAnimation(view: View) {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        animator.duration = 50
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = 0
        view.background = ContextCompat.getDrawable(this, R.drawable.img_anim)
        animator.start()

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the view changes are posted to the
                // UI thread.
                runOnUiThread {
                    animator.cancel()
                    view.background = ContextCompat.getDrawable(this@CameraGridActivity,
                        R.drawable.shape_grid_black_bg)
                }
                // The timer's thread ends with its only task
                timer.cancel()
            }
        }, 1000)
    }

    private fun showImageInGrid() {
        // The saved photo is looked up by its display name in this folder. Decoding and cropping
        // then run on a new thread, so the onImageSaved callback returns at once.
        val listFile = Constants.ORIGINAL_FOLDER_PATH.listFiles()!!
        Thread {
            listFile.forEach {
                if (it.name == lastImageName) {

                    if (selectedGridOption == GRID_ZERO) {

                        Utils.dismissProgressDialog()

                        // With no grid, the full photo goes straight to the adjust screen and
                        // nothing is cropped.
                        openImageSettingScreen(it.path)
                    } else if (selectedGridOption == GRID_TWO) {
                        processingTwoGridImage(it)

                    } else if (selectedGridOption == GRID_FOUR) {
                        processingImage(it)
                    }
                }
            }
        }.start()
    }

    /**
     * Splits the whole photo into a 2x2 grid and keeps all four quarters, but setProcessedImage
     * shows only the one whose index matches the current step.
     */
    private fun processingImage(lastCaptureImage: File?) {
        chunkedImages = ArrayList(GRID_FOUR)

        val bitmap = BitmapFactory.decodeFile(lastCaptureImage?.path)
        val matrix = Matrix()
        var scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)

        // When the orientation read back is 90, each chunk is rotated 90 degrees as it is cut.
        val rotation = lastCaptureImage?.path?.let { Utils.getImageOrientation(it) }

        if (rotation == 90) {
            matrix.postRotate(90F)
        }

        // sqrt(4) gives 2 chunks per row and per column. Integer division drops an odd pixel: a
        // 4000x3000 photo gives 2000x1500 chunks, and a width of 4001 still gives 2000, so its
        // last column is never used.
        val gridSize = sqrt(GRID_FOUR.toDouble()).toInt()
        val chunkHeight = bitmap.height / gridSize
        val chunkWidth = bitmap.width / gridSize
        // The outer loop moves yCoord and the inner loop moves xCoord, so chunks are added row by
        // row. For a 4000x3000 photo, index 0 starts at (0,0), 1 at (2000,0), 2 at (0,1500) and 3
        // at (2000,1500).
        var yCoord = 0
        for (x in 0 until gridSize) {
            var xCoord = 0
            for (y in 0 until gridSize) {
                Log.i(TAG, "X : $xCoord Y: $yCoord")
                val chunkedImage = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight, matrix, true)
                chunkedImages!!.add(chunkedImage)
                xCoord += chunkWidth
            }
            yCoord += chunkHeight
        }

        setProcessedImage(rotation, lastCaptureImage?.path)
    }

    /**
     * Keeps only the half of the photo that belongs to the current step and appends it to
     * gridTwoChunkedImages. As long as the steps run in order, each list index matches its step.
     */
    private fun processingTwoGridImage(lastCaptureImage: File?) {

        val bitmap = BitmapFactory.decodeFile(lastCaptureImage?.path)
        val matrix = Matrix()
        var scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)

        var chunkedImage: Bitmap? = null
        val rotation = lastCaptureImage?.path?.let { Utils.getImageOrientation(it) }
        if (rotation == 90) {
            matrix.postRotate(90F)
        }

        // Without rotation, the top or bottom half is cut directly. For a 4000x3000 photo, step
        // ONE takes rows 0 to 1499 and step TWO rows 1500 to 2999, both 4000 pixels wide.
        if (rotation != 90) {
            if (clickedButtonNo == ClickNumber.ONE.cNum) {
                chunkedImage = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height / 2)
                gridTwoChunkedImages.add(chunkedImage)
            }
            if (clickedButtonNo == ClickNumber.TWO.cNum) {
                chunkedImage = Bitmap.createBitmap(scaledBitmap, 0, scaledBitmap.height / 2, scaledBitmap.width, scaledBitmap.height / 2)
                gridTwoChunkedImages.add(chunkedImage)
            }
        } else {
            // With orientation 90, the stored pixels are treated as sideways. Rotated 90 degrees
            // clockwise, the left half becomes the top and the right half the bottom, so a
            // 4000x3000 photo gives two 3000x2000 halves.
            if (clickedButtonNo == ClickNumber.ONE.cNum) {
                chunkedImage = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width / 2, scaledBitmap.height, matrix, true)
                gridTwoChunkedImages.add(chunkedImage)
            }
            if (clickedButtonNo == ClickNumber.TWO.cNum) {
                chunkedImage = Bitmap.createBitmap(scaledBitmap, scaledBitmap.width / 2, 0, scaledBitmap.width / 2, scaledBitmap.height, matrix, true)
                gridTwoChunkedImages.add(chunkedImage)
            }
        }
        setProcessedImage(rotation, lastCaptureImage?.path)
    }

    /**
     * Posted to the UI thread because it is reached from the processing thread. Each branch shows
     * one chunk, advances clickedButtonNo and dismisses the dialog. The final step instead opens
     * the adjust screen with the last photo's path and resets the grid.
     */
    private fun setProcessedImage(rotation: Int?, path: String?) {
        runOnUiThread {
            when {

                selectedGridOption == GRID_FOUR -> {
                    if (rotation != 90) {
                        when (clickedButtonNo) {
                            ClickNumber.ONE.cNum -> {
                                // Without rotation, the chunk index equals the cell position in
                                // row order: 0 top-left, 1 top-right, 2 bottom-left, 3
                                // bottom-right.
                                binding.captureFourTopLeft.setImageBitmap(chunkedImages!![0])
                                clickedButtonNo = ClickNumber.TWO.cNum
                                Utils.dismissProgressDialog()
                            }
                            ClickNumber.TWO.cNum -> {
                                binding.captureFourTopRight.setImageBitmap(chunkedImages!![1])
                                clickedButtonNo = ClickNumber.THREE.cNum
                                Utils.dismissProgressDialog()
                            }
                            ClickNumber.THREE.cNum -> {
                                binding.captureFourBottomLeft.setImageBitmap(chunkedImages!![2])
                                clickedButtonNo = ClickNumber.FOUR.cNum
                                Utils.dismissProgressDialog()
                            }
                            ClickNumber.FOUR.cNum -> {
                                binding.captureFourBottomRight.setImageBitmap(chunkedImages!![3])
                                Utils.dismissProgressDialog()
                                openImageSettingScreen(path)
                                resetScreen()
                            }
                        }
                    } else {
                        // Chunks of a rotated capture land in a different cell order
                        when (clickedButtonNo) {
                            // A 90 degree clockwise turn moves the raw bottom-left quarter (2) to
                            // top-left, top-left (0) to top-right, bottom-right (3) to bottom-left
                            // and top-right (1) to bottom-right.
                            ClickNumber.ONE.cNum -> {
                                binding.captureFourTopLeft.setImageBitmap(chunkedImages!![2])
                                clickedButtonNo = ClickNumber.TWO.cNum
                                Utils.dismissProgressDialog()
                            }
                            ClickNumber.TWO.cNum -> {
                                binding.captureFourTopRight.setImageBitmap(chunkedImages!![0])
                                clickedButtonNo = ClickNumber.THREE.cNum
                                Utils.dismissProgressDialog()
                            }
                            ClickNumber.THREE.cNum -> {
                                binding.captureFourBottomLeft.setImageBitmap(chunkedImages!![3])
                                clickedButtonNo = ClickNumber.FOUR.cNum
                                Utils.dismissProgressDialog()
                            }
                            ClickNumber.FOUR.cNum -> {
                                binding.captureFourBottomRight.setImageBitmap(chunkedImages!![1])
                                Utils.dismissProgressDialog()
                                openImageSettingScreen(path)
                                resetScreen()
                            }
                        }
                    }
                }
                // The halves were already cut and rotated in processingTwoGridImage, so no
                // rotation check is needed here. The list index is the step: 0, then 1.
                selectedGridOption == GRID_TWO -> {
                    if (clickedButtonNo == ClickNumber.ONE.cNum) {
                        binding.captureTwoTop.setImageBitmap(gridTwoChunkedImages[0])
                        clickedButtonNo = ClickNumber.TWO.cNum
                        Utils.dismissProgressDialog()
                    } else if (clickedButtonNo == ClickNumber.TWO.cNum) {
                        binding.captureTwoBottom.setImageBitmap(gridTwoChunkedImages[1])
                        Utils.dismissProgressDialog()
                        openImageSettingScreen(path)
                        resetScreen()
                    }
                }
            }
            // Runs after every branch, including the final one, where resetScreen has set the step
            // back to ONE, so the first cell is enabled again.
            enableNextButton()
        }
    }


    /**
     * finish() only marks this activity to close, so the start request below still goes through.
     * The grid name is passed on together with the path.
     */
    private fun openImageSettingScreen(path: String?) {
        finish()
        startActivity(Intent(this, ImageAdjustActivity::class.java)
            .putExtra(Constants.DATA_FILE_PATH, path)
            .putExtra(Constants.DATA_SELECTED_GRID_NAME, gridName))
    }

    /**
     * Enables only the four-grid cell for the current step. The two-grid cells are not touched
     * here and rely on onClick's step check.
     */
    private fun enableNextButton() {
        when (clickedButtonNo) {
            ClickNumber.ONE.cNum -> {
                enableFirstButton()
            }
            ClickNumber.TWO.cNum -> {
                enableSecondButton()
            }
            ClickNumber.THREE.cNum -> {
                enableThirdButton()
            }
            ClickNumber.FOUR.cNum -> {
                enableFourthButton()
            }
        }
    }

    /**
     * Clears every cell image and the two-grid halves and restarts at step ONE. chunkedImages is
     * not cleared, because each four-grid capture replaces it.
     */
    private fun resetScreen() {
        binding.captureFourTopLeft.setImageBitmap(null)
        binding.captureFourTopRight.setImageBitmap(null)
        binding.captureFourBottomRight.setImageBitmap(null)
        binding.captureFourBottomLeft.setImageBitmap(null)
        binding.captureTwoTop.setImageBitmap(null)
        binding.captureTwoBottom.setImageBitmap(null)
        gridTwoChunkedImages.clear()

        clickedButtonNo = ClickNumber.ONE.cNum
        enableAllButton()
    }

    /**
     * Re-enables the top-left cell, where the sequence restarts. The other cells stay gated by the
     * step check in onClick.
     */
    private fun enableAllButton() {
        binding.captureFourTopLeft.isEnabled = true
        binding.captureFourTopLeft.isFocusable = true

        binding.captureFourTopRight.isFocusable = true
        binding.captureFourBottomLeft.isFocusable = true
    }

    /**
     * Each enable method posts to the UI thread and leaves exactly one four-grid cell enabled and
     * focusable; here it is the top-left cell, for step ONE.
     */
    private fun enableFirstButton() {
        runOnUiThread {
            binding.captureFourTopRight.isEnabled = false
            binding.captureFourTopRight.isFocusable = false

            binding.captureFourTopLeft.isEnabled = true
            binding.captureFourTopLeft.isFocusable = true

            binding.captureFourBottomRight.isEnabled = false
            binding.captureFourBottomRight.isFocusable = false

            binding.captureFourBottomLeft.isEnabled = false
            binding.captureFourBottomLeft.isFocusable = false
        }
    }

    /**
     * Step FOUR: only the bottom-right cell stays enabled.
     */
    private fun enableFourthButton() {
        runOnUiThread {
            binding.captureFourTopRight.isEnabled = false
            binding.captureFourTopRight.isFocusable = false

            binding.captureFourTopLeft.isEnabled = false
            binding.captureFourTopLeft.isFocusable = false

            binding.captureFourBottomRight.isEnabled = true
            binding.captureFourBottomRight.isFocusable = true

            binding.captureFourBottomLeft.isEnabled = false
            binding.captureFourBottomLeft.isFocusable = false
        }
    }

    /**
     * Step THREE: only the bottom-left cell stays enabled.
     */
    private fun enableThirdButton() {
        runOnUiThread {
            binding.captureFourTopRight.isEnabled = false
            binding.captureFourTopRight.isFocusable = false

            binding.captureFourTopLeft.isEnabled = false
            binding.captureFourTopLeft.isFocusable = false

            binding.captureFourBottomRight.isEnabled = false
            binding.captureFourBottomRight.isFocusable = false

            binding.captureFourBottomLeft.isEnabled = true
            binding.captureFourBottomLeft.isFocusable = true
        }
    }


    /**
     * Step TWO: only the top-right cell stays enabled.
     */
    private fun enableSecondButton() {
        runOnUiThread {
            binding.captureFourTopRight.isEnabled = true
            binding.captureFourTopRight.isFocusable = true

            binding.captureFourTopLeft.isEnabled = false
            binding.captureFourTopLeft.isFocusable = false

            binding.captureFourBottomRight.isEnabled = false
            binding.captureFourBottomRight.isFocusable = false

            binding.captureFourBottomLeft.isEnabled = false
            binding.captureFourBottomLeft.isFocusable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets an already queued capture callback finish but accepts no new work.
        executor.shutdown()
    }

    /**
     * Shows the interstitial held by SplashScreenActivity only when Utils.isCountAds accepts this
     * screen's count and Utils.isInterstitialWithoutCountAds also returns true. Any exception,
     * including the one !! raises when no ad is held, is printed and ignored, so the screen still
     * opens.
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

    /**
     * The GRID values are cell counts and also serve as the selectedGridOption codes. The square
     * root of GRID_FOUR sets the side of the chunk grid.
     */
    companion object {
        private val TAG = CameraGridActivity::class.java.simpleName
        var interstitialAd: InterstitialAd? = null
        private const val GRID_TWO = 2
        private const val GRID_FOUR = 4
        private const val GRID_ZERO = 0
    }
}
