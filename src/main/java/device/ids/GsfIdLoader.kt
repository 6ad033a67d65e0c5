package device.ids

import deviceid.GservicesIdLambda

/**
 * Runs as the gsfId lazy initializer in DeviceIds, normally at most once.
 */
class GsfIdLoader(private val deviceIds: DeviceIds) : () -> GsfIdValue {
    override fun invoke(): GsfIdValue {
        // Falls back to an empty id when the provider fails or has none.
        val value = try {
            GservicesIdLambda(deviceIds.gsfIdProvider)()
        } catch (e: Exception) {
            ""
        }

        return GsfIdValue(value as String? ?: "")
    }
}
