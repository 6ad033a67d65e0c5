/*
 * Turns a fetched config payload into a ConfigResult in two guarded stages: the PayloadTransformer
 * decodes the bytes, then the UTF-8 text is parsed as JSON into a status and a Config. Any
 * throwable in either stage comes back as a Failure rather than escaping, and a decoding failure
 * is returned as-is without parsing.
 */
package config

import org.json.JSONObject

class ConfigDeobfuscator(
    private val obfuscator: PayloadTransformer,
) {

    /**
     * Each settings field that is missing, null or unrecognised takes its value from
     * defaultValuesSource; e.g. settings {"accelerometerTimeoutMs": 2000} over Config.DEFAULT
     * gives a 2000 ms timeout and every other field from DEFAULT.
     */
    fun deobfuscate(obfuscatedConfig: ByteArray, defaultValuesSource: Config): SensorFutureResult<ConfigResult> {
        val deobfuscated: SensorFutureResult<ByteArray> = try {
            // The payload is decoded first, so transformer exceptions are captured separately from
            // parsing ones.
            SensorFutureResult.Success(obfuscator.deobfuscate(payload = obfuscatedConfig))
        } catch (e: Throwable) {
            SensorFutureResult.Failure(e)
        }
        return when (deobfuscated) {
            is SensorFutureResult.Success -> try {
                val configBytes = deobfuscated.value
                // Malformed JSON makes the JSONObject constructor throw, which the catch below
                // turns into a Failure.
                val json = configBytes.toString(Charsets.UTF_8).let(::JSONObject)

                // Only "active", in any letter case, counts as active; a missing status or any
                // other string yields a fresh InactiveConfigStatus.
                val configStatus = when (json.getStringOrNull(key = "status")?.lowercase()) {
                    "active" -> ActiveConfigStatus
                    else -> InactiveConfigStatus()
                }

                // if there is no object, the default value will be used
                val settingsJson = json.optJSONObject("settings")
                // An unknown mode name such as "foo" maps to null here, so the default mode is
                // used, the same as when the key is absent.
                val installedAppsCollectionMode = settingsJson
                    ?.getStringOrNull(key = "installedAppsCollectionMode")
                    ?.lowercase()
                    ?.let { name ->
                        when (name) {
                            "system" -> InstalledAppsCollectionMode.SYSTEM
                            "all" -> InstalledAppsCollectionMode.ALL
                            "none" -> InstalledAppsCollectionMode.NONE
                            else -> null
                        }
                    }

                val config = Config(
                    installedAppsCollectionMode = installedAppsCollectionMode
                        ?: defaultValuesSource.installedAppsCollectionMode,
                    accelerometerSignalEnabled = settingsJson
                        ?.getBooleanOrNull(key = "accelerometerSignalEnabled")
                        ?: defaultValuesSource.accelerometerSignalEnabled,
                    accelerometerTimeoutMs = settingsJson
                        ?.getLongOrNull(key = "accelerometerTimeoutMs")
                        ?: defaultValuesSource.accelerometerTimeoutMs,
                    accelerometerValuesCountLimit = settingsJson
                        ?.getIntOrNull(key = "accelerometerValuesCountLimit")
                        ?: defaultValuesSource.accelerometerValuesCountLimit,
                    accelerometerSamplingPeriodUs = settingsJson
                        ?.getIntOrNull(key = "accelerometerSamplingPeriodUs")
                        ?: defaultValuesSource.accelerometerSamplingPeriodUs,
                    gyroscopeSignalEnabled = settingsJson
                        ?.getBooleanOrNull(key = "gyroscopeSignalEnabled")
                        ?: defaultValuesSource.gyroscopeSignalEnabled,
                    gyroscopeTimeoutMs = settingsJson
                        ?.getLongOrNull(key = "gyroscopeTimeoutMs")
                        ?: defaultValuesSource.gyroscopeTimeoutMs,
                    gyroscopeValuesCountLimit = settingsJson
                        ?.getIntOrNull(key = "gyroscopeValuesCountLimit")
                        ?: defaultValuesSource.gyroscopeValuesCountLimit,
                    gyroscopeSamplingPeriodUs = settingsJson
                        ?.getIntOrNull(key = "gyroscopeSamplingPeriodUs")
                        ?: defaultValuesSource.gyroscopeSamplingPeriodUs,
                )

                // The status is returned alongside the config; ConfigFetchTask stores the payload
                // only when it is active.
                SensorFutureResult.Success(
                    ConfigResult(
                        config = config,
                        configStatus = configStatus,
                    )
                )
            } catch (e: Throwable) {
                SensorFutureResult.Failure(e)
            }

            is SensorFutureResult.Failure -> deobfuscated
        }
    }
}
