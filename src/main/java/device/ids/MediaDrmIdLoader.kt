/*
 * Reads the MediaDrm id from the DeviceIds source and yields an empty MediaDrmIdValue when the
 * call throws or returns null.
 */
package device.ids

import deviceid.MediaDrmIdLambda

class MediaDrmIdLoader(private val deviceIds: DeviceIds) : () -> MediaDrmIdValue {
    override fun invoke(): MediaDrmIdValue {
        var value: Any? = null

        try {
            value = MediaDrmIdLambda(deviceIds.mediaDrmIdProvider)()
        } catch (e: Exception) {
            // The id stays empty when the provider fails.
        }

        return MediaDrmIdValue(value as String? ?: "")
    }
}
