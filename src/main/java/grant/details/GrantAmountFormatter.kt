package grant.details

import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import currency.FiatCurrencyConverter as CurrencyFormatter
import app.time.DateTimeProvider
import numbers.isZero
import app.deployment.PriceResult
import app.signature2.Reward

/**
 * Used to format grant amounts into fiat amounts.
 */
class GrantAmountFormatter(
    val getString: Strings,
    private val currencyFormatter: CurrencyFormatter,
    val getUserConfigurationValue: GetUserConfigurationValue,
    val dateTimeProvider: DateTimeProvider
) {
    // Seconds in a 365-day year
    val secondsPerYear: Long = 31_536_000L

    /**
     * Formats the fiat value of a grant reward, or "-" when no valid price or amount is available
     * or the value is zero.
     */
    fun formatAmount(
        price: PriceResult,
        grantReward: Reward
    ): String {
        // Any price result other than Valid shows "-", so an unknown price never shows as a dollar
        // figure.
        return when (price) {
            is PriceResult.Valid -> {
                // A rawTokenAmount that does not parse as a number returns "-" instead of
                // throwing.
                val tokenAmount = grantReward.rawTokenAmount.toBigDecimalOrNull() ?: return "-"
                // Fiat value is token amount times unit price. For example, 12.5 tokens at 2 gives
                // 25.0.
                val fiatAmount = tokenAmount.multiply(price.price)
                // A zero value shows "-" rather than a zero dollar amount.
                if (fiatAmount.isZero()) {
                    "-"
                } else {
                    "\$${
                        currencyFormatter.format(
                            2,
                            tokenAmount.multiply(price.price)
                        )
                    }"
                }
            }

            else -> {
                "-"
            }
        }
    }
}
