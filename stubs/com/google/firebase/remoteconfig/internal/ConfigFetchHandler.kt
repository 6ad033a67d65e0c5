// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves. There is no Remote Config server: the template is the shared preferences file
// "frc_template_<app name>" on this machine, its entries (key -> value) being the parameters.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock

class ConfigFetchHandler internal constructor(context: Context, appName: String) {
    private val template: SharedPreferences =
        context.getSharedPreferences("frc_template_$appName", Context.MODE_PRIVATE)
    private var lastFetch: Map<String, String>? = null
    private var lastFetchTime = 0L

    /**
     * The template's parameters. A fetch less than [minimumFetchIntervalInSeconds] after the last
     * one gets the last one's answer.
     */
    @Synchronized
    internal fun fetch(minimumFetchIntervalInSeconds: Long): Map<String, String> {
        val now = SystemClock.elapsedRealtime()
        val cached = lastFetch
        if (cached != null && now - lastFetchTime < minimumFetchIntervalInSeconds * 1000) return cached
        return template.all.mapValues { (_, value) -> value.toString() }.also {
            lastFetch = it
            lastFetchTime = now
        }
    }

    companion object {
        /** Twelve hours. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: Long = 12 * 60 * 60
    }
}
