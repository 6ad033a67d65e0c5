package app.backup.crypto

import app.logging2.LogFormatter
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
        // Any Exception, from malformed JSON or a schema mismatch, is logged and yields null.
        // Callers must handle null.
        override fun decode(backupString: String): CloudBackup? =
            try {
                Json.decodeFromString<CloudBackup>(backupString)
            } catch (exception: Exception) {
                logger.logFailure(
                    exception,
                    LogFormatter.format(LogTag.CloudBackupTag, "There was an error when decoding wallet backup"),
                )
                null
            }
    }
}
