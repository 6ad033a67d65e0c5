package currency

import android.content.Context
import android.os.Build
import app.coin.CoinAmount
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats fiat amounts for display in the device's locale: grouping separators and exactly
 * [numDigit] fraction digits, rounded half up. For example 1234.5 with 2 digits is "1,234.50" in
 * English.
 */
class FiatCurrencyConverter(private val context: Context) {

    private fun locale(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION") context.resources.configuration.locale
        }

    fun format(numDigit: Int, price: BigDecimal): String {
        val format = NumberFormat.getNumberInstance(locale())
        format.minimumFractionDigits = numDigit
        format.maximumFractionDigits = numDigit
        format.isGroupingUsed = true
        return format.format(price.setScale(numDigit, RoundingMode.HALF_UP))
    }

    /**
     * A price that is not a number counts as zero.
     */
    fun format(numDigit: Int, price: String): String =
        format(numDigit, price.toBigDecimalOrNull() ?: BigDecimal.ZERO)

    fun format(numDigit: Int, price: Double): String = format(numDigit, BigDecimal(price.toString()))

    // The same formatting under the names its callers give it.
    fun formatFiat(decimals: Int, fiatAmount: String): String = format(decimals, fiatAmount)

    fun formatFiat(decimals: Int, fiatAmount: Double): String = format(decimals, fiatAmount)

    fun formatFiat(decimals: Int, fiatAmount: BigDecimal): String = format(decimals, fiatAmount)

    fun formatFiatAmount(decimals: Int, amount: String): String = format(decimals, amount)

    fun formatAmount(decimals: Int, amount: String): String = format(decimals, amount)

    fun formatAmount(decimals: Int, amount: BigDecimal): String = format(decimals, amount)

    fun formatToken(decimals: Int, token: String): String = format(decimals, token)

    fun formatToken(decimals: Int, token: BigDecimal): String = format(decimals, token)

    fun convert(numDigit: Int, price: String): String = format(numDigit, price)

    /** The dollar value of [amount] at [price] dollars a token, in two digits. */
    fun format(amount: CoinAmount, price: BigDecimal): String = format(2, amount.toWholeAmount().multiply(price))
}
