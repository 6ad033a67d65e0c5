package currency

import app.coin.CoinAmount
import wallet.model.Amount
import java.math.BigDecimal

/**
 * Formats fiat amounts for display: grouping separators and exactly [numDigit] fraction digits,
 * rounded half up. For example 1234.5 with 2 digits is "1,234.50" in English. Bound in Koin to
 * app.tokenformat.CommaNumberFormatter, which implements the four abstract members.
 */
interface FiatCurrencyConverter {

    fun formatStringWithCommas(decimals: Int, number: String): String

    fun formatWithCommas(decimals: Int, number: BigDecimal): String

    fun toFiatString(tokenAmount: CoinAmount, conversionRate: BigDecimal): String

    fun dollarsToCoin(dollarAmount: Amount.DollarAmount, conversionRate: BigDecimal, decimals: Int): CoinAmount

    fun format(numDigit: Int, price: BigDecimal): String = formatWithCommas(numDigit, price)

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

    fun convert(numDigit: Int, price: BigDecimal): String = format(numDigit, price)

    /** The converter called as a function, as the DorbeFen web view's URL builder does. */
    operator fun invoke(digitsAfterComma: Int, amount: String): String = format(digitsAfterComma, amount)

    /** The dollar value of [amount] at [price] dollars a token, in two digits. */
    fun format(amount: CoinAmount, price: BigDecimal): String = format(2, amount.toWholeAmount().multiply(price))
}
