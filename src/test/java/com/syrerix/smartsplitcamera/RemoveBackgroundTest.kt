/*
 * Drives the remove-background screen from the dashboard and checks its output by drawing views
 * into bitmaps. open writes the test picture through the app's content provider, answers the
 * dashboard's ACTION_GET_CONTENT request with that uri and takes the screen it opens; view, click
 * and touch then act on that screen, touch by sending a finger as window-level MotionEvents.
 * Results come from shot plus pixel helpers: lightCount counts leftover light background, square
 * finds the dark square by its centroid and mean red, and onPicture maps picture coordinates into
 * a view. autoRemoveAt waits out the loading view, because the fill runs off the main thread.
 */
package com.syrerix.smartsplitcamera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.syrerix.smartsplitcamera.dashboard.DashBoardActivity
import com.syrerix.smartsplitcamera.dashboard.RemoveBackgroundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Remove background: the dashboard's remove-bg button, the picker answers with a 400x300 light
 * picture holding a dark square in its top-left quarter.
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemoveBackgroundTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Typed as Activity because the tests only look views up by id.
     */
    private lateinit var screen: Activity

    @After
    fun tearDown() {
        AppDriver.closeAll()
    }

    private fun open() {
        val picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(0xFFF0F0F0.toInt())
            // The dark square spans 60 to 160 on both axes, 100x100 inside the 200x150 top-left
            // quarter.
            Canvas(this).drawRect(60f, 60f, 160f, 160f, Paint().apply { color = 0xFF404040.toInt() })
        }
        // Written through the app's FileProvider (its root is fixed once per test process), as a picker's content uri.
        val uri = Uri.parse("content://${app.packageName}.provider/external_files/pick.png")
        // The picture is written through the content resolver to the provider uri, so the screen
        // reads the same bytes back through that uri.
        app.contentResolver.openOutputStream(uri)!!.use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val dashboard = AppDriver.start(Intent(app, DashBoardActivity::class.java))
        dashboard.findViewById<View>(R.id.button_remove_bg).performClick()
        // Pops the dashboard's pending request so it can be checked as ACTION_GET_CONTENT and then
        // answered.
        val pick = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The cast fails the test if the pick opened any other screen.
        screen = AppDriver.next() as RemoveBackgroundActivity
    }

    private fun view(id: Int): View = screen.findViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        // Each click is followed by 100 ms of looper time so posted updates land before the next
        // check.
        AppDriver.settle(100)
    }

    /** A finger through [points] (in [v]'s pixels), dispatched to the window as a device does. */
    private fun touch(v: View, vararg points: Pair<Float, Float>) {
        // The view's offset in the window turns the view-local points into window coordinates for
        // the decor view.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Events are 20 ms apart and all share the same down time, like one continuous
            // gesture.
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, at[0] + x, at[1] + y, 0))
        }
        AppDriver.settle(100)
    }

    /** The point at ([x], [y]) of a [w] x [h] picture shown fitted to the centre of [v]. */
    private fun onPicture(v: View, w: Int, h: Int, x: Int, y: Int): Pair<Float, Float> {
        val scale = minOf(v.width / w.toFloat(), v.height / h.toFloat())
        // Fit-centre mapping: e.g. a 400x300 picture in a 720x960 view gets scale min(1.8, 3.2) =
        // 1.8, fills 720x540 with a (960 - 540) / 2 = 210 top offset, so picture point (330, 150)
        // lands at (594, 480).
        return (v.width - w * scale) / 2 + x * scale to (v.height - h * scale) / 2 + y * scale
    }

    private fun shot(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    /**
     * Pixel positions are truncated from the float point.
     */
    private fun Bitmap.alphaAt(p: Pair<Float, Float>) = Color.alpha(getPixel(p.first.toInt(), p.second.toInt()))

    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    /**
     * Counts opaque pixels with red and blue above 200, i.e. what is left of the light background.
     */
    private fun Bitmap.lightCount() = pixels().count { Color.alpha(it) > 200 && Color.red(it) > 200 && Color.blue(it) > 200 }

    /** Where the dark square is ("top-left", ...) and its mean red level. */
    private fun square(b: Bitmap): Pair<String, Int> {
        // Sums position and red over opaque pixels with red and green under 100; an empty result
        // reports "none".
        var n = 0; var sx = 0L; var sy = 0L; var red = 0L
        b.pixels().forEachIndexed { i, p ->
            if (Color.alpha(p) > 200 && Color.red(p) < 100 && Color.green(p) < 100) { n++; sx += i % b.width; sy += i / b.width; red += Color.red(p) }
        }
        if (n == 0) return "none" to 0
        // The quadrant compares the centroid with half the bitmap: the square's centroid (110,
        // 110) in 400x300 is top-left; turned right into 300x400 it moves to (190, 110), and 190 >
        // 150 makes it top-right.
        return (if (sy / n < b.height / 2) "top" else "bottom") + (if (sx / n < b.width / 2) "-left" else "-right") to (red / n).toInt()
    }

    /** Auto remove: a tap, the loading view while the fill runs on its thread, then the result. */
    private fun autoRemoveAt(p: Pair<Float, Float>) {
        val modal = view(R.id.loadingModal)
        touch(view(R.id.drawView), p)
        // Polls up to 200 times, each sleeping 10 ms of real time for the worker thread and
        // running 50 ms of looper time for its result to post.
        repeat(200) { if (modal.visibility == View.VISIBLE) { Thread.sleep(10); AppDriver.settle(50) } }
        // Fails if the fill did not finish within the polling.
        assertEquals(View.GONE, modal.visibility)
    }

    private fun assertUndoRedo(undo: Boolean, redo: Boolean) {
        // Enabled state stands for whether an edit is there to undo or redo.
        assertEquals(undo, view(R.id.btn_undo).isEnabled)
        assertEquals(redo, view(R.id.btn_redo).isEnabled)
    }

    @Test
    fun removeBackgroundAndSave() {
        open()
        val image = view(R.id.image_container)
        val drawView = view(R.id.drawView)
        assertEquals("top-left", square(shot(image)).first)
        click(R.id.radio_rotate)
        click(R.id.btn_right_rotate)
        assertEquals("top-right", square(shot(image)).first)

        click(R.id.radio_eraser)
        assertEquals(View.VISIBLE, view(R.id.container_eraser).visibility)
        assertEquals(View.VISIBLE, view(R.id.brush_size_container).visibility)
        assertEquals(View.GONE, view(R.id.radio_group_option).visibility)
        // Manual removal is the active eraser tool when eraser mode opens.
        assertTrue(view(R.id.btn_manual_remove).isActivated)
        assertUndoRedo(undo = false, redo = false)
        AppDriver.screenshot(screen.window.decorView, "removebg-1-eraser")

        click(R.id.btn_auto_remove)
        // Auto mode hides the brush size, which only manual strokes use.
        assertEquals(View.GONE, view(R.id.brush_size_container).visibility)
        // After the earlier right turn the picture is 300x400, so the mapping uses those sizes;
        // (5, 5) lies in the light background.
        autoRemoveAt(onPicture(drawView, 300, 400, 5, 5))
        assertEquals(0, shot(drawView).lightCount())
        assertEquals("top-right", square(shot(drawView)).first)
        // The fill counts as one undoable edit.
        assertUndoRedo(undo = true, redo = false)
        AppDriver.screenshot(screen.window.decorView, "removebg-2-auto")

        // Zoom: the touches go to the gesture view; a double tap zooms in, another zooms back out.
        click(R.id.btn_zoom)
        val gestures = view(R.id.gesture_view) as GestureFrameLayout
        val middle = drawView.width / 2f to drawView.height / 2f
        // Each touch with one repeated point is a down and an up at the same spot, so two in a row
        // make a double tap.
        touch(drawView, middle, middle); touch(drawView, middle, middle)
        // One second lets the zoom animation finish before its level is read.
        AppDriver.settle(1000)
        assertTrue(gestures.controller.state.zoom > 1.5f)
        touch(drawView, middle, middle); touch(drawView, middle, middle)
        AppDriver.settle(1000)

        click(R.id.btn_erase_done)
        assertEquals(View.GONE, view(R.id.container_eraser).visibility)
        assertEquals(View.VISIBLE, view(R.id.radio_group_option).visibility)
        assertEquals(View.VISIBLE, image.visibility)
        val cutOut = shot(image)
        assertEquals(0, cutOut.lightCount())
        // The removed background is transparent in the image shown after Done.
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)))
        assertEquals("top-right", square(cutOut).first)

        click(R.id.radio_rotate)
        click(R.id.btn_right_rotate)
        // Another right turn takes the square from top-right to bottom-right, and the left turn
        // brings it back.
        assertEquals("bottom-right", square(shot(image)).first)
        click(R.id.btn_left_rotate)
        assertEquals("top-right", square(shot(image)).first)

        click(R.id.radio_color)
        click(R.id.color_1)
        AppDriver.screenshot(screen.window.decorView, "removebg-3-colour")

        click(R.id.radio_contrast)
        val contrast = view(R.id.seekbar_contrast)
        val before = square(shot(image)).second
        // A tap at a quarter of the slider's width; the assertion message calls it contrast 0.5.
        touch(contrast, contrast.width * 0.25f to contrast.height / 2f)
        // The square's mean red must drop below three quarters of its value before the tap, e.g.
        // from 64 to under 48.
        assertTrue("contrast 0.5 darkens the square: $before", square(shot(image)).second < before * 3 / 4)

        // A save that can't write says so and keeps the screen; once the folder can be written, Save saves
        val blocker = AppDriver.blockSaveFolder()
        click(R.id.button_save)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()
        assertEquals("Image not saved!", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        blocker.delete()
        click(R.id.button_save)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()
        AppDriver.settle(100)
        // Filtered to PNG files, and single() checks exactly one was written.
        val file = AppDriver.saveFolder().listFiles()!!.single { it.extension == "png" }
        AppDriver.assertNamedBySaveTime(file)
        val saved = BitmapFactory.decodeFile(file.path)
        // The saved file has the chosen colour, exactly colorAccent, where the background was
        // removed.
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), saved.getPixel(5, 5))
        assertEquals("top-right", square(saved).first)
        // The contrast change is kept in the saved file.
        assertTrue(square(saved).second < before * 3 / 4)
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eraserStrokeUndoRedo() {
        open()
        click(R.id.radio_eraser)
        val drawView = view(R.id.drawView)
        val brush = view(R.id.seekbar_eraser_brush)
        // A tap near the right end sets the brush close to its largest size.
        touch(brush, brush.width * 0.97f to brush.height / 2f)
        // No rotation in this test, so the picture keeps 400x300.
        fun at(x: Int, y: Int) = onPicture(drawView, 400, 300, x, y)

        // A vertical stroke along x = 330: down at y 20, one move at y 150, up at y 280.
        touch(drawView, at(330, 20), at(330, 150), at(330, 280))
        val stroked = shot(drawView)
        assertEquals(0, stroked.alphaAt(at(330, 150)))
        assertEquals(0, stroked.alphaAt(at(270, 150)))  // the big brush from the slider
        // 60 picture pixels left of the stroke is cleared but 130 pixels left is not, which bounds
        // the brush's reach.
        assertEquals(255, stroked.alphaAt(at(200, 150)))
        assertUndoRedo(undo = true, redo = false)

        click(R.id.btn_undo)
        assertEquals(255, shot(drawView).alphaAt(at(330, 150)))
        assertUndoRedo(undo = false, redo = true)
        click(R.id.btn_redo)
        assertEquals(0, shot(drawView).alphaAt(at(330, 150)))
        assertUndoRedo(undo = true, redo = false)

        // A new edit after an undo drops the redo step; undo steps back one edit at a time.
        click(R.id.btn_undo)
        // This new edit is made right after an undo, while a redo is still available.
        click(R.id.btn_auto_remove)
        autoRemoveAt(at(200, 280))
        assertEquals(0, shot(drawView).lightCount())
        // Unrotated, the square stays top-left after the fill.
        assertEquals("top-left", square(shot(drawView)).first)
        // The new edit dropped the redo step that the undo had left.
        assertUndoRedo(undo = true, redo = false)
        click(R.id.btn_undo)
        assertEquals(255, shot(drawView).alphaAt(at(330, 150)))
        // Undoing the fill restores the background, and the earlier stroke stays undone, so one
        // undo removes exactly one edit.
        assertEquals(255, shot(drawView).alphaAt(at(5, 5)))
        assertUndoRedo(undo = false, redo = true)
    }
}
