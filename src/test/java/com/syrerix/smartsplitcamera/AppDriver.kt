package com.syrerix.smartsplitcamera

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import kotlin.math.abs

/** Drives the app as a user and the system would: launcher start, screen changes, waiting. */
object AppDriver {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Runs the main looper through [millis] of time, letting background work hand back its results. */
    fun settle(millis: Long = 1000) {
        // Time moves in 50 ms steps: 1000 ms is 20 steps, and anything under 50 ms only idles. The
        // 2 ms real sleep lets background threads finish and post their results.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
        }
        // Runs whatever is due now, including tasks posted during the last step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, as the launcher does. */
    fun launch(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** Creates, starts and resumes the activity an intent names; the screen before it goes to the background. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // The previous screen is paused and stopped. It is destroyed only when it finished itself.
        controllers.lastOrNull()?.let { previous ->
            if (!previous.get().isDestroyed) {
                previous.pause().stop()
                if (previous.get().isFinishing) previous.destroy()
            }
        }
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        settle(100)
        return controller.get()
    }

    /** Opens the screen that the app asked for last, or returns null when it asked for none. */
    fun next(): Activity? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = shadowOf(app).nextStartedActivity ?: return null
        // nextStartedActivity also removes the intent from the queue. Intents with no component,
        // such as choosers or ACTION_VIEW, are used up and open nothing.
        return if (intent.component == null) null else start(intent)
    }

    /** Settles for up to [millis] until the app opens another screen, then opens it. */
    fun waitForNext(millis: Long = 5000): Activity? {
        // The default 5000 ms makes 50 checks, each 100 ms apart.
        repeat((millis / 100).toInt()) {
            next()?.let { return it }
            settle(100)
        }
        return next()
    }

    /** Closes the current screen and brings back the one below it that is still open, as Back does. */
    fun back(): Activity? {
        controllers.removeLastOrNull()?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Screens that finished while in the background are dropped, so Back lands on one that is
        // still open.
        controllers.removeAll { it.get().isDestroyed }
        val previous = controllers.lastOrNull() ?: return null
        previous.restart().resume()
        settle(100)
        return previous.get()
    }

    /** Adds an app with a launcher activity, so the package manager finds it and its launch intent. */
    fun install(packageName: String) {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        // applicationInfo has to be set for the package manager to list the package.
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The folder DCIM/<app_name> that the app saves its pictures into. */
    fun saveFolder() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.app_name))

    /** Puts a plain file where the save folder goes, so that a save can't write; deleting it lets saves work again. */
    fun blockSaveFolder(): File = saveFolder().apply { deleteRecursively(); writeText("") }

    /** A saved picture is named Img_ and the date and 24-hour time of its save, to the second. */
    fun assertNamedBySaveTime(saved: File) {
        // Names have the form Img_yyyyMMddHHmmss.png. Non-lenient parsing rejects impossible
        // fields such as month 13, and the save must be within 60 s of now.
        val format = SimpleDateFormat("yyyyMMddHHmmss").apply { isLenient = false }
        val at = format.parse(saved.name.removePrefix("Img_").removeSuffix(".png"))!!.time
        assertTrue(saved.name, abs(System.currentTimeMillis() - at) < 60_000)
    }

    /** Forgets every screen, so that a later launch starts from nothing. */
    fun closeAll() {
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        controllers.clear()
        settle(800)
    }

    /** Draws a view (a screen's decor view or a dialog's) into a PNG under target/screens. */
    fun screenshot(view: View, name: String): File {
        // Each size is raised to at least 1, because createBitmap rejects 0 and a view that was
        // never laid out has 0 width and height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
