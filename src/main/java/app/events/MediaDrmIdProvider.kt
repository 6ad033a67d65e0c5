package app.events

import android.media.MediaDrm
import android.os.Build
import app.text2.bytesToHex
import deviceid.ApiRequestFactory
import java.security.MessageDigest
import java.util.UUID

/**
 * Provides a SHA-256 hash of the Widevine device unique id, or an empty string when it
 * cannot be read.
 */
class MediaDrmIdProvider : ApiRequestFactory {
    /**
     * Cached value to prevent re-fetching.
     */
    private var cachedId = ""

    override fun get(): String {
        try {
            // Empty means not yet read, so a failed read is tried again on the next call.
            if (cachedId.isEmpty()) {
                // Widevine UID
                val wideVineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

                val wvDrm = MediaDrm(wideVineUuid)

                val wideVineId = try {
                    wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                } finally {
                    // close() exists from API 28; older versions must call release().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        wvDrm.close()
                    } else {
                        wvDrm.release()
                    }
                }
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(wideVineId)
                // Only the SHA-256 digest is kept, never the raw unique id.
                cachedId = messageDigest.digest().bytesToHex()
            }
        } catch (_: Exception) {
        }

        // Any exception leaves cachedId unchanged, so "" is returned.
        return cachedId
    }
}
