/*
 * Logs a parameterless "app_started" Firebase Analytics event each time trackAppStarted is called.
 */
package app.analytics

import app.scan.AppConfigService
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAppStartTracker(private val firebaseAnalytics: FirebaseAnalytics) : AppConfigService {
    override fun trackAppStarted() {
        firebaseAnalytics.logEvent("app_started", null)
    }
}
