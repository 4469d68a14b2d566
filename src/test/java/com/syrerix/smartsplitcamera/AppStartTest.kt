package com.syrerix.smartsplitcamera

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syrerix.smartsplitcamera.adclasses.AppOpenManager
import com.syrerix.smartsplitcamera.dashboard.DashBoardActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers

/** The compiled resource table against R.java, and the app-open ad on returns to the foreground. */
@RunWith(DeviceRunner::class)
class AppStartTest {
    /**
     * The application is shared by every test in the class, and its registered callbacks include
     * the AppOpenManager read below.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        AppDriver.closeAll()
    }

    @Test
    fun resourcesFoundByNameHaveTheIdsOfRJava() {
        val expected = mapOf(
            "layout/activity_dash_board" to R.layout.activity_dash_board, "string/app_name" to R.string.app_name,
            "drawable/ic_camera" to R.drawable.ic_camera, "attr/hint_text_color" to R.attr.hint_text_color,
            "style/Theme.ImageCapDemo" to R.style.Theme_ImageCapDemo, "anim/image_click_animation" to R.anim.image_click_animation)
        // Each name is looked up as "package:type/name", with null type and package, so a table
        // that disagrees with R.java fails the map comparison.
        val found = expected.keys.associateWith { app.resources.getIdentifier("${app.packageName}:$it", null, null) }
        assertEquals(expected, found)
    }

    /** The AppOpenManager that this run's application made (it registered itself for activity callbacks). */
    private fun appOpenManager() = ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks")
        .filterIsInstance<AppOpenManager>().single()

    /**
     * Reads the manager's private cache; null means no ad is held.
     */
    private fun cachedAd(manager: AppOpenManager) = ReflectionHelpers.getField<AppOpenAd?>(manager, "appOpenAd")

    @Test
    fun appOpenAdIsFetchedInTheForegroundAndShownOrReplacedOnALaterReturnButNotOverTheSplash() {
        val manager = appOpenManager()
        val screen = Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        // Gives the foreground fetch time to finish, so an ad is cached before the app goes to the
        // background.
        AppDriver.settle(200)
        val fetched = cachedAd(manager)
        assertNotNull(fetched)

        // Home, then back to the app: the process lifecycle stops after ~700 ms and starts again
        screen.pause().stop()
        // 1000 ms is longer than the ~700 ms stop delay, so the process lifecycle has really
        // stopped; going to the background alone must not use up the ad.
        AppDriver.settle(1000)
        assertSame(fetched, cachedAd(manager))
        screen.restart().resume()
        AppDriver.settle(200)
        // Shown and dismissed: replaced by a fresh one for the next return
        val refetched = cachedAd(manager)
        assertNotNull(refetched)
        // A different object shows the shown ad was dropped and a new one fetched, not shown
        // again.
        assertNotSame(fetched, refetched)

        // An ad that fails to show (expired, say) is dropped and replaced too, so a later return has one
        AdsStandIn.failShows = true
        screen.pause().stop()
        AppDriver.settle(1000)
        screen.restart().resume()
        AppDriver.settle(200)
        // Turned off before the assertions, so a failing check here leaves the shared flag off for
        // later tests.
        AdsStandIn.failShows = false
        val replaced = cachedAd(manager)
        assertNotNull(replaced)
        assertNotSame(refetched, replaced)

        // Backed out of the app, then started again from the launcher: the splash keeps the ad for later
        screen.pause().stop().destroy()
        AppDriver.settle(1000)
        AppDriver.launch()
        // The same object after a launch through the splash shows the splash neither showed nor
        // replaced it.
        assertSame(replaced, cachedAd(manager))
    }
}
