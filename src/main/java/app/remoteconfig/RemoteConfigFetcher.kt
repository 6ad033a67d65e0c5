/*
 * Copies Firebase Remote Config values into the user configuration store for a given list of
 * feature flags. prepare fetches only until one fetch has succeeded, while release always fetches
 * again. Both run one routine that retries the fetch, copies matching Boolean, Long or String
 * values, then reports the outcome to tracking and the logger.
 */
package app.remoteconfig

import androidx.biometric.n0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.flags.FeatureFlag
import app.logging2.LogTag
import app.logging2.Logger2
import retry.RetryRequest
import retry.retryWithDelay
import app.sync.Refreshable
import tracking.trackFetch
import com.lanbetor.data.userConfiguration.repository.UserConfiguration as ConfigStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.tasks.await

class RemoteConfigFetcher(
    private val userConfiguration: ConfigStore,
    private val logger: Logger2,
    private val firebaseConfigurationFields: List<FeatureFlag<*>>,
    private val remoteConfig: FirebaseRemoteConfig
) : Refreshable {

    /**
     * Set only after a successful fetch; a failed fetch leaves it false, so the next prepare tries
     * again.
     */
    private val fetched = AtomicBoolean(false)

    override suspend fun prepare() {
        if (!fetched.get()) {
            applyRemoteConfig()
        }
    }

    override suspend fun release() {
        applyRemoteConfig()
    }

    /**
     * Fetches remote Configuration.
     */
    private suspend fun applyRemoteConfig() {
        logger.logDebug(
            message = n0_2.m(
                LogTag.AppStartupTag,
                "Fetching Firebase configuration"
            )
        )

        val delay = 1000L
        // The block returns RetryRequest when the activation result is null, asking for another
        // attempt. Success means retryWithDelay returned non-null; it is called with times = 5 and
        // a 1000 ms initial delay.
        val success: Boolean = retryWithDelay(times = 5, initialDelay = delay) {
            val result = remoteConfig.fetchAndActivate().await()
            if (result != null) Unit else RetryRequest
        } != null

        if (success) {
            fetched.set(true)
        }

        // Read even when the fetch failed, so whatever values remoteConfig already holds are still
        // copied.
        val remoteConfigMap = remoteConfig.all

        val iterator = remoteConfigMap.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()

            try {
                val flag = firebaseConfigurationFields.firstOrNull { flag -> flag.key == key }
                if (flag != null) {
                    // The runtime type of the flag's current value picks the getter: a Long flag
                    // with remote value "10" stores 10L, while a flag of any other type stores
                    // nothing.
                    val part: Any? = when (flag.value) {
                        is Boolean -> value.asBoolean()
                        is Long -> value.asLong()
                        is String -> value.asString()
                        else -> null
                    }
                    part?.let { userConfiguration.values[flag] = it }
                }
            } catch (e: Exception) {
                logger.logVerbose(
                    n0_2.m(
                        LogTag.UserConfiguration,
                        "Wrong type cast for: $key"
                    )
                )
            }
        }

        // Entries are joined as "key:value" with ", ", e.g. "a:1, b:true"; the returned data is
        // attached to whichever log follows.
        val data = trackFetch("firebase",
            "fetchFirebaseConfiguration",
            remoteConfigMap.entries.joinToString(", ") { (key, value) ->
                "${key}:${value.asString()}"
            },
            success
        )

        if (success) {
            logger.logDebug(
                message = n0_2.m(
                    LogTag.UserConfiguration,
                    "Firebase Configuration Successfully fetched"
                ),
                specs = *data.toTypedArray(),
            )
        } else {
            logger.logVerbose(
                message = n0_2.m(
                    LogTag.UserConfiguration,
                    "Firebase Configuration Fetch Failed, defaults loaded"
                ),
                specs = *data.toTypedArray()
            )
        }

    }

}
