/*
 * Retrofit endpoint that fetches the app configuration resource with one suspending GET call.
 */
package app.metadata2

import com.lanbetor.data.appMetadata.AppConfigurationResource
import retrofit2.http.GET

interface AppConfigurationApi {
    @GET("/")
    suspend fun fetchAppConfiguration(): AppConfigurationResource
}
