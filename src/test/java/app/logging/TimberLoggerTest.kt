/*
 * Checks two steps of the logging path. formatMessage must keep a LogFormatter tag prefix and a
 * literal percent sign as written. A LoggingService backed by a real LogWriter on the Robolectric
 * application context must keep the installation id out of the file it writes. The second test
 * builds the writer from stub providers and fills exactly one batch, so the file has content to
 * read back.
 */
package app.logging

import analytics.settings.ApiClientProvider
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceSpecs
import app.device.DeviceSpecsSource
import app.events.MediaDrmIdProvider
import app.logging2.LogFormatter
import app.logging2.LogTag
import identity.IdProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimberLoggerTest {

    @Test
    fun taggedMessageKeepsTagAsGivenAndPercentSignsAsText() {
        // The text holds "% d"; if it were taken as a format string this would be a conversion,
        // and the expected output shows it stays plain text.
        val message = LogFormatter.format(LogTag.CloudBackupGoogleDriveTag, "upload 50% done")
        assertEquals("[CloudBackup][GoogleDrive] upload 50% done", TimberLogger.formatMessage(message))
    }

    /** A fresh log file's first batch: the installation id is in no line of the file. */
    @Test
    fun fileLogKeepsTheInstallationIdOut() {
        val installation = object : IdProvider {
            override fun getId() = "installation-7f3a"
        }
        val specs = object : DeviceSpecsSource {
            override fun invoke() = DeviceSpecs(8, "arm64-v8a", 420, 6f)
            override fun getTier() = 0
        }
        // Every ApiClientProvider method answers null through this proxy, so the writer gets no
        // settings from it.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiClientProvider::class.java)) { _, _, _ -> null } as ApiClientProvider
        val writer = LogWriter(
            ApplicationProvider.getApplicationContext<Context>(), settings, MediaDrmIdProvider(), installation,
            { "arm64-v8a" }, { listOf("arm64-v8a") }, specs,
        )
        // The filter gets the same installation provider as the writer, so the id it hides is the
        // one the logged text contains.
        val service = LoggingService(false, writer, LogFilter(MediaDrmIdProvider(), installation))
        repeat(LoggingService.BATCH) { service.log(4, "signed in on installation-7f3a") }

        val log = writer.read()
        // Counting BATCH matching lines shows the whole batch reached the file, so the next check
        // cannot pass on an empty log.
        assertEquals(LoggingService.BATCH, log.lines().count { it.contains("signed in on") })
        assertFalse(log, log.contains("installation-7f3a"))
    }
}
