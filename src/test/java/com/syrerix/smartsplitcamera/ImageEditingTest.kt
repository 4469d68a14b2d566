/*
 * Drives the image editor end to end on a 360x640dp xhdpi screen. Each test first calls
 * openEditor, which writes a one-colour PNG, serves it through the app's FileProvider, clicks the
 * dashboard's edit button and answers the picker with that uri before binding the editor's views.
 * Checks read either the drawable's bitmap (shown) for edits written into the pixels, or a render
 * of the view (drawnPixel) for edits applied only while drawing, and compare colours through
 * assertColour's tolerance. Dialogs are found as the newest DialogFragment, and AppDriver.settle
 * runs posted work before the next check; tearDown calls AppDriver.closeAll after each test.
 */
package com.syrerix.smartsplitcamera

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.syrerix.smartsplitcamera.dashboard.DashBoardActivity
import com.syrerix.smartsplitcamera.dashboard.ImageEditingActivity
import com.syrerix.smartsplitcamera.databinding.ActivityImageEditingBinding
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The dashboard's edit button -> a picked image -> ImageEditingActivity. */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ImageEditingTest {
    /**
     * Used for FileProvider uris, permission grants and the queue of started activities that the
     * tests pop.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Set by openEditor together with b, so every test must call openEditor before touching
     * either.
     */
    private lateinit var editor: ImageEditingActivity
    private lateinit var b: ActivityImageEditingBinding

    @After
    fun tearDown() = AppDriver.closeAll()

    /** Writes a [w]x[h] PNG of one colour under Pictures (external storage, which the FileProvider serves). */
    private fun picture(name: String, colour: Int, w: Int = 300, h: Int = 200): File {
        // Kept on external storage so FileProvider.getUriForFile in openEditor can map it to a
        // content uri; a file outside the provider's roots makes that call throw.
        val file = File(Environment.getExternalStorageDirectory(), "Pictures/$name")
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        // PNG is lossless, so decoding gives back exactly the colour passed in and the pixel
        // checks can compare against it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Dashboard: edit button, the picker hands back the picture, the editor opens. */
    private fun openEditor() {
        // The authority is packageName plus ".provider"; the file is written before the uri is
        // made for it.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", picture("pick.png", ORANGE))
        // Granted before the dashboard starts, so the edit button finds the read permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val dashboard = AppDriver.start(Intent(app, DashBoardActivity::class.java))
        dashboard.findViewById<View>(R.id.edit_image_button).performClick()
        // nextStartedActivity pops the picker request the click started, and receiveResult answers
        // it with RESULT_OK and the picture's uri as a picker would.
        shadowOf(dashboard).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        // The cast fails the test if the result opened any screen other than the editor.
        editor = AppDriver.next() as ImageEditingActivity
        // bind needs the layout's root view, taken here as the toolbar container's parent.
        b = ActivityImageEditingBinding.bind(editor.findViewById<View>(R.id.toolbar_container).parent as View)
    }

    /**
     * Pixels of the image view's drawable: crops and filters appear here, but a colour filter set
     * on the view does not.
     */
    private fun shown() = (b.editableImageContainer.drawable as BitmapDrawable).bitmap

    /** The image view as drawn (with its colour filter), middle pixel. */
    private fun drawnPixel(): Int {
        val v = b.editableImageContainer
        // The bitmap matches the view's size, so drawing the view into it includes the view's
        // colour filter and the pixel is read from the view's centre.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap.getPixel(v.width / 2, v.height / 2)
    }

    /**
     * Compares red, green and blue with a tolerance of 2 each and ignores alpha, e.g. an expected
     * 171 passes for 169 to 173; the message prints both colours as six hex digits.
     */
    private fun assertColour(expected: Int, actual: Int) = assertTrue(
        "expected #%06X, was #%06X".format(expected and 0xFFFFFF, actual and 0xFFFFFF),
        listOf(Color::red, Color::green, Color::blue).all { abs(it(expected) - it(actual)) <= 2 })

    /**
     * The last DialogFragment in the list is taken as the dialog opened most recently; requireView
     * throws if its view is not created yet, which is why the tests settle before calling this.
     */
    private fun dialogView() = editor.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().last().requireView()

    @Test
    fun editTextAndSave() {
        openEditor()
        // 300x200 scaled into the 600dp box, here the screen's 720px width; the view is the picture's size
        assertEquals(720 to 480, shown().width to shown().height)
        assertEquals(720 to 480, b.editableImageContainer.width to b.editableImageContainer.height)
        // (360, 240) is the centre of the 720x480 bitmap.
        assertColour(ORANGE, shown().getPixel(360, 240))
        AppDriver.screenshot(editor.window.decorView, "edit-1-image")

        b.radioText.performClick()
        // Lets the text dialog fragment be added and its view created before dialogView looks it
        // up.
        AppDriver.settle(300)
        dialogView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hello")
        dialogView().findViewById<View>(R.id.ib_done).performClick()
        AppDriver.settle(300)
        // The text view belongs to PhotoEditor's own layout, so it is looked up by the library's
        // id.
        val text = b.photoEditorView.findViewById<TextView>(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText)
        assertEquals("Hello", text.text.toString())

        // Long press on the text (PhotoEditor's edit gesture): the dialog opens pre-filled, Done changes it
        val root = text.parent.parent as View
        // All events share down time t; the up event's event time is read after the wait so it
        // lies 700 ms later.
        val (x, y, t) = Triple(root.width / 2f, root.height / 2f, SystemClock.uptimeMillis())
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding the finger down for 700 ms of looper time lets the long-press fire before the up
        // arrives.
        AppDriver.settle(700)
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        AppDriver.settle(300)
        val input = dialogView().findViewById<EditText>(R.id.add_text_edit_text)
        assertEquals("Hello", input.text.toString())
        AppDriver.screenshot(dialogView().rootView, "edit-2-text-dialog")
        input.setText("Hi there")
        dialogView().findViewById<View>(R.id.ib_done).performClick()
        AppDriver.settle(300)
        assertEquals("Hi there", text.text.toString())

        b.font2.performClick()
        // The font button applies to the text just added, so that text view's typeface must equal
        // the button's.
        assertEquals(b.font2.typeface, text.typeface)
        b.color3.performClick()
        assertEquals(ContextCompat.getColor(editor, R.color.textColor3), text.currentTextColor)
        AppDriver.settle(300)
        AppDriver.screenshot(editor.window.decorView, "edit-3-text-menu")

        // A save that can't write says so and keeps the screen; once the folder can be written, Save saves
        val blocker = AppDriver.blockSaveFolder()
        b.buttonSave.performClick()
        // Save only opens a dialog; its download button starts the write.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()
        assertEquals("Image not saved!", ShadowToast.getTextOfLatestToast())
        // After the failed write the editor is still showing, so the second Save below goes to the
        // same screen.
        assertFalse(editor.isFinishing)
        blocker.delete()
        b.buttonSave.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()
        // single() also checks that the failed attempt left no file behind.
        val saved = AppDriver.saveFolder().listFiles()!!.single()
        AppDriver.assertNamedBySaveTime(saved)
        val png = BitmapFactory.decodeFile(saved.path)
        // the picture without margins, with the text in its colour across the middle
        assertEquals(720 to 480, png.width to png.height)
        // A 720x480 file means no margins were saved; the pixel near the bottom-right corner, away
        // from the text, is still ORANGE.
        assertColour(ORANGE, png.getPixel(png.width - 2, png.height - 2))
        // Matched exactly, with no tolerance, somewhere along the middle row where the text was
        // placed.
        assertTrue((0 until 720).any { png.getPixel(it, 240) == text.currentTextColor })
        assertTrue(saved.name.endsWith(".png"))
        val notes = app.getSystemService(NotificationManager::class.java)
        // Exactly one notification after the one successful save.
        assertEquals(1, shadowOf(notes).allNotifications.size)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun filtersContrastAndOriginal() {
        openEditor()
        b.radioFilter.performClick()
        AppDriver.settle(100)
        AppDriver.screenshot(editor.window.decorView, "edit-4-filter-menu")
        // ORANGE = (240, 160, 80); its grey is 0.213 R + 0.715 G + 0.072 B = 171
        mapOf(
            b.greyBtn to Color.rgb(171, 171, 171),
            b.redGreenBtn to Color.rgb(240, 160, 0),
            b.redBlueBtn to Color.rgb(240, 0, 80),
            b.greenBlueBtn to Color.rgb(0, 160, 80),
            b.sepiaBtn to Color.rgb(171, 171, 137),
            b.binaryBtn to Color.WHITE,
            b.invertBtn to Color.rgb(84, 84, 84),
            b.filterOgBtn to ORANGE
        ).forEach { (button, colour) ->
            button.performClick()
            // Each filter is checked right after its click, and the original button last brings
            // back ORANGE. Invert's expected 84 is 255 - 171, the inverse of the grey value rather
            // than of ORANGE, and binary turns the grey 171 white.
            assertColour(colour, shown().getPixel(360, 240))
        }

        b.radioContrast.performClick()
        // the slider starts where the picture is: factor 1 = 100 of 200
        assertEquals(100f to 200f, b.seekbarContrast.progress to b.seekbarContrast.max)
        // Progress 50 of 200 with 100 as factor 1 gives factor 0.5, so each ORANGE channel halves:
        // (240, 160, 80) becomes (120, 80, 40). It is read through drawnPixel because the test
        // expects the change only in the drawn view.
        b.seekbarContrast.setProgress(50f)
        assertColour(Color.rgb(120, 80, 40), drawnPixel())
        b.filterOgBtn.performClick()
        // The original button also undoes the contrast, not only the filters.
        assertColour(ORANGE, drawnPixel())
    }

    @Test
    fun cropThenCancelledCrop() {
        openEditor()
        b.radioCrop.performClick()
        val crop = shadowOf(app).nextStartedActivity
        // The crop button starts uCrop's activity, popped here so its extras can be read.
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop is asked for with a 5:6 aspect ratio.
        assertEquals(5f to 6f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) to
                crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        // uCrop writes its result where it was told to
        val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Stands in for uCrop's work: a 500x600 blue picture overwrites the file behind the output
        // uri.
        picture("crop.png", Color.BLUE, 500, 600).copyTo(File(out.path!!), overwrite = true)
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        // The cropped picture is shown at its own 500x600, not scaled to the screen width as the
        // picked 300x200 was.
        assertEquals(500 to 600, shown().width to shown().height)
        assertColour(Color.BLUE, shown().getPixel(250, 300))

        // A cropped picture is what the filters work on
        b.radioFilter.performClick()
        b.invertBtn.performClick()
        // Blue (0, 0, 255) has grey 0.072 x 255 = 18, and inverting gives 255 - 18 = 237.
        assertColour(Color.rgb(237, 237, 237), shown().getPixel(250, 300))

        // Crop again and back out of uCrop: the picked picture returns, uCrop is not reopened
        b.radioCrop.performClick()
        val again = shadowOf(app).nextStartedActivity
        // A cancel carries no data intent, as when the user backs out of uCrop.
        shadowOf(editor).receiveResult(again, Activity.RESULT_CANCELED, null)
        AppDriver.settle(100)
        // Popping again finds nothing, so handling the cancel started no new crop.
        assertNull(shadowOf(app).nextStartedActivity)
        // ORANGE again: both the crop and the inversion applied to it are gone.
        assertColour(ORANGE, shown().getPixel(100, 100))
        // uCrop's error (an intent without output) is taken like a cancel
        b.radioCrop.performClick()
        // An error result with an empty intent, without an output uri, must leave the picked
        // picture as it was.
        shadowOf(editor).receiveResult(shadowOf(app).nextStartedActivity, UCrop.RESULT_ERROR, Intent())
        assertColour(ORANGE, shown().getPixel(100, 100))
    }

    @Test
    fun fontWithoutTextAndClose() {
        openEditor()
        b.radioText.performClick()
        AppDriver.settle(300)
        // Cancelling the dialog leaves no text on the picture for the font button to act on.
        dialogView().findViewById<View>(R.id.ib_cancel).performClick()
        b.font5.performClick()
        // With no text to change, a font tap only shows this toast.
        assertEquals("Select Text", ShadowToast.getTextOfLatestToast())
        b.buttonClose.performClick()
        assertTrue(editor.isFinishing)
        // Closing finishes the editor and back returns to the dashboard that opened it.
        assertTrue(AppDriver.back() is DashBoardActivity)
    }

    companion object {
        /**
         * Its three channels differ, so a swapped or dropped channel in any edit shows up in the
         * colour checks.
         */
        val ORANGE = Color.rgb(240, 160, 80)
    }
}
