/*
 * Declares two suspending Retrofit calls: one posts a DepositApiRequest body and returns
 * DepositDataDto, and one fetches the country list.
 */
package deposit3

import com.lanbetor.data.deposit.api.CountryItem
import com.lanbetor.data.deposit.api.DepositApiRequest
import com.lanbetor.data.deposit.api.DepositDataDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DepositApi {
    @POST("/api/preflight")
    suspend fun submitPreflight(@Body depositApiRequest: DepositApiRequest): DepositDataDto

    @GET("/api/countries")
    suspend fun fetchCountries(): List<CountryItem>
}
