/*
 * Turns a JSON string into a CloudBackup with the default Json instance. Any Exception during
 * decoding is logged under the cloud backup tag and becomes null instead of propagating.
 */
package app.backup.crypto

import androidx.biometric.n0_2
import app.logging2.LogTag
import app.logging2.Logger2
import com.lanbetor.domain.model.cloudBackup.CloudBackup
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

interface BackupDecoder {
    fun decode(backupString: String): CloudBackup?

    class BackupDecoderImpl(
        private val logger: Logger2,
    ) : BackupDecoder {
        override fun decode(backupString: String): CloudBackup? =
            try {
                // Default Json rejects keys that CloudBackup does not declare, so extra fields
                // make decoding fail.
                Json.decodeFromString<CloudBackup>(backupString)
            } catch (exception: Exception) {
                logger.logFailure(
                    exception,
                    n0_2.m(LogTag.CloudBackupTag, "There was an error when decoding wallet backup"),
                )
                null
            }
    }
}
