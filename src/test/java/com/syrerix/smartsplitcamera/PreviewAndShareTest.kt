/*
 * Checks the screen that shows a saved image and shares it. openFromGallery writes a 300x200 blue
 * PNG into the app's DCIM folder, makes a FileProvider uri for it, starts the screen with that uri
 * under DATA_IMAGE_SELECTED and binds the views from ll_parentView. startedShare pops the next
 * started activity and, when one is there, checks it is a chooser around an ACTION_SEND of that
 * same uri, so each call sees only shares asked for since the previous call. Tests click the
 * share, back and per-app buttons and read the outcome from that queue, from the latest dialog and
 * from whether the screen is finishing.
 */
package com.syrerix.smartsplitcamera

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.syrerix.smartsplitcamera.dashboard.PreviewAndShareActivity
import com.syrerix.smartsplitcamera.databinding.ActivityPreviewAndShareBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A saved image opened from the gallery, shared through the chooser or straight to an app. */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreviewAndShareTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept from openFromGallery so startedShare can check that the share streams this same uri.
     */
    private lateinit var uri: Uri
    private lateinit var screen: PreviewAndShareActivity
    private lateinit var views: ActivityPreviewAndShareBinding

    @After
    fun tearDown() {
        AppDriver.closeAll()
    }

    /** Saves a PNG where the save screens put it and opens it with the intent the gallery's tap builds. */
    private fun openFromGallery() {
        // A folder named after the app inside DCIM is where the save screens put their files.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name))
        val file = File(folder.apply { mkdirs() }, "Image_1.png")
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The uri is made with the app's provider authority, as the gallery's tap would hand it
        // over.
        uri = FileProvider.getUriForFile(app, app.packageName + ".provider", File(file.absolutePath))
        screen = AppDriver.start(
            Intent(app, PreviewAndShareActivity::class.java).putExtra("DATA_IMAGE_SELECTED", uri)
        ) as PreviewAndShareActivity
        // The binding is built from ll_parentView, taken as the layout's root.
        views = ActivityPreviewAndShareBinding.bind(screen.findViewById(R.id.ll_parentView))
    }

    /** The share the app asked for last: the chooser's inner ACTION_SEND, or null when none was asked for. */
    private fun startedShare(): Intent? {
        // nextStartedActivity removes the intent it returns, so a second call with no new start in
        // between gives null.
        val chooser = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals(uri, it.getParcelableExtra(Intent.EXTRA_STREAM))
        }
    }

    @Test
    fun savedImageShowsSharesThroughTheChooserAndBackCloses() {
        openFromGallery()
        val image = views.ivImage.drawable
        assertNotNull(image)
        // The drawable's intrinsic width equals the 300 pixels written, so the picture loaded at
        // full size.
        assertEquals(300, image.intrinsicWidth)
        AppDriver.screenshot(screen.window.decorView, "preview-and-share")

        views.ivShareImage.performClick()
        val share = startedShare()!!
        assertEquals("Download now and make split image https://link.example/split", share.getStringExtra(Intent.EXTRA_TEXT))
        // The read grant is what lets the app chosen in the chooser open the content uri.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        views.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareIgnoresASecondTapWithin500ms() {
        openFromGallery()
        views.ivShareImage.performClick()
        assertNotNull(startedShare())
        AppDriver.settle(400)
        // 400 ms after the first share a tap starts nothing.
        views.ivShareImage.performClick()
        assertNull(startedShare())
        AppDriver.settle(150)
        // 550 ms after the first share, yet only 150 ms after the ignored tap, a share starts
        // again: the 500 ms window counts from the last share started, not from the last tap.
        views.ivShareImage.performClick()
        assertNotNull(startedShare())
    }

    @Test
    fun whatsAppButtonSharesToWhatsAppElseToWhatsAppBusiness() {
        openFromGallery()
        // With only this package installed, the button has to fall back to it.
        AppDriver.install("com.whatsapp.w4b")
        views.ivWhatsapp.performClick()
        assertEquals("com.whatsapp.w4b", startedShare()!!.`package`)

        // Once the other package is installed as well, the share goes to it instead.
        AppDriver.install("com.whatsapp")
        views.ivWhatsapp.performClick()
        assertEquals("com.whatsapp", startedShare()!!.`package`)
    }

    @Test
    fun appNotInstalledShowsADialogNamingItThatCloseCloses() {
        openFromGallery()
        // Runs the same checks for both buttons while neither target app is installed, each with
        // the app name its dialog must show.
        for ((button, name) in listOf(views.ivInsta to "Instagram", views.ivWhatsapp to "WhatsApp")) {
            button.performClick()
            // Nothing was started for an app that is missing.
            assertNull(shadowOf(app).nextStartedActivity)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue(dialog.findViewById<TextView>(R.id.tv_msg).text.contains(name))
            // Lets the dialog finish laying out before its screenshot.
            AppDriver.settle(100)
            AppDriver.screenshot(dialog.window!!.decorView, "preview-not-installed-$name")
            dialog.findViewById<android.view.View>(R.id.btn_close).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
