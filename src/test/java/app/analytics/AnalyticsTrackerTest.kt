/*
 * Drives AnalyticsTracker with a real BrimeLio client under Robolectric and reads back the screen
 * events that client recorded. The ANDROID_ID is written before the tracker is built so that
 * AndroidIdProvider reads a known value. The fixed clock and app version give the static
 * properties known values as well.
 */
package app.analytics

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import analytics3.Screen
import app.config.AppVersion
import app.events.AndroidIdProvider
import app.events.MediaDrmIdProvider
import app.time.DateTimeProvider
import app.tracking.TrackingService
import com.brimelio.android.BrimeLio
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen is tracked when it changes, with the static properties and the screen's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTrackerTest {

    @Test
    fun repeatedScreenIsTrackedOnceWithStaticProperties() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val brimeLio = BrimeLio(context, "test-key", "http://localhost")
        val clock = object : DateTimeProvider {
            override fun currentEpochSeconds() = 0L
            override fun getTimeZoneId() = "Europe/Berlin"
            override fun formatRelativeTime(timestamp: Long) = ""
        }
        // TrackingService supplies the app version and time zone that appear as static properties
        // on each screen event.
        val tracker = AnalyticsTracker(
            BrimeLioClientHolder { brimeLio },
            MediaDrmIdProvider(),
            AndroidIdProvider(context.contentResolver),
            TrackingService(AppVersion("2.14.0"), clock),
        )

        // The second identical Gatekeeper report must add no event, while the change to
        // AccountBackup must add one.
        tracker.onFailure(Screen.Gatekeeper("age"))
        tracker.onFailure(Screen.Gatekeeper("age"))
        tracker.onFailure(Screen.AccountBackup)

        // Only events of type "screen" are kept, and they are named by display name, such as
        // "Account Backup".
        val screens = brimeLio.events.filter { it.type == "screen" }
        assertEquals(listOf("Gatekeeper", "Account Backup"), screens.map { it.name })
        // gateType comes from the screen itself; the other three properties are the static ones.
        assertEquals("age", screens[0].properties["gateType"])
        assertEquals("2.14.0", screens[0].properties["app_version"])
        assertEquals("Europe/Berlin", screens[0].properties["timezone"])
        // The external device id is the ANDROID_ID written at the start of the test.
        assertEquals("a1b2c3", screens[0].properties["external_device_id"])
    }
}
