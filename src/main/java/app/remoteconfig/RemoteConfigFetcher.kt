package app.remoteconfig

import android.util.Log
import androidx.biometric.k_2
import androidx.fragment.app.d1_2
import app.logging2.LogFormatter
import com.google.firebase.remoteconfig.internal.a_2
import configclient.ConfigValue
import configclient.RemoteConfig
import configinternal.ConfigFetchTask
import configinternal.ConfigGetHandler
import configinternal.ConfigValueWrapper
import app.flags.FeatureFlag
import app.logging2.LogTag
import app.logging2.Logger2
import org.json.JSONException
import retry.RetryResult
import retry.retryWithDelay
import app.sync.Refreshable
import tracking.trackFetch
import userconfig.ConfigStore
import java.util.concurrent.atomic.AtomicBoolean

class RemoteConfigFetcher(
    private val userConfiguration: ConfigStore,
    private val logger: Logger2,
    private val firebaseConfigurationFields: List<FeatureFlag<*>>,
    private val remoteConfig: RemoteConfig
) : Refreshable {

    /**
     * Set only after a fetch succeeds, so prepare keeps trying on later calls until one attempt
     * works.
     */
    private val fetched = AtomicBoolean(false)

    override suspend fun prepare() {
        if (!fetched.get()) {
            applyRemoteConfig()
        }
    }

    /**
     * Unlike prepare, this refetches on every call, whatever earlier calls returned.
     */
    override suspend fun release() {
        applyRemoteConfig()
    }

    /**
     * Fetches remote Configuration.
     */
    private suspend fun applyRemoteConfig() {
        logger.logDebug(
            message = LogFormatter.format(
                LogTag.AppStartup,
                "Fetching Firebase configuration"
            )
        )

        val delay = 1000L
        // Up to 5 attempts, 1000 ms apart; success is true only when retryWithDelay returns a
        // non-null result.
        val success: Boolean = retryWithDelay(times = 5, delayMillis = delay) {
            val fetchHandler = remoteConfig.fetchHandler
            val minimumFetchInterval = fetchHandler.g.a.getLong(
                "minimum_fetch_interval_in_seconds",
                a_2.i
            )
            val result = fetchHandler.e.b()
                .h(fetchHandler.c, ConfigFetchTask(fetchHandler, minimumFetchInterval))
                .p(d1_2())
                .o(remoteConfig.executor, k_2(remoteConfig))
                .i()
            if (result != null) RetryResult.Success else Unit
        } != null

        if (success) {
            fetched.set(true)
        }

        // Values are read and applied even when every attempt failed, so flags then take whatever
        // activated or default values are already held.
        val getHandler = remoteConfig.getHandler
        // Union of activated and default keys; the set keeps one entry for a key present in both.
        val keys = HashSet<String>()
        keys.addAll(ConfigGetHandler.getKeys(getHandler.activatedConfigs))
        keys.addAll(ConfigGetHandler.getKeys(getHandler.defaultConfigs))
        val remoteConfigMap = HashMap<String, ConfigValue>()
        for (key in keys) {
            val activatedValue: String? = ConfigGetHandler.getContainer(getHandler.activatedConfigs)?.let { container ->
                try {
                    container.configs.getString(key)
                } catch (e: JSONException) {
                    null
                }
            }
            // Activated values take precedence over defaults
            val configValue: ConfigValue = if (activatedValue != null) {
                val container = ConfigGetHandler.getContainer(getHandler.activatedConfigs)
                if (container != null) {
                    // Each key read from activated configs queues one task per listener on the
                    // handler's executor; the lock keeps the listener list from changing while
                    // tasks are queued.
                    synchronized(getHandler.listeners) {
                        for (listener in getHandler.listeners) {
                            getHandler.executor.execute { listener.accept(key, container) }
                        }
                    }
                }
                ConfigValueWrapper(activatedValue, 2)
            } else {
                val defaultValue: String? = ConfigGetHandler.getContainer(getHandler.defaultConfigs)?.let { container ->
                    try {
                        container.configs.getString(key)
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (defaultValue != null) {
                    ConfigValueWrapper(defaultValue, 1)
                } else {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "No value of type '%s' exists for parameter key '%s'.",
                            "FirebaseRemoteConfigValue",
                            key
                        )
                    )
                    // A key missing from both sources still enters the map with an empty string,
                    // so it is tracked and offered to flag conversion below.
                    ConfigValueWrapper("", 0)
                }
            }
            remoteConfigMap[key] = configValue
        }

        val iterator = remoteConfigMap.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()

            try {
                // Only keys matching a declared flag are applied; the type of the flag's default
                // value picks the conversion, and flags of any other type are left unchanged.
                val flag = firebaseConfigurationFields.firstOrNull { flag -> flag.key == key }
                if (flag != null) {
                    val part: Any? = when (flag.defaultValue) {
                        is Boolean -> value.asBoolean()
                        is Long -> value.asLong()
                        is String -> value.asString()
                        else -> null
                    }
                    part?.let { userConfiguration.values[flag] = it }
                }
            } catch (e: Exception) {
                logger.logVerbose(
                    LogFormatter.format(
                        LogTag.UserConfiguration,
                        "Wrong type cast for: $key"
                    )
                )
            }
        }

        // Every key, including unmatched and empty ones, is tracked as "key:value" pairs joined by
        // ", ", e.g. "a:1, b:true".
        val data = trackFetch("firebase",
            "fetchFirebaseConfiguration",
            remoteConfigMap.entries.joinToString(", ") { (key, value) ->
                "${key}:${value.asString()}"
            },
            success
        )

        if (success) {
            logger.logDebug(
                message = LogFormatter.format(
                    LogTag.UserConfiguration,
                    "Firebase Configuration Successfully fetched"
                ),
                data = *data.toTypedArray(),
            )
        } else {
            logger.logVerbose(
                message = LogFormatter.format(
                    LogTag.UserConfiguration,
                    "Firebase Configuration Fetch Failed, defaults loaded"
                ),
                data = *data.toTypedArray()
            )
        }

    }

}
