/*
 * Drives the split camera end to end on a 360x640 dp screen with native graphics, so captured
 * cells and saved files hold real pixels that can be checked by colour. Each test opens the camera
 * through the dashboard's grid dialog and taps cells in order, so each cell runs its countdown and
 * capture. The last capture opens Image Adjust, which the test then checks. Pixel checks go
 * through quarters, which samples the cells of a bitmap and names each one's colour with colour;
 * waits go through until, which polls with AppDriver.settle.
 */
package com.syrerix.smartsplitcamera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.chrisbanes.photoview.PhotoView
import com.syrerix.smartsplitcamera.dashboard.CameraGridActivity
import com.syrerix.smartsplitcamera.dashboard.DashBoardActivity
import com.syrerix.smartsplitcamera.dashboard.ImageAdjustActivity
import com.syrerix.smartsplitcamera.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The split camera: from the dashboard's camera button and grid dialog, cell by cell
 * capture of the camera stand-in's test card (red, green / blue, yellow quarters), then Image Adjust.
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraGridTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Granted up front so the camera button leads straight to the grid dialog instead of a
        // permission request; the denied path is exercised in DashboardTest.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        AppDriver.closeAll()
    }

    /** The dashboard's camera button, the grid dialog with [radio] chosen, Open. */
    private fun openCamera(radio: Int): Activity {
        val dashboard = AppDriver.start(Intent(app, DashBoardActivity::class.java))
        dashboard.findViewById<View>(R.id.camera_button).performClick()
        // The latest dialog is the grid choice that the camera button just opened; the cast on the
        // returned screen fails unless Open started CameraGridActivity.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(radio).performClick()
        dialog.findViewById<View>(R.id.next).performClick()
        return AppDriver.next() as CameraGridActivity
    }

    private fun until(what: String, condition: () -> Boolean) {
        // Up to 100 tries with 100 ms settled between them gives a condition about 10 s of
        // simulated time; the final assertTrue checks once more and fails with what as its
        // message.
        repeat(100) { if (condition()) return; AppDriver.settle(100) }
        assertTrue(what, condition())
    }

    /** Taps a cell and runs its countdown through to the capture shown in the cell. */
    private fun capture(camera: Activity, cell: Int, counter: Int) {
        camera.findViewById<View>(cell).performClick()
        val count = camera.findViewById<TextView>(counter)
        assertEquals(View.VISIBLE, count.visibility)
        // The countdown reads 3 straight after the tap, before any time is settled, so the tap
        // itself must start it.
        assertEquals("3", count.text.toString())
        // The last cell of a grid finishes the camera and moves on to Image Adjust, so finishing
        // also counts as done.
        until("captured into the cell") { camera.isFinishing || image(camera, cell) != null }
        assertFalse(count.visibility == View.VISIBLE)
    }

    /**
     * Null when the view is not an ImageView, has no drawable, or holds a non-bitmap drawable,
     * which is how an empty cell reads.
     */
    private fun image(screen: Activity, id: Int) =
        ((screen.findViewById<View>(id) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap

    private fun colour(pixel: Int): String {
        val (r, g, b) = Triple(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
        // Coarse channel bands absorb JPEG noise: (230, 30, 20) is red and (240, 220, 40) is
        // yellow, while mid grey (128, 128, 128) falls through to other(128,128,128), so a failed
        // assertion shows the channels.
        return when {
            r > 180 && g > 180 && b < 120 -> "yellow"
            r > 180 && g < 120 && b < 120 -> "red"
            g > 120 && r < 120 && b < 120 -> "green"
            // Only red is bounded here, so cyan (0, 255, 255) also reads as blue.
            b > 180 && r < 120 -> "blue"
            else -> "other($r,$g,$b)"
        }
    }

    /** The colours of a bitmap's four quarters, each read near its four corners (all alike or "mixed"). */
    private fun quarters(bitmap: Bitmap, rows: Int = 2, cols: Int = 2): List<String> =
        (0 until rows).flatMap { row ->
            (0 until cols).map { col ->
                val w = bitmap.width / cols; val h = bitmap.height / rows
                // Each cell is width/cols by height/rows and is sampled at 10% and 90% of its
                // size, clear of the seams. For a 200x240 bitmap in 2x2, the top-left cell is read
                // at (10,12), (10,108), (90,12) and (90,108). With 1,1 the whole bitmap is one
                // cell, and with 1,2 it splits into left and right.
                listOf(0.1, 0.9).flatMap { fx -> listOf(0.1, 0.9).map { fy ->
                    colour(bitmap.getPixel(col * w + (w * fx).toInt(), row * h + (h * fy).toInt())) } }
                    .distinct().singleOrNull() ?: "mixed"
            }
        }

    private fun waitForPieces(adjust: Activity, id: Int) = until("pieces shown") { image(adjust, id) != null }

    @Test
    fun gridFourCapturesEachQuarterInTurnThenAdjustSavesTheComposedGrid() {
        val camera = openCamera(R.id.radio_grid_four)
        AppDriver.settle(300)
        val screen = BitmapFactory.decodeFile(AppDriver.screenshot(camera.window.decorView, "camera-grid4-before").path)
        // A quarter of the way in lies in the top-left quadrant, red on the test card, so the live
        // frame must show through the still empty cells.
        assertEquals("the preview shows through the cells", "red", colour(screen.getPixel(screen.width / 4, screen.height / 4)))
        // A cell tapped out of turn must start no countdown; its counter stays GONE.
        camera.findViewById<View>(R.id.capture_four_top_right).performClick()
        assertEquals(View.GONE, camera.findViewById<View>(R.id.tv_counter_2).visibility)

        val cells = listOf(R.id.capture_four_top_left, R.id.capture_four_top_right,
            R.id.capture_four_bottom_left, R.id.capture_four_bottom_right)
        val counters = listOf(R.id.tv_counter_1, R.id.tv_counter_2, R.id.tv_counter_3, R.id.tv_counter_4)
        val expected = listOf("red", "green", "blue", "yellow")
        // Only three cells are checked here, because the fourth capture finishes the camera; its
        // quarter is checked in the saved file.
        for (i in 0..2) {
            capture(camera, cells[i], counters[i])
            assertEquals(expected[i], quarters(image(camera, cells[i])!!, 1, 1).single())
        }
        AppDriver.screenshot(camera.window.decorView, "camera-grid4-three-taken")
        capture(camera, cells[3], counters[3])
        assertTrue(camera.isFinishing)

        val adjust = AppDriver.next() as ImageAdjustActivity
        // Image Adjust gets the capture as a file path extra, and that file must already exist
        // when the screen opens.
        assertTrue(File(adjust.intent.getStringExtra(Constants.DATA_FILE_PATH)!!).exists())
        waitForPieces(adjust, R.id.zoom_touch_bottom_right)
        AppDriver.screenshot(adjust.window.decorView, "adjust-grid4")
        val topLeft = adjust.findViewById<ImageView>(R.id.zoom_touch_top_left)
        // Matrix(...) copies the laid-out matrix, so rescaling the piece cannot change the
        // reference that Reset is compared with.
        val laidOut = Matrix(topLeft.imageMatrix)
        (topLeft as PhotoView).setScale(1f, 0f, 0f, false)
        adjust.findViewById<View>(R.id.reset_button).performClick()
        until("reset lays the pieces out again") { topLeft.imageMatrix == laidOut }

        // A save that can't write says so and keeps the screen; once the folder can be written, Save saves
        val blocker = AppDriver.blockSaveFolder()
        adjust.findViewById<View>(R.id.save_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_button).performClick()
        // A save that cannot write reports it with a toast and leaves Image Adjust open for
        // another try.
        assertEquals("Image not saved!", ShadowToast.getTextOfLatestToast())
        assertFalse(adjust.isFinishing)
        blocker.delete()
        adjust.findViewById<View>(R.id.save_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        AppDriver.settle(100)
        AppDriver.screenshot(dialog.window!!.decorView, "adjust-save-dialog")
        dialog.findViewById<View>(R.id.download_button).performClick()
        AppDriver.settle(200)

        // single() fails if the blocked attempt left a file behind or if the second save wrote
        // none.
        val saved = AppDriver.saveFolder().listFiles()!!.single()
        AppDriver.assertNamedBySaveTime(saved)
        // The saved grid puts the four captures back in place: red, green / blue, yellow.
        assertEquals(expected, quarters(BitmapFactory.decodeFile(saved.path)))
        assertFalse(Constants.ORIGINAL_FOLDER_PATH.exists())
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        // Saving posts exactly one notification, and its tap opens the dashboard.
        assertEquals(DashBoardActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(adjust.isFinishing)
    }

    @Test
    fun gridTwoRetakeClearsTheHalvesAndStartsAgainAtTheTop() {
        val camera = openCamera(R.id.radio_grid_two)
        capture(camera, R.id.capture_two_top, R.id.two_tv_counter_1)
        // The top cell of grid two holds the top half of the frame, read left and right as red and
        // green.
        assertEquals(listOf("red", "green"), quarters(image(camera, R.id.capture_two_top)!!, 1, 2))

        camera.findViewById<View>(R.id.button_retake).performClick()
        assertNull(image(camera, R.id.capture_two_top))
        // After Retake the order starts again, so the bottom cell still cannot be taken before the
        // top one.
        camera.findViewById<View>(R.id.capture_two_bottom).performClick()
        assertEquals(View.GONE, camera.findViewById<View>(R.id.two_tv_counter_2).visibility)

        capture(camera, R.id.capture_two_top, R.id.two_tv_counter_1)
        capture(camera, R.id.capture_two_bottom, R.id.two_tv_counter_2)

        val adjust = AppDriver.next() as ImageAdjustActivity
        waitForPieces(adjust, R.id.zoom_touch_bottom)
        assertEquals(View.VISIBLE, adjust.findViewById<View>(R.id.grid_two_main).visibility)
        AppDriver.screenshot(adjust.window.decorView, "adjust-grid2")
        adjust.findViewById<View>(R.id.close_button).performClick()
        assertTrue(adjust.isFinishing)
    }

    @Test
    fun gridOneTakesTheWholeFrame() {
        val camera = openCamera(R.id.radio_grid_one)
        capture(camera, R.id.no_grid_container, R.id.tv_counter)

        val adjust = AppDriver.waitForNext() as ImageAdjustActivity
        waitForPieces(adjust, R.id.single_grid_image)
        // A grid-one piece is the whole frame, so all four quarters of the test card appear in it.
        assertEquals(listOf("red", "green", "blue", "yellow"), quarters(image(adjust, R.id.single_grid_image)!!))
        AppDriver.screenshot(adjust.window.decorView, "adjust-grid1")
    }

    @Test
    fun gridFourOnAFrameTurnedBy90ShowsEachQuarterUpright() {
        // As a phone's camera gives it: landscape pixels and the EXIF tag that turns them upright.
        val frame = File(app.cacheDir, "turned.jpg")
        val landscape = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        Canvas(landscape).apply {
            // i % 2 picks the column and i / 2 the row, so i = 2 draws red over (0, 240)-(320,
            // 480): green and yellow on top, red and blue below.
            listOf(Color.GREEN, Color.YELLOW, Color.RED, Color.BLUE).forEachIndexed { i, c ->
                drawRect(i % 2 * 320f, i / 2 * 240f, i % 2 * 320f + 320, i / 2 * 240f + 240, Paint().apply { color = c })
            }
        }
        frame.outputStream().use { landscape.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // EXIF orientation 6 means rotate 90 degrees clockwise: red moves from bottom left to top
        // left, green from top left to top right, blue from bottom right to bottom left, giving
        // the usual card upright.
        ExifInterface(frame.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        // Captures read this file while the property is set; finally clears it so later tests get
        // the default card.
        System.setProperty("stub.camera.frame", frame.path)
        try {
            val camera = openCamera(R.id.radio_grid_four)
            val cells = listOf(R.id.capture_four_top_left, R.id.capture_four_top_right, R.id.capture_four_bottom_left)
            val counters = listOf(R.id.tv_counter_1, R.id.tv_counter_2, R.id.tv_counter_3)
            for (i in 0..2) capture(camera, cells[i], counters[i])
            // Uncorrected landscape pixels would put green in the top-left cell, so red there
            // shows the EXIF turn was applied.
            assertEquals(listOf("red", "green", "blue"), cells.map { quarters(image(camera, it)!!, 1, 1).single() })
        } finally {
            System.clearProperty("stub.camera.frame")
        }
    }

    @Test
    fun flashTogglesItsIconAndCloseLeaves() {
        val camera = openCamera(R.id.radio_grid_four)
        val flash = camera.findViewById<ImageView>(R.id.button_flash)
        flash.performClick()
        // The icon is identified by the resource it was created from: on after the first tap, off
        // after the second.
        assertEquals(R.drawable.ic_flash, shadowOf(flash.drawable).createdFromResId)
        flash.performClick()
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.drawable).createdFromResId)
        camera.findViewById<View>(R.id.close_camera).performClick()
        assertTrue(camera.isFinishing)
    }
}
