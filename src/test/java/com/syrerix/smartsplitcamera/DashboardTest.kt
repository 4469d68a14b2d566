/*
 * Covers the app's screens from launch onward: splash and intro, the dashboard's gallery of saved
 * PNGs with multi-selection, the navigation drawer, the camera permission flow, and actions gated
 * behind interstitial ads. Tests seed images with savedImages, move between screens with
 * AppDriver, and assert on the intents that screens start, read from Robolectric's shadow
 * application. Ad behaviour comes from a JSON file that settingsNode writes and hands to
 * FirebaseDatabase, together with the AdsStandIn flags. Each test that sets the file clears the
 * property in finally, and every screen is closed after each test.
 */
package com.syrerix.smartsplitcamera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdsStandIn
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import com.syrerix.smartsplitcamera.dashboard.*
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Start screens, the dashboard's gallery, selection, drawer, ad-gated actions and camera permission. */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashboardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use takes the shadow of the application as it is at that moment.
     */
    private val shadowApp get() = shadowOf(app)

    @After
    fun tearDown() {
        AppDriver.closeAll()
    }

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** From the launcher icon to the dashboard, pressing Next and Get Started; returns the screens passed. */
    private fun launchToDashboard(): List<Activity> {
        // The splash moves on by itself, so waitForNext picks up whichever screen follows it;
        // WelcomeScreenActivity appears only on a first launch.
        val screens = mutableListOf(AppDriver.launch(), AppDriver.waitForNext()!!)
        if (screens.last() is WelcomeScreenActivity) {
            click(screens.last(), R.id.next_button)
            screens += AppDriver.next()!!
        }
        click(screens.last(), R.id.get_start_button)
        screens += AppDriver.next()!!
        return screens
    }

    private fun openDashboard() =
        (AppDriver.start(Intent(app, DashBoardActivity::class.java)) as DashBoardActivity).also { AppDriver.settle(500) }

    /** PNGs in DCIM/<app_name>, the older first: a red and a blue one, unless other colours are given. */
    private fun savedImages(colours: List<Int> = listOf(Color.RED, Color.BLUE)) = colours.mapIndexed { i, color ->
        File(AppDriver.saveFolder().apply { mkdirs() }, "Image_$i.png").apply {
            // Each file is a 200x240 PNG filled with one colour.
            outputStream().use { Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Image_0 gets the fixed base time and each later file 60,000 ms more, so Image_1 is
            // the newer of the default pair.
            setLastModified(1_700_000_000_000L + i * 60_000L)
        }
    }

    /**
     * The authority is the app's own provider name, so these URIs compare equal to the ones the
     * app puts in its intents.
     */
    private fun uri(file: File): Uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", file)

    /**
     * The !! fails when no holder is bound at that position, as for a row scrolled out of view.
     */
    private fun item(screen: Activity, position: Int): View =
        screen.findViewById<RecyclerView>(R.id.image_rv).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById(R.id.image_container)

    private fun shownDialog(name: String) =
        ShadowDialog.getLatestDialog().also { AppDriver.settle(100); AppDriver.screenshot(it.window!!.decorView, name) }

    private fun selectionCount(screen: Activity) = screen.findViewById<TextView>(R.id.selection_count).text.toString()

    @Test
    fun firstLaunchShowsTheIntroAndLaterLaunchesSkipIt() {
        val first = launchToDashboard().map { it.javaClass }
        assertEquals(listOf(SplashScreenActivity::class.java, WelcomeScreenActivity::class.java,
            WelcomeScreen2Activity::class.java, DashBoardActivity::class.java), first)
        AppDriver.closeAll()
        // After closeAll the second launch skips WelcomeScreenActivity, so whatever records the
        // first launch survives closing every screen.
        val later = launchToDashboard().map { it.javaClass }
        assertEquals(listOf(SplashScreenActivity::class.java, WelcomeScreen2Activity::class.java, DashBoardActivity::class.java), later)
    }

    @Test
    fun galleryShowsSavedImagesAndATapOpensThePreview() {
        val files = savedImages()
        val dashboard = openDashboard()
        assertEquals(2, dashboard.findViewById<RecyclerView>(R.id.image_rv).childCount)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.no_image_container).visibility)
        AppDriver.screenshot(dashboard.window.decorView, "dashboard-images")

        item(dashboard, 0).performClick()
        val preview = shadowApp.nextStartedActivity
        assertEquals(PreviewAndShareActivity::class.java.name, preview.component!!.className)
        // Position 0 holds files[1], the newer file, so the gallery lists newest first.
        assertEquals(uri(files[1]), preview.getParcelableExtra<Uri>(Constants.DATA_IMAGE_SELECTED))
    }

    @Test
    fun selectedImagesAreSharedTogetherAndDeletedAfterConfirm() {
        val files = savedImages()
        val dashboard = openDashboard()
        // A long press starts select mode with that image, and a plain tap then adds another
        // instead of opening the preview.
        item(dashboard, 0).performLongClick()
        item(dashboard, 1).performClick()
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.selection_toolbar_layout).visibility)
        assertEquals("2 Selected", selectionCount(dashboard))
        AppDriver.settle(100)
        AppDriver.screenshot(dashboard.window.decorView, "dashboard-selection")

        click(dashboard, R.id.share_images_button)
        val chooser = shadowApp.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Compared as sets, because the order of the shared URIs is not checked.
        assertEquals(files.map(::uri).toSet(), send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.toSet())

        // A tap on a selected image deselects it; Select all brings the count back to both.
        item(dashboard, 1).performClick()
        assertEquals("1 Selected", selectionCount(dashboard))
        click(dashboard, R.id.select_all_button)
        assertEquals("2 Selected", selectionCount(dashboard))
        click(dashboard, R.id.delete_images_button)
        val confirm = shownDialog("dialog-delete")
        confirm.findViewById<View>(R.id.delete_button).performClick()
        AppDriver.settle(300)

        // Confirming the dialog deletes the files, shows the empty state and leaves select mode.
        assertTrue(files.none { it.exists() })
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.no_image_container).visibility)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.toolbar_layout).visibility)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.selection_toolbar_layout).visibility)
        AppDriver.screenshot(dashboard.window.decorView, "dashboard-empty")
    }

    @Test
    fun rowsBoundWhileSelectingShowOnlyTheirOwnSelection() {
        // Twenty-four images are more than fit on screen, so scrolling to the end binds rows that
        // did not exist when position 0 was selected.
        savedImages(List(24) { Color.GRAY })
        val dashboard = openDashboard()
        item(dashboard, 0).performLongClick()
        // Scrolled to the end, the rows bound in select mode are not selected
        dashboard.findViewById<RecyclerView>(R.id.image_rv).scrollBy(0, 10_000)
        AppDriver.settle(200)
        val row = dashboard.findViewById<RecyclerView>(R.id.image_rv).findViewHolderForAdapterPosition(23)!!.itemView
        // Row 23 must not carry the mark of position 0; tapping it selects only itself, which
        // makes two.
        assertEquals(View.GONE, row.findViewById<View>(R.id.selection_container).visibility)
        row.findViewById<View>(R.id.image_container).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.selection_container).visibility)
        assertEquals("2 Selected", selectionCount(dashboard))
    }

    @Test
    fun drawerItemsStartTheirIntents() {
        val dashboard = openDashboard()
        click(dashboard, R.id.menu_button)
        // Robolectric draws no frames by itself, and the drawer slides in as frames are drawn
        repeat(6) { AppDriver.screenshot(dashboard.window.decorView, "dashboard-drawer"); AppDriver.settle(100) }
        assertTrue(dashboard.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        assertEquals("Version 1.0", dashboard.findViewById<TextView>(R.id.tv_app_version).text.toString())

        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_view).menu
        // Each of these drawer items starts an ACTION_VIEW intent on its own URL constant.
        for ((item, url) in listOf(R.id.nav_rating to Constants.APP_URL, R.id.nav_other_app to Constants.MORE_APPS_URL,
                R.id.nav_privacy to Constants.PRIVACY_POLICY)) {
            menu.performIdentifierAction(item, 0)
            val view = shadowApp.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(url, view.dataString)
        }
        menu.performIdentifierAction(R.id.nav_share, 0)
        // The share item wraps its send intent in a chooser, whose inner intent carries
        // SHARE_TEXT.
        val share = shadowApp.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Constants.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Points the Realtime Database at a settings node with these entries (JSON members). */
    private fun settingsNode(name: String, entries: String) = File("target/$name.json").also {
        // With entries set to "", the file reads {"Smart_Split_Camera": {}}, a node with no
        // children.
        it.writeText("""{"Smart_Split_Camera": {$entries}}""")
        // Each name gets its own file under target, and the property points the database at the
        // last one written.
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, it.absolutePath)
    }

    /** From the dashboard through the grid-1 camera to Image Adjust, once its picture is shown. */
    private fun captureGridOne(dashboard: Activity): ImageAdjustActivity {
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        click(dashboard, R.id.camera_button)
        ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.radio_grid_one).performClick() }
            .findViewById<View>(R.id.next).performClick()
        // A tap on the whole-frame container starts the single capture.
        click(AppDriver.next()!!, R.id.no_grid_container)
        val adjust = AppDriver.waitForNext(10000) as ImageAdjustActivity
        // The picture is decoded off the main thread
        repeat(100) { if (adjust.findViewById<ImageView>(R.id.single_grid_image).drawable == null) AppDriver.settle(100) }
        return adjust
    }

    @Test
    fun theSplashOpensOneNextScreenWhicheverEntriesItsSettingsNodeHolds() {
        try {
            // Repeated writes leave two entries; coming back to the splash while it loads starts no second flow
            settingsNode("ads-two-entries", """"-a": {"isActive": true, "interstitialCount": 2},
                "-b": {"isActive": true, "interstitialCount": 2}""")
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup().pause().stop().restart().resume()
            AppDriver.settle(500)
            // Exactly one screen is started for the two entries and the return to the splash: the
            // second poll of started activities is null.
            assertEquals(WelcomeScreenActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)
            assertNull(shadowApp.nextStartedActivity)
            // A node without entries: the app goes on all the same
            settingsNode("ads-no-entries", "")
            AppDriver.launch()
            // Even with an empty node, WelcomeScreen2Activity must follow the splash within 2000
            // ms.
            assertTrue(AppDriver.waitForNext(2000) is WelcomeScreen2Activity)
        } finally {
            System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY)
        }
    }

    @Test
    fun withAdsOnEachGatedActionRunsWhenTheInterstitialThatItsScreenShowedCloses() {
        // Ads on from the Realtime Database, with an interstitial at every opening of a screen
        settingsNode("ads-every-screen", """"-entry": {"isActive": true, "interstitialCount": 1}""")
        try {
            // Image Adjust opens with the splash's ad; Save shows the ad, and the save dialog opens when it closes
            val adjust = captureGridOne(launchToDashboard().last())
            val before = ShadowDialog.getLatestDialog()
            click(adjust, R.id.save_button)
            // While the interstitial shows, Save opens no dialog, so the latest dialog is still
            // the earlier one.
            assertSame(before, ShadowDialog.getLatestDialog())
            AppDriver.settle(200)
            // After 200 ms the ad has closed and Save's dialog is the latest one.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()

            // Preview & share opens with an ad too; Telegram's share starts when the ad that its tap showed closes
            AppDriver.install("org.telegram.messenger")
            item(AppDriver.back()!!, 0).performClick()
            val preview = AppDriver.next()!!
            AppDriver.settle(200)
            click(preview, R.id.iv_telegram)
            // Nothing starts at the tap itself; the Telegram share comes only after the ad closes.
            assertNull(shadowApp.nextStartedActivity)
            AppDriver.settle(200)
            assertEquals("org.telegram.messenger", shadowApp.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)

            // Back on the dashboard, the privacy policy opens when the drawer's ad closes
            val menu = AppDriver.back()!!.findViewById<NavigationView>(R.id.navigation_view).menu
            menu.performIdentifierAction(R.id.nav_privacy, 0)
            // The privacy policy intent is held back the same way until the drawer's ad closes.
            assertNull(shadowApp.nextStartedActivity)
            AppDriver.settle(200)
            assertEquals(Constants.PRIVACY_POLICY, shadowApp.nextStartedActivity.dataString)
        } finally {
            System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY)
        }
    }

    @Test
    fun withAdsOnAGatedActionRunsAtOnceWithoutALoadedInterstitialAndAfterOneThatFailsToShow() {
        settingsNode("ads-every-screen", """"-entry": {"isActive": true, "interstitialCount": 1}""")
        // With loads failing, no interstitial is ever ready, so each gated action should run at
        // once.
        AdsStandIn.failLoads = true
        try {
            // No interstitial loads: Image Adjust's Save opens the save dialog at once, Telegram shares at once
            val adjust = captureGridOne(launchToDashboard().last())
            click(adjust, R.id.save_button)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()
            AppDriver.install("org.telegram.messenger")
            val dashboard = AppDriver.back()!!
            item(dashboard, 0).performClick()
            click(AppDriver.next()!!, R.id.iv_telegram)
            // No settle before this check: the share must have started during the tap itself.
            assertEquals("org.telegram.messenger", shadowApp.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)

            // Remove background on the saved picture: Save opens the save dialog at once
            shadowApp.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            click(AppDriver.back()!!, R.id.button_remove_bg)
            val pick = shadowOf(dashboard).nextStartedActivityForResult
            val saved = AppDriver.saveFolder().listFiles()!!.single()
            shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri(saved)))
            val removeBackground = AppDriver.next()!!
            val before = ShadowDialog.getLatestDialog()
            click(removeBackground, R.id.button_save)
            // A different latest dialog, with no settle, shows that Save opened its dialog at
            // once.
            assertNotSame(before, ShadowDialog.getLatestDialog())

            // A loaded ad that fails to show: the share starts all the same
            AdsStandIn.failLoads = false
            // Loads succeed again but shows fail, so the gated share must still start once the
            // failed show is reported.
            AdsStandIn.failShows = true
            item(AppDriver.back()!!, 0).performClick()
            val preview = AppDriver.next()!!
            AppDriver.settle(200)
            click(preview, R.id.iv_telegram)
            AppDriver.settle(200)
            assertEquals("org.telegram.messenger", shadowApp.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)
        } finally {
            System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY)
        }
    }

    @Test
    fun cameraPermissionDeniedShowsTheSettingsDialogGrantedLeadsThroughTheGridChoice() {
        val dashboard = openDashboard()
        click(dashboard, R.id.camera_button)
        val request = shadowOf(dashboard).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // The denial is fed straight into the dashboard's permission callback with the request
        // code it used.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = shownDialog("dialog-permission")
        assertEquals(app.getString(R.string.res_storage_permission_alert_content),
            settings.findViewById<TextView>(R.id.dialog_title).text.toString())
        settings.findViewById<View>(R.id.setting_button).performClick()
        val toSettings = shadowApp.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.action)
        // The settings intent targets this app's details page through a package: URI.
        assertEquals("package:${app.packageName}", toSettings.dataString)

        click(dashboard, R.id.camera_button)
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        // Once the permission is granted, the same callback opens the grid dialog instead of the
        // settings dialog.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val grid = shownDialog("dialog-grid")
        grid.findViewById<View>(R.id.radio_grid_two).performClick()
        grid.findViewById<View>(R.id.next).performClick()
        val camera = shadowApp.nextStartedActivity
        assertEquals(CameraGridActivity::class.java.name, camera.component!!.className)
        // The camera gets the chosen grid as the res_grid_2 string in its extras.
        assertEquals(app.getString(R.string.res_grid_2), camera.getStringExtra(Constants.DATA_SELECTED_GRID_NAME))
    }
}
