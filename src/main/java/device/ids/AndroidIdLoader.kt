package device.ids

import deviceid.AndroidIdProvider

/**
 * Runs as the androidId lazy initializer in DeviceIds, normally at most once.
 */
class AndroidIdLoader(private val deviceIds: DeviceIds) : () -> AndroidIdValue {
    override fun invoke(): AndroidIdValue {
        // Falls back to an empty id when the provider fails.
        val value = try {
            AndroidIdProvider(deviceIds.androidIdProvider)()
        } catch (e: Exception) {
            ""
        }

        return AndroidIdValue(value as String)
    }
}
