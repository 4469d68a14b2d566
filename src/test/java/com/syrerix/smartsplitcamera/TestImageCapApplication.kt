package com.syrerix.smartsplitcamera

import android.Manifest
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * The application under Robolectric (picked by its name): grants the manifest's install-time
 * permissions as a device does, and drops the FirebaseApp that an earlier test left behind.
 */
class TestImageCapApplication : ImageCapApplication() {
    override fun onCreate() {
        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
        shadowOf(this).grantPermissions(*requested.filterNot { it in RUNTIME_PERMISSIONS }.toTypedArray())
        FirebaseApp.clearInstancesForTest()
        super.onCreate()
    }

    companion object {
        val RUNTIME_PERMISSIONS = setOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }
}
