/*
 * Declares a Retrofit GET on api/my_location that returns CyteNexResponse and sends the OS and app
 * version as the os and app_version query parameters.
 */
package app.location2

import com.lanbetor.data.cyteNex.api.CyteNexResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApi {
  @GET("api/my_location")
  suspend fun getCyteNex(@Query("os") os: String, @Query("app_version") appVersion: String): CyteNexResponse
}
