package analytics.settings

import android.content.Context
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.io.InputStream
import java.util.Properties

/**
 * The app's one settings source: the properties file the app ships in its assets
 * ([FILE]), where a system property of the same name wins over each entry (such as
 * `-Dlanbetor.url=http://localhost:8080` on this machine). Keys the file leaves out fall back to
 * the default each caller gives.
 *
 * The file is read once, on the first lookup that finds it, and again on [refresh]; system
 * properties are read on every lookup.
 */
class AppSettings(
    private val openFile: () -> InputStream?,
    private val override: (String) -> String? = { System.getProperty(it) },
) {
    @Volatile
    private var file: Properties? = null

    /** Reads the file unless it has been read already. */
    fun load() {
        fileValues()
    }

    /** Reads the file again, so later lookups see what it holds now. */
    fun refresh() {
        synchronized(this) { file = read() }
    }

    /** The value of [key], or null when neither a system property nor the file sets it. */
    operator fun get(key: String): String? =
        override(key)?.takeIf { it.isNotBlank() }
            ?: fileValues().getProperty(key)?.trim()?.takeIf { it.isNotEmpty() }

    fun string(key: String, default: String = ""): String = get(key) ?: default

    /** "true" or "false", in any case; a missing key gives [default]. */
    fun flag(key: String, default: Boolean): Boolean {
        val value = get(key) ?: return default
        return value.lowercase().toBooleanStrict()
    }

    /**
     * The URL of one service, by the scheme the network clients use: "lanbetor.url.<service>"
     * wins, else "lanbetor.url" (one host on this machine that answers every service) followed by
     * [path], else [placeholder].
     */
    fun url(service: String, path: String, placeholder: String): String {
        get("lanbetor.url.$service")?.let { return it }
        val host = get("lanbetor.url") ?: return placeholder
        return host.trimEnd('/') + "/" + path
    }

    private fun fileValues(): Properties {
        file?.let { return it }
        return synchronized(this) {
            // Not kept while the file cannot be opened yet (no Context before Koin starts), so a
            // later lookup tries again.
            file ?: read().also { if (it != null) file = it }
        } ?: Properties()
    }

    private fun read(): Properties? =
        try {
            openFile()?.use { stream -> Properties().apply { load(stream) } }
        } catch (e: IOException) {
            null
        }

    companion object {
        /** The settings file in the app's assets. */
        const val FILE = "lanbetor.properties"

        @Volatile
        private var instance: AppSettings? = null

        /** One instance for the process, reading the assets of the Context the running Koin holds. */
        @JvmStatic
        fun getInstance(): AppSettings =
            instance ?: synchronized(this) {
                instance ?: AppSettings(::openAsset).also { instance = it }
            }

        private fun openAsset(): InputStream? =
            GlobalContext.getOrNull()?.getOrNull<Context>()?.assets?.open(FILE)
    }
}
