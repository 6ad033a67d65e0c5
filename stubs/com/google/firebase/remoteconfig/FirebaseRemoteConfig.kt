// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves. No network: a fetch reads the template kept on this machine (see ConfigFetchHandler),
// and the app reads the values it has activated. FirebaseApp and Tasks are the served ones.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class FirebaseRemoteConfig private constructor(private val fetchHandler: ConfigFetchHandler) {
    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
    private var activated: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Fetches (at most once per minimum fetch interval; in between the last fetch stands) and
     * activates what was fetched. True when that changed the activated values.
     */
    fun fetchAndActivate(): Task<Boolean> = try {
        val fetched = fetchHandler.fetch(settings.minimumFetchIntervalInSeconds)
        val changed = synchronized(this) {
            (fetched != activated).also { if (it) activated = fetched }
        }
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Every activated value, by key. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(this) { activated }.mapValues { (_, value) -> FirebaseRemoteConfigValue(value) }

    internal companion object {
        private val instances = mutableMapOf<String, FirebaseRemoteConfig>()

        /** One instance for each FirebaseApp. */
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app.name) {
                FirebaseRemoteConfig(ConfigFetchHandler(app.applicationContext, app.name))
            }
        }
    }
}
