/*
 * Formats decimal numbers with grouping separators for the default locale at a fixed count of
 * decimals. It also converts between coin amounts and fiat through a conversion rate, always
 * rounding half-up.
 */
package app.tokenformat

import wallet.model.Amount
import app.coin.CoinAmount
import currency.FiatCurrencyConverter
import app.logging2.Logger2
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class CommaNumberFormatter(
    private val logger: Logger2,
) : FiatCurrencyConverter {
    override fun formatStringWithCommas(
        decimals: Int,
        number: String,
    ): String {
        // The raw input is the fallback result when parsing or formatting throws; for example,
        // "abc" is returned unchanged and only logged.
        var formatted = number
        try {
            formatted = formatWithCommas(decimals, BigDecimal(number))
        } catch (e: Exception) {
            logger.logVerbose(
                message = "Could not format " + "$number with commas",
            )
        }
        return formatted
    }

    /**
     * setScale rounds half-up before formatting. For example, decimals 2 and 1234.565 give
     * "1,234.57" in an English locale.
     */
    override fun formatWithCommas(
        decimals: Int,
        number: BigDecimal,
    ): String =
        String.format(
            Locale.getDefault(),
            "%,." + decimals + 'f',
            number.setScale(decimals, RoundingMode.HALF_UP)
        )

    override fun toFiatString(
        tokenAmount: CoinAmount,
        conversionRate: BigDecimal,
    ): String {
        // Whole amount 1.5 at rate 2.005 gives 3.0075, which is returned as "3.01".
        val convertedAmount = tokenAmount.toWholeAmount().multiply(conversionRate)
        return convertedAmount.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    override fun dollarsToCoin(
        dollarAmount: Amount.DollarAmount,
        conversionRate: BigDecimal,
        decimals: Int,
    ): CoinAmount {
        // A zero rate makes divide throw ArithmeticException. For example, 10 dollars at rate 4
        // with 6 decimals gives 2.500000.
        val coinAmount =
            dollarAmount.amount.divide(conversionRate, decimals, RoundingMode.HALF_UP)
        return CoinAmount
            .create(decimals, coinAmount)
    }

    companion object
}
