/*
 * Declares the Retrofit endpoints for withdrawals. Each one posts its request object as the body
 * and suspends until the response is converted to preflight data, a quote, or a country list.
 */
package app.withdraw.network

import com.lanbetor.data.withdraw.api.CountryItem
import com.lanbetor.data.withdraw.api.WithdrawCountriesRequest
import com.lanbetor.data.withdraw.api.WithdrawDataDto
import com.lanbetor.data.withdraw.api.WithdrawDataRequest
import com.lanbetor.data.withdraw.api.WithdrawQuoteDto
import com.lanbetor.data.withdraw.api.WithdrawQuoteRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawApi {
  /**
   * Paths start with a slash, so Retrofit resolves them from the host root rather than from the
   * base URL's path.
   */
  @POST("/api/preflight")
  suspend fun fetchWithdrawData(
    @Body request: WithdrawDataRequest
  ): WithdrawDataDto

  @POST("/api/quote")
  suspend fun fetchWithdrawQuote(
    @Body request: WithdrawQuoteRequest
  ): WithdrawQuoteDto

  /**
   * A non-2xx response makes this suspend call throw HttpException instead of returning a list.
   */
  @POST("/api/countries")
  suspend fun fetchCountries(
    @Body request: WithdrawCountriesRequest
  ): List<CountryItem>
}
