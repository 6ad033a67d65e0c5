package app.logging

import analytics.settings.ApiClientProvider
import android.content.Context
import app.device.AppArchitecture
import app.device.DeviceSpecsSource
import app.device.SupportedArchitectures
import app.events.MediaDrmIdProvider
import identity.IdProvider
import java.io.File

/**
 * Appends log lines to the app's log file (files/logs/app.log). A new file starts with a header
 * on the device for whoever reads it: the app's and the device's architectures and the device's
 * specs; the installation and device ids stand there as [LogFilter.REDACTED], as LogFilter keeps
 * them out of the file.
 */
class LogWriter(
    private val context: Context,
    private val apiClientProvider: ApiClientProvider,
    private val mediaDrmIdProvider: MediaDrmIdProvider,
    private val idProvider: IdProvider,
    private val appArchitecture: AppArchitecture,
    private val supportedArchitectures: SupportedArchitectures,
    private val deviceSpecsSource: DeviceSpecsSource,
) {
    val file: File get() = File(File(context.filesDir, "logs"), "app.log")

    @Synchronized
    fun write(lines: List<String>) {
        val target = file
        if (!target.exists()) {
            target.parentFile?.mkdirs()
            target.writeText(header())
        }
        target.appendText(lines.joinToString(separator = "\n", postfix = "\n"))
    }

    /** The whole log so far, or "" when nothing was written. */
    @Synchronized
    fun read(): String = file.takeIf { it.exists() }?.readText().orEmpty()

    @Synchronized
    fun clear() {
        file.delete()
    }

    private fun header(): String {
        val specs = deviceSpecsSource()
        return listOf(
            "installation=${LogFilter.REDACTED}",
            "device=${LogFilter.REDACTED}",
            "app_architecture=${appArchitecture()}",
            "supported_architectures=${supportedArchitectures().joinToString(",")}",
            "processors=${specs.numberOfProcessors} dpi=${specs.dpi} memory=${specs.totalMemory}",
        ).joinToString(separator = "\n", postfix = "\n")
    }
}
