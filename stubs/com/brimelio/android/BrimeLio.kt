// Stand-in for the BrimeLio analytics SDK (com.brimelio.android), which no registry here serves.
// It sends nothing anywhere: it records what it is given, in order, in memory, and keeps the
// anonymous and identified user ids in the app's preferences as the SDK would.
package com.brimelio.android

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Collections
import java.util.UUID

class BrimeLio(context: Context, private val apiKey: String, private val host: String) {
    /** One recorded call: "capture", "screen" or "identify", with its name and properties. */
    class Event(
        val type: String,
        val name: String,
        val distinctId: String,
        val properties: Map<String, Any?>,
        val timestamp: Long,
    )

    private val preferences: SharedPreferences =
        context.getSharedPreferences("brimelio-$apiKey", Context.MODE_PRIVATE)
    private val recorded = mutableListOf<Event>()

    /**
     * Properties sent with every event. The SDK fills the app and device ones from the context
     * when it starts; the app adds its own.
     */
    val superProperties: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())

    /** Set by [shutdown]; a shut-down client takes no more events. */
    @Volatile
    var isShutdown: Boolean = false
        private set

    /** Everything recorded since the last reset, oldest first. */
    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    init {
        require(apiKey.isNotEmpty()) { "apiKey must not be null or empty." }
        if (preferences.getString(ANONYMOUS_ID, null) == null) newAnonymousId()
        superProperties["\$app_version"] = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        superProperties["\$device_manufacturer"] = Build.MANUFACTURER
        superProperties["\$device_model"] = Build.MODEL
        superProperties["\$network_carrier"] =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
    }

    /** Stops the client for good: later calls that would record an event throw. */
    fun shutdown() {
        isShutdown = true
    }

    fun anonymousId(): String = preferences.getString(ANONYMOUS_ID, null) ?: newAnonymousId()

    /** The identified user's id, else the anonymous one. */
    private fun distinctId(): String = preferences.getString(DISTINCT_ID, null) ?: anonymousId()

    fun capture(event: String, properties: Properties?) {
        live(); record("capture", event, properties)
    }

    fun screen(name: String, properties: Properties?) {
        live(); record("screen", name, properties)
    }

    /**
     * From now on events are recorded under [distinctId]; the identify event carries the user's
     * [userProperties] under "\$set", and [options] as further properties.
     */
    fun identify(distinctId: String, userProperties: Properties?, options: Properties?) {
        live()
        require(distinctId.isNotEmpty()) { "distinctId must not be null or empty." }
        val previous = distinctId()
        preferences.edit().putString(DISTINCT_ID, distinctId).apply()
        val properties = Properties()
        options?.let { properties.putAll(it) }
        properties["\$anon_distinct_id"] = previous
        if (userProperties != null) properties["\$set"] = LinkedHashMap(userProperties)
        record("identify", "\$identify", properties)
    }

    /** Forgets the identified user and what was recorded, and starts a new anonymous id. */
    fun reset() {
        preferences.edit().remove(DISTINCT_ID).apply()
        newAnonymousId()
        synchronized(recorded) { recorded.clear() }
    }

    private fun newAnonymousId(): String {
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(ANONYMOUS_ID, id).apply()
        return id
    }

    /** As the SDK does, a shut-down client refuses a call when it is made (not one already under way). */
    private fun live() = check(!isShutdown) { "Cannot enqueue messages after client is shutdown." }

    private fun record(type: String, name: String, properties: Map<String, Any?>?) {
        require(name.isNotEmpty()) { "The $type name must not be null or empty." }
        val event = Event(
            type = type,
            name = name,
            distinctId = distinctId(),
            properties = synchronized(superProperties) { LinkedHashMap(superProperties) }
                .apply { putAll(properties ?: emptyMap()) },
            timestamp = System.currentTimeMillis(),
        )
        synchronized(recorded) { recorded.add(event) }
    }

    private companion object {
        const val ANONYMOUS_ID = "anonymousId"
        const val DISTINCT_ID = "distinctId"
    }
}
