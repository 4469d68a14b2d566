package com.syrerix.smartsplitcamera

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README: not part of the test run): launches the app from the launcher twice,
 * the second time as a later launch with the preferences kept, prints each screen it reaches and
 * writes its screenshot to target/screens.
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LauncherRun {
    @Test
    fun start() {
        // The later pass keeps the preferences the first pass left, so it shows a returning
        // launch.
        for (launch in listOf("first", "later")) {
            var screen = AppDriver.launch()
            var step = 1
            while (true) {
                println("$launch launch: ${screen.javaClass.simpleName}")
                AppDriver.screenshot(screen.window.decorView, "$launch-$step-${screen.javaClass.simpleName}")
                // A null means no further screen opened, which ends this launch's walk.
                screen = AppDriver.waitForNext() ?: break
                step++
            }
            // Closed before the next launch so its screens are not mixed into this one's.
            AppDriver.closeAll()
        }
    }
}
