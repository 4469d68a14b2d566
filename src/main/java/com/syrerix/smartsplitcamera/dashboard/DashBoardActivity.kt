/*
 * Runs the home screen. On every resume it rescans the app's DCIM folder and rebuilds the gallery
 * grid. The camera, edit and remove-background buttons go through permission checks before the
 * next screen opens. The edit and remove-background buttons share one content picker, so
 * pickTarget must be set before the picker launches, because it is read when the picked image
 * comes back. The drawer's share, other-apps and privacy items set a flag in Utils, then either
 * show the splash screen's interstitial ad, whose onClosed callback runs the flagged action, or
 * run it at once.
 */
package com.syrerix.smartsplitcamera.dashboard

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.adapters.ImageGalleryAdapters
import com.syrerix.smartsplitcamera.adclasses.AdmobBannerHelper
import com.syrerix.smartsplitcamera.adclasses.AdmobInterstitialHelper
import com.syrerix.smartsplitcamera.databinding.ActivityDashBoardBinding
import com.syrerix.smartsplitcamera.model.ImageFileModel
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.PermissionUtils
import com.syrerix.smartsplitcamera.utils.Utils

import java.io.File

/**
 * Home screen: the gallery of saved images with its selection mode, the camera / edit / remove-bg
 * buttons and the navigation drawer.
 */
class DashBoardActivity : AppCompatActivity(), ImageGalleryAdapters.OnSelectionCount,
    AdmobInterstitialHelper.OnInterstitialAdListener {

    companion object {
        private val TAG = DashBoardActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityDashBoardBinding
    private var imageAdapter: ImageGalleryAdapters? = null
    /**
     * Each new adapter gets this same list object, which loadImages clears and refills in place.
     */
    private val imageList = ArrayList<ImageFileModel>()

    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * On API 33 and later only READ_MEDIA_IMAGES is asked for; older releases ask for both the
     * read and the write storage permission.
     */
    private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    // The screen the picked image goes to: ImageEditingActivity or RemoveBackgroundActivity
    private var pickTarget: Class<*> = ImageEditingActivity::class.java

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires. A null uri means the user left the picker without
     * choosing, and nothing starts.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            startActivity(Intent(this, pickTarget).putExtra(Constants.DATA_IMAGE_PICKED, uri))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLightStatusBar(window)
        binding = ActivityDashBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Three thumbnails per row.
        binding.imageRv.layoutManager = GridLayoutManager(this, 3)
        // Without a versionName the layout's res_default_version stays
        packageManager.getPackageInfo(packageName, 0).versionName?.let {
            binding.tvAppVersion.text = "Version $it"
        }

        binding.mToolbar.menuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // Returning false keeps the tapped item from being shown as selected in the drawer.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                // Rating opens the store link at once, without waiting for an ad.
                R.id.nav_rating -> openUrl(Constants.APP_URL)
                R.id.nav_share -> afterInterstitial { Utils.isShare = true }
                R.id.nav_other_app -> afterInterstitial { Utils.isMoreApp = true }
                R.id.nav_privacy -> afterInterstitial { Utils.isPrivacy = true }
            }
            false
        }

        binding.cameraButton.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click_animation))
            // When permission is missing, the request's result arrives in
            // onRequestPermissionsResult under the same request code, which then opens the grid
            // dialog.
            if (PermissionUtils.arePermissionEnable(this, cameraPermissions)) {
                showGridOptionDialog()
            } else {
                PermissionUtils.requestMultiplePermissions(this, cameraPermissions, Constants.REQUEST_CAMERA_PERMISSIONS)
            }
        }
        binding.editImageButton.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click_animation))
            pickImageFor(ImageEditingActivity::class.java)
        }
        binding.buttonRemoveBg.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click_animation))
            pickImageFor(RemoveBackgroundActivity::class.java)
        }

        binding.mSelectionToolBar.selectionCancelButton.setOnClickListener {
            imageAdapter?.cancelSelection()
            setToolbar(false)
        }
        binding.mSelectionToolBar.selectAllButton.setOnClickListener {
            imageAdapter?.selectAll()
        }
        // Shares the URIs the adapter builds for the images currently selected.
        binding.mSelectionToolBar.shareImagesButton.setOnClickListener {
            imageAdapter?.let { Utils.shareMultipleFile(this, it.getSharedImageUri()) }
        }
        binding.mSelectionToolBar.deleteImagesButton.setOnClickListener {
            showDeleteDialog()
        }

        // With ads off, the whole bottom area that would hold the banner is hidden.
        if (Utils.isEnableAds) {
            binding.avBanner.adUnitId = Utils.new_Banner
            binding.avBanner.setAdSize(AdmobBannerHelper.getAdSize(this))
            AdmobBannerHelper.load(binding.avBanner, binding.adContainer)
        } else {
            binding.bottomView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereading on every resume shows images that other screens saved or deleted, and it also
        // leaves selection mode.
        loadImages()
    }

    /**
     * Lists the images the save screens write into DCIM/<app_name>, newest first, and gives the
     * grid a new adapter, which also ends any selection.
     */
    private fun loadImages() {
        imageList.clear()
        // The !! throws if Utils gives no folder path. If the folder does not exist, listFiles
        // returns null, the list stays empty, and the no-image view shows.
        val folder = File(Utils.getFolderPath(getString(R.string.app_name))!!)
        // Extensions are compared in lower case, so "PHOTO.JPG" is listed. If a.jpg was modified
        // after b.PNG, a.jpg comes first.
        folder.listFiles()
            ?.filter { it.isFile && it.extension.lowercase() in listOf("png", "jpg", "jpeg") }
            ?.sortedByDescending { it.lastModified() }
            ?.forEach { imageList.add(ImageFileModel(it, it.name, it.absolutePath)) }
        Log.i(TAG, "Images in ${folder.absolutePath}: ${imageList.size}")

        imageAdapter = ImageGalleryAdapters(this, imageList, this)
        binding.imageRv.adapter = imageAdapter
        binding.imageRv.visibility = if (imageList.isEmpty()) View.GONE else View.VISIBLE
        binding.noImageContainer.visibility = if (imageList.isEmpty()) View.VISIBLE else View.GONE
        setToolbar(false)
    }

    /**
     * Called by the adapter: true shows the selection toolbar, false the normal one.
     */
    fun setToolbar(isSelectMode: Boolean) {
        binding.toolbarLayout.visibility = if (isSelectMode) View.GONE else View.VISIBLE
        binding.selectionToolbarLayout.visibility = if (isSelectMode) View.VISIBLE else View.GONE
    }

    override fun setCount(count: Int) {
        // For example, a count of 3 shows "3 Selected".
        binding.mSelectionToolBar.selectionCount.text = "$count Selected"
    }

    private fun pickImageFor(target: Class<*>) {
        // Set before any permission request, so the later launch from onRequestPermissionsResult
        // still sends the image to the chosen screen.
        pickTarget = target
        if (PermissionUtils.arePermissionEnable(this, storagePermissions)) {
            pickImage.launch("image/*")
        } else {
            PermissionUtils.requestMultiplePermissions(this, storagePermissions, Constants.REQUEST_STORAGE_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request returns empty arrays, which count as denied. Every permission
        // must be granted: on older releases, read granted but write denied gives false.
        val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            Constants.REQUEST_CAMERA_PERMISSIONS -> {
                if (isGranted) {
                    showGridOptionDialog()
                } else {
                    Utils.permissionRequestDialog(this, getString(R.string.res_storage_permission_alert_content),
                        ContextCompat.getDrawable(this, R.drawable.ic_camera))
                }
            }
            Constants.REQUEST_STORAGE_PERMISSIONS -> {
                if (isGranted) {
                    pickImage.launch("image/*")
                } else {
                    Utils.permissionRequestDialog(this, getString(R.string.res_storage_permission_alert_content),
                        ContextCompat.getDrawable(this, R.drawable.ic_folder))
                }
            }
        }
    }

    /**
     * 1, 2 or 4 cells; Open starts the camera with the chosen grid's name.
     */
    private fun showGridOptionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_grid_option)

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group_grid)!!
        dialog.findViewById<TextView>(R.id.cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.next)!!.setOnClickListener {
            // Any other id, including -1 when nothing is checked, falls through to the four-cell
            // grid.
            val gridName = when (radioGroup.checkedRadioButtonId) {
                R.id.radio_grid_one -> getString(R.string.res_grid_1)
                R.id.radio_grid_two -> getString(R.string.res_grid_2)
                else -> getString(R.string.res_grid_4)
            }
            dialog.dismiss()
            startActivity(
                Intent(this, CameraGridActivity::class.java)
                    .putExtra(Constants.DATA_SELECTED_GRID_NAME, gridName)
            )
        }

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun showDeleteDialog() {
        // Does nothing without an adapter or with an empty selection.
        val adapter = imageAdapter ?: return
        if (adapter.getDeleteFile().isEmpty()) return

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete_image)

        dialog.findViewById<TextView>(R.id.cancel_button)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.delete_button)!!.setOnClickListener {
            // A failed delete is only logged and the loop goes on. The folder is reread
            // afterwards, so the grid shows what really remains.
            adapter.getDeleteFile().forEach { file ->
                if (!file.delete()) Log.e(TAG, "Could not delete ${file.absolutePath}")
            }
            dialog.dismiss()
            adapter.cancelSelection()
            loadImages()
        }

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Sets the action's flag; with ads on and the splash's interstitial ready, shows the ad, so that
     * onClosed does the action; else does it at once.
     */
    private fun afterInterstitial(setFlag: () -> Unit) {
        // The flag is set before the ad shows, so onClosed finds it when the ad ends.
        setFlag()
        val ad = SplashScreenActivity.interstitialAd
        if (Utils.isEnableAds && ad != null) ad.show(this) else runWaitingAction()
    }

    /**
     * An interstitial closed or failed to show: loads the next one, then does the drawer action
     * that waited for it.
     */
    override fun onClosed() {
        // The next ad starts loading before the waiting action runs.
        if (Utils.isEnableAds) AdmobInterstitialHelper.load(this, this, Utils.new_Interstitial)
        runWaitingAction()
    }

    /**
     * Each flag is cleared before its action runs, so a later onClosed does not repeat it. If
     * several flags are set, all of them run in this order.
     */
    private fun runWaitingAction() {
        if (Utils.isShare) {
            Utils.isShare = false
            shareApp()
        }
        if (Utils.isMoreApp) {
            Utils.isMoreApp = false
            openUrl(Constants.MORE_APPS_URL)
        }
        if (Utils.isPrivacy) {
            Utils.isPrivacy = false
            openUrl(Constants.PRIVACY_POLICY)
        }
    }

    private fun shareApp() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_TEXT)
        startActivity(Intent.createChooser(share, getString(R.string.res_share_via)))
    }

    private fun openUrl(url: String) {
        try {
            // With no app to handle the link, the error is only logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "Error: ${e.message}")
        }
    }

    override fun onBackPressed() {
        // Back closes the drawer first, then leaves selection mode, and only then leaves the
        // screen.
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            binding.selectionToolbarLayout.visibility == View.VISIBLE -> {
                imageAdapter?.cancelSelection()
                setToolbar(false)
            }
            else -> super.onBackPressed()
        }
    }
}
