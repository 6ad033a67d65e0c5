package app.events

import android.os.Build
import deviceid.ApiRequestFactory

/**
 * A device id built from the build properties alone (board, brand, device, hardware, manufacturer,
 * model, product): the same on every install on one kind of device, so it needs no permission.
 */
class PseudoDeviceIdProvider : ApiRequestFactory {
    override fun get(): String =
        "35" + listOf(
            Build.BOARD, Build.BRAND, Build.DEVICE, Build.HARDWARE,
            Build.MANUFACTURER, Build.MODEL, Build.PRODUCT,
        ).joinToString(separator = "") { ((it?.length ?: 0) % 10).toString() }
}

/** The pseudo device id provider under the first commit's scrambled name (CompositeDeviceId). */
typealias ApolloResponse = PseudoDeviceIdProvider
