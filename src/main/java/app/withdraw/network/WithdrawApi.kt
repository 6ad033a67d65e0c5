package app.withdraw.network

import com.lanbetor.data.withdraw.api.CountryItem
import com.lanbetor.data.withdraw.api.WithdrawCountriesRequest
import com.lanbetor.data.withdraw.api.WithdrawDataDto
import com.lanbetor.data.withdraw.api.WithdrawDataRequest
import com.lanbetor.data.withdraw.api.WithdrawQuoteDto
import com.lanbetor.data.withdraw.api.WithdrawQuoteRequest
import oi0.a_2
import oi0.o_2

/**
 * Each call is a suspend function taking one request object; countries come back as a plain list
 * rather than a DTO.
 */
interface WithdrawApi {
  @o_2("/api/preflight")
  suspend fun fetchWithdrawData(
    @a_2 request: WithdrawDataRequest
  ): WithdrawDataDto

  @o_2("/api/quote")
  suspend fun fetchWithdrawQuote(
    @a_2 request: WithdrawQuoteRequest
  ): WithdrawQuoteDto

  @o_2("/api/countries")
  suspend fun fetchCountries(
    @a_2 request: WithdrawCountriesRequest
  ): List<CountryItem>
}
