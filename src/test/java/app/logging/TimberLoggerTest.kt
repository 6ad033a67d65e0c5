package app.logging

import app.logging2.LogFormatter
import app.logging2.LogTag
import org.junit.Assert.assertEquals
import org.junit.Test

class TimberLoggerTest {

    @Test
    fun taggedMessageKeepsTagAsGivenAndPercentSignsAsText() {
        val message = LogFormatter.format(LogTag.CloudBackupGoogleDriveTag, "upload 50% done")
        assertEquals("[CloudBackup][GoogleDrive] upload 50% done", TimberLogger.formatMessage(message))
    }
}
