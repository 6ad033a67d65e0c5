/*
 * Holds the three device id sources and exposes each id as a lazy value. The loader behind each
 * value reads its matching source back from this object.
 */
package device.ids

import deviceid.AndroidIdSource
import deviceid.GsfIdSource
import deviceid.MediaDrmIdSource

class DeviceIds(
    androidIdProvider: AndroidIdSource,
    gsfIdProvider: GsfIdSource,
    mediaDrmIdProvider: MediaDrmIdSource,
) {
    @JvmField
    val androidIdProvider: AndroidIdSource

    @JvmField
    val gsfIdProvider: GsfIdSource

    @JvmField
    val mediaDrmIdProvider: MediaDrmIdSource

    val androidId: Lazy<AndroidIdValue>

    val gsfId: Lazy<GsfIdValue>

    val mediaDrmId: Lazy<MediaDrmIdValue>

    /**
     * The sources are assigned before the lazies are built. Each loader runs only on first access,
     * and the default synchronized lazy computes each id once.
     */
    init {
        this.androidIdProvider = androidIdProvider
        this.gsfIdProvider = gsfIdProvider
        this.mediaDrmIdProvider = mediaDrmIdProvider
        gsfId = kotlin.lazy(GsfIdLoader(this))
        androidId = kotlin.lazy(AndroidIdLoader(this))
        mediaDrmId = kotlin.lazy(MediaDrmIdLoader(this))
    }
}
