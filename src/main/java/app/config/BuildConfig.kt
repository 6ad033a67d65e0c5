package app.config

/**
 * Build-time switches of the app (the values an Android build writes into its BuildConfig).
 * WLD_STATS lets the metrics screen show the currency stats card; the screen's state still
 * decides whether it shows.
 */
object BuildConfig {
    const val WLD_STATS: Boolean = true
}
