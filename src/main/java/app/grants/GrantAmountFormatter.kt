/*
 * Adds up token amount strings into one formatted total and appends the WLD symbol.
 */
package app.grants

import app.coin.CoinAmount
import app.functional.Either
import app.wallet.tokens.WalletTokens
import currency.CurrencyFormatter
import kotlin.math.max

class GrantAmountFormatter(private val currencyFormatter: CurrencyFormatter) {
  fun sumAmounts(amounts: ArrayList<String>): String {
    val totalAmount =
      amounts.fold(CoinAmount.ZERO) { acc, s ->
        // Amounts that cannot be parsed count as zero
        val amount =
          when (val parsed = CoinAmount.parseOrError(9, s)) {
            is Either.Right -> parsed.value
            is Either.Left -> CoinAmount.ZERO
          }
        // Sums the baselineAmount values directly and keeps the larger decimals of the two; an
        // empty list yields ZERO, formatted.
        val resultBaseline = acc.baselineAmount + amount.baselineAmount
        CoinAmount(max(acc.decimals, amount.decimals), resultBaseline)
      }

    return "${totalAmount.format(currencyFormatter)} ${WalletTokens.TokenSymbol.WLD}"
  }
}
