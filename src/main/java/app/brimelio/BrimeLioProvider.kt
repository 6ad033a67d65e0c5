/*
 * Koin definition that builds the BrimeLio client. It reads the proxy URL from the cached
 * AppMetadata, initializes the API client, checks the INTERNET permission and the application
 * context, then creates the client and fills its super properties with device and library details.
 */
package app.brimelio

import analytics.settings.ApiClientProvider
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import com.brimelio.android.BrimeLio
import com.lanbetor.domain.model.appMetadata.AppMetadata
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private const val BRIMELIO_API_KEY = "YOUR_BRIMELIO_API_KEY"

/**
 * Builds the client once its prerequisites pass; any failed check throws before a client exists.
 */
internal object BrimeLioProvider : (Scope, ParametersHolder) -> BrimeLio {
    override fun invoke(scope: Scope, context: ParametersHolder): BrimeLio {
        // Resolved through the global Koin context rather than the passed scope, under the named
        // AppMetadata qualifier.
        val appMetadata = GlobalContext.get().get<ResourceCache<AppMetadata>>(named<AppMetadata>()).get()
        val brimeLioProxyUrl = appMetadata.brimeLioProxyUrl
        val androidContext = scope.androidContext()

        scope.get<ApiClientProvider>().ensureInitialized()

        if (PackageManager.PERMISSION_GRANTED != androidContext.checkCallingOrSelfPermission(Manifest.permission.INTERNET)) {
            throw IllegalArgumentException("INTERNET permission is required.")
        }
        // The cast accepts null, so a null application context reaches requireNotNull and throws
        // IllegalArgumentException with this message.
        val applicationContext =
            requireNotNull(androidContext.applicationContext as Application?) {
                "Application context must not be null."
            }

        val brimeLio = BrimeLio(applicationContext, BRIMELIO_API_KEY, brimeLioProxyUrl)
        val superProperties = brimeLio.superProperties
        // Every put happens while holding the superProperties monitor, so other code synchronizing
        // on that object never sees a partial set.
        synchronized(superProperties) {
            superProperties.put("\$lib", "brimelio-android")
            superProperties.put("\$lib_version", "2.0.0")
            // Gives values such as "en-US"; with an empty country the result ends in a dash, as in
            // "en-".
            superProperties.put("\$locale", Locale.getDefault().language + "-" + Locale.getDefault().country)
            superProperties.put("\$os_name", "Android")
            superProperties.put("\$os_version", Build.VERSION.RELEASE)
            // The user agent key is written only when the http.agent system property is set.
            System.getProperty("http.agent")?.let { superProperties.put("\$user_agent", it) }
            superProperties.put("\$timezone", TimeZone.getDefault().id)
        }

        return brimeLio
    }
}
