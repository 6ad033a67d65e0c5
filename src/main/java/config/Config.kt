package config

data class Config(
    val installedAppsCollectionMode: InstalledAppsCollectionMode,
    val accelerometerSignalEnabled: Boolean,
    val accelerometerTimeoutMs: Long,
    val accelerometerValuesCountLimit: Int,
    val accelerometerSamplingPeriodUs: Int,
    val gyroscopeSignalEnabled: Boolean,
    val gyroscopeTimeoutMs: Long,
    val gyroscopeValuesCountLimit: Int,
    val gyroscopeSamplingPeriodUs: Int,
) {
    companion object {
        /**
         * Fallback source for ConfigFetchTask: collection off, with 1500 ms timeouts, 30-value
         * limits and 5000 sampling periods for both sensors.
         */
        val DEFAULT = Config(
            installedAppsCollectionMode = InstalledAppsCollectionMode.NONE,
            accelerometerSignalEnabled = false,
            accelerometerTimeoutMs = 1500,
            accelerometerValuesCountLimit = 30,
            accelerometerSamplingPeriodUs = 5000,
            gyroscopeSignalEnabled = false,
            gyroscopeTimeoutMs = 1500,
            gyroscopeValuesCountLimit = 30,
            gyroscopeSamplingPeriodUs = 5000,
        )

        /**
         * Differs from DEFAULT only in collecting ALL apps and enabling both sensor signals; every
         * numeric limit is the same.
         */
        val ALL_ENABLED = Config(
            installedAppsCollectionMode = InstalledAppsCollectionMode.ALL,
            accelerometerSignalEnabled = true,
            accelerometerTimeoutMs = 1500,
            accelerometerValuesCountLimit = 30,
            accelerometerSamplingPeriodUs = 5000,
            gyroscopeSignalEnabled = true,
            gyroscopeTimeoutMs = 1500,
            gyroscopeValuesCountLimit = 30,
            gyroscopeSamplingPeriodUs = 5000,
        )
    }
}
