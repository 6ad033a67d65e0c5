package app.scan

/** Reports to analytics that the app has started. */
interface AppConfigService {
    fun trackAppStarted()
}
