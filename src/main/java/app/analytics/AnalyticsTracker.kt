/*
 * Forwards analytics events, screen changes, resets and identify calls to the BrimeLio client,
 * adding one shared set of device and static properties to each. The client is fetched through
 * clientProvider on every call, and currentScreen suppresses repeated screen reports.
 */
package app.analytics

import analytics3.AnalyticsEvent
import analytics3.Screen
import app.events.AndroidIdProvider
import app.events.MediaDrmIdProvider
import app.scan.ResultListener
import app.tracking.TrackingService
import com.brimelio.android.Properties

class AnalyticsTracker(
    private val analytics: BrimeLioClientHolder,
    drmIdProvider: MediaDrmIdProvider,
    hardwareIdProvider: AndroidIdProvider,
    analyticStaticProperty: TrackingService
) : ResultListener {
    private var currentScreen: Screen? = null

    /**
     * Computed once at construction: the media DRM id, or the Android id when that is empty,
     * followed by the tracking service's static properties, which win on any key clash.
     */
    private val commonProperties: Map<String, String> =
        mapOf("external_device_id" to drmIdProvider.get().ifEmpty { hardwareIdProvider.get() }) +
            analyticStaticProperty.properties()

    override fun onResult(event: AnalyticsEvent) {
        val userProperties: Map<String, Any?> = if (event.userProperties.isEmpty()) {
            emptyMap()
        } else {
            // BrimeLio's $set key applies these as person properties.
            mapOf("\$set" to event.userProperties)
        }
        // Map plus keeps the right-hand value on duplicate keys, so common properties override
        // event properties, and a non-empty userProperties replaces any "$set" key already in the
        // event properties.
        val properties = event.properties + userProperties + commonProperties
        analytics.clientProvider().capture(
            event.eventName,
            Properties().apply { putAll(properties) },
        )
    }

    override fun onFailure(screen: Screen) {
        // The same screen reported twice in a row is sent only once.
        if (currentScreen != screen) {
            currentScreen = screen

            // Here screen params override common properties, the reverse of the order in onResult.
            val properties = commonProperties + screen.params
            analytics.clientProvider().screen(
                screen.name,
                Properties().apply { putAll(properties) },
            )
        }
    }

    override fun onCancel() {
        analytics.clientProvider().reset()
    }

    override fun onQuery(params: String) {
        analytics.clientProvider().identify(
            params,
            Properties().apply { putAll(commonProperties) },
            null,
        )
    }
}
