/*
 * Declares the single Retrofit call that posts a request to the decide endpoint and returns the
 * feature flags it answers with.
 */
package analytics2

import com.lanbetor.data.userConfiguration.brimelio.FeatureFlags
import com.lanbetor.data.userConfiguration.brimelio.Request
import retrofit2.http.Body
import retrofit2.http.POST

interface BrimelioApi {
    @POST("/decide?v=3")
    suspend fun fetchFeatureFlags(@Body request: Request): FeatureFlags
}
