package appinfo

import analytics.settings.ApiClient
import app.domain.version.AppVersionProvider
import com.lanbetor.domain.model.appMetadata.AppVersion

/** The installed app's version, read from the build settings' version name (e.g. "2.2.0.14"). */
class DefaultAppVersionProvider(private val apiClient: ApiClient) : AppVersionProvider {
    override fun get(): AppVersion = AppVersion.parse(apiClient.getVersionName())
}
