package com.syrerix.smartsplitcamera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.FirebaseApp
import com.syrerix.smartsplitcamera.adclasses.AdmobInterstitialHelper
import com.syrerix.smartsplitcamera.dashboard.CameraGridActivity
import com.syrerix.smartsplitcamera.dashboard.ImageAdjustActivity
import com.syrerix.smartsplitcamera.dashboard.PreviewAndShareActivity
import com.syrerix.smartsplitcamera.dashboard.RemoveBackgroundActivity
import com.syrerix.smartsplitcamera.dashboard.SplashScreenActivity
import com.syrerix.smartsplitcamera.tinyDB.AppPreferenceManger
import com.syrerix.smartsplitcamera.utils.Constants
import com.syrerix.smartsplitcamera.utils.Utils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The application under Robolectric (picked by its name): grants the manifest's install-time
 * permissions as a device does, and starts each test as a new process would: without the FirebaseApp,
 * the preferences, the ads and the pictures that an earlier test left in the app's static state.
 */
class TestImageCapApplication : ImageCapApplication() {
    /**
     * One external storage root for the whole run, emptied for each test, with DCIM/Pictures under it as
     * on a device. Set before the providers start: FileProvider keeps the root it saw first (static cache).
     */
    override fun attachBaseContext(base: Context) {
        // Emptied for each new application, so no picture an earlier test saved is found; mkdirs
        // then makes the root again.
        STORAGE.deleteRecursively()
        STORAGE.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath())
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        // requestedPermissions is null when the manifest asks for none, hence orEmpty.
        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
        // Install-time permissions are granted as on install; the runtime ones stay denied, as on
        // a fresh install before any prompt is answered.
        shadowOf(this).grantPermissions(*requested.filterNot { it in RUNTIME_PERMISSIONS }.toTypedArray())
        // Each test gets a new application, but Firebase keeps its instances in static state; they
        // are cleared so initialisation runs again.
        FirebaseApp.clearInstancesForTest()
        // These statics live as long as the JVM, so without this each test's application would
        // inherit the values the one before left.
        Utils.isEnableAds = false; Utils.setCountPosition = -1
        Utils.isShare = false; Utils.isMoreApp = false; Utils.isPrivacy = false; Utils.isSave = false
        SplashScreenActivity.interstitialAd = null; SplashScreenActivity.appOpenAd = null; AdmobInterstitialHelper.ad = null
        AdmobInterstitialHelper.currentScreen = null
        AdsStandIn.failLoads = false; AdsStandIn.failShows = false
        // Reached by field name through reflection, so a rename of that field fails only when a
        // test runs.
        ReflectionHelpers.setStaticField(AppPreferenceManger::class.java, "preference", null)
        CameraGridActivity.interstitialAd = null; ImageAdjustActivity.interstitialAd = null
        PreviewAndShareActivity.interstitialAd = null; RemoveBackgroundActivity.interstitialAd = null
        Constants.TOP_LEFT_FILE = null; Constants.TOP_RIGHT_FILE = null; Constants.BOTTOM_LEFT_FILE = null
        Constants.BOTTOM_RIGHT_FILE = null; Constants.TOP_FILE_NAME = null; Constants.BOTTOM_FILE_NAME = null
        Constants.SINGLE_FILE_NAME = null; Constants.REMOVE_BG_IMAGE = null
        // A device starts each process with a fresh ProcessLifecycleOwner; here it is one per JVM: drop the
        // observers (AppOpenManager) of earlier tests' applications, which fail or act on their old activities
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The keys are copied into a list first, so the observer map is not changed while it is
        // walked.
        ReflectionHelpers.getField<Iterable<Map.Entry<LifecycleObserver, Any>>>(registry, "mObserverMap")
            .map { it.key }.forEach(registry::removeObserver)
        // Last, so the app's own setup starts from the reset state and adds its observers after
        // the old ones are gone.
        super.onCreate()
    }

    companion object {
        /**
         * Relative to the working directory of the test run.
         */
        private val STORAGE = File("target/external-storage").absoluteFile

        /**
         * Left ungranted by onCreate.
         */
        val RUNTIME_PERMISSIONS = setOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }
}
