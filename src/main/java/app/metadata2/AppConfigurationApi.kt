package app.metadata2

import com.lanbetor.data.appMetadata.AppConfigurationResource
import oi0.f_2

/**
 * A single call returns the whole configuration as one resource.
 */
interface AppConfigurationApi {
    @f_2("/")
    suspend fun fetchAppConfiguration(): AppConfigurationResource
}
