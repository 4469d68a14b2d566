/*
 * Keeps a first-launch flag and an ad counter in one private SharedPreferences file. init must run
 * first; before it, setters do nothing and getters return null.
 */
package com.syrerix.smartsplitcamera.tinyDB

import android.content.Context
import android.content.SharedPreferences

object AppPreferenceManger {

    private const val PREFERENCE_NAME = "AppInfoPreference"
    private var preference: SharedPreferences? = null

    private const val IS_APP_OPEN_FIRST_TIME = "isAppOpenFirstTime"

    private const val AD_COUNT = "ADCount"

    fun init(context: Context) {
        // Opens the file only once; later calls keep the first instance.
        if (preference == null) {
            preference = context.getSharedPreferences(
                PREFERENCE_NAME,
                Context.MODE_PRIVATE
            )
        }
    }

    fun setIsAppOpenFirstTime(value : Boolean){
        val editor = preference?.edit()
        editor?.putBoolean(IS_APP_OPEN_FIRST_TIME, value)
        editor?.apply()
    }

    fun getIsAppOpenFirstTime(): Boolean? {
        // Defaults to true when never written, so a fresh install reads as a first launch.
        return preference?.getBoolean(IS_APP_OPEN_FIRST_TIME , true)
    }

    fun setAdCount(value: Int) {
        val editor = preference?.edit()
        editor?.putInt(AD_COUNT, value)
        editor?.apply()
    }

    fun getAdCount(): Int? {
        // Reads 0 until setAdCount has stored a value.
        return preference?.getInt(AD_COUNT, 0)
    }
}
