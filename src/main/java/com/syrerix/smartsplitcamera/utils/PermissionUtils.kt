/*
 * Checks and requests runtime permissions. One call reports whether every permission in a list is
 * granted. The other asks the system only for those still missing, tagged with a request code that
 * comes back to the activity's permission result callback.
 */
package com.syrerix.smartsplitcamera.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionUtils {


    /**
     * Returns false at the first permission not granted and true only when all are granted; an
     * empty array gives true.
     */
    fun arePermissionEnable(context: Context, PERMISSIONS : Array<String>): Boolean {
        for (singlePermission in PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(context, singlePermission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun requestMultiplePermissions(activity: Activity, PERMISSIONS : Array<String>,permissionCode: Int) {
        // Filters out permissions already granted, so the system dialog shows only the missing
        // ones.
        val permissionsNeeded: MutableList<String> = ArrayList()
        for (singlePermission in PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, singlePermission)
                != PackageManager.PERMISSION_GRANTED
            )
                permissionsNeeded.add(singlePermission)
        }

        // The outcome arrives asynchronously in the activity's callback with permissionCode, not
        // as a return value.
        ActivityCompat.requestPermissions(activity, permissionsNeeded.toTypedArray(), permissionCode)
    }

}
