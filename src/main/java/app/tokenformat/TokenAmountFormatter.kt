/*
 * Converts coin amounts to and from a stable coin through a conversion rate, and formats decimals
 * as plain digit strings. Both conversions return Either. A zero rate is checked first and gives
 * Left, and any thrown error is wrapped as GenericError. Otherwise the result is Right, rounded
 * half-up to the requested decimals. Formatting reuses one currency NumberFormat for the system's
 * primary locale. Each call resets its fraction digits before formatting.
 */
package app.tokenformat

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.coin.CoinAmount
import currency.CurrencyFormatter
import app.functional.Either
import coroutines.CoroutineUtils
import com.lanbetor.domain.common.error.AppError
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class TokenAmountFormatter : CurrencyFormatter {
    /**
     * Resources.getSystem() reads the device configuration, not the app's, so currency symbol and
     * separators follow the device's first locale.
     */
    private val formatter: NumberFormat =
        NumberFormat
            .getCurrencyInstance(
                ConfigurationCompat
                    .getLocales(Resources.getSystem().configuration)
                    .get(0)
            ).apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
            }
    /**
     * Keeps only digits, commas and dots. This removes the currency symbol and any spacing the
     * locale inserts.
     */
    private val nonNumericRegex = Regex("[^0-9,.]")

    override fun toStableCoin(
        newToken: CoinAmount,
        conversionRate: BigDecimal,
        decimals: Int,
    ): Either<AppError, CoinAmount> {
        // The zero check comes before any arithmetic, so a zero rate yields the specific error
        // rather than a zero amount or a division failure.
        if (CoroutineUtils.isZero(conversionRate)) {
            return Either.Left(
                AppError.CoinConversionRateIsZero
            )
        }
        // Example: 2 tokens at rate 1.2345 with decimals 2 give 2.4690, which rounds to 2.47.
        return try {
            Either.Right(
                    CoinAmount
                    .create(
                        decimals,
                        newToken
                        .toWholeAmount()
                        .multiply(conversionRate)
                        .setScale(decimals, RoundingMode.HALF_UP),
                    )
            )
        } catch (ex: Throwable) {
            Either.Left(
                    AppError.GenericError(ex)
            )
        }
    }

    override fun formatCoinAmount(
        amount: CoinAmount,
        decimals: Int,
    ): String = formatDecimal(decimals, amount.toWholeAmount())

    override fun toToken(
        stableCoin: CoinAmount,
        conversionRate: BigDecimal,
        decimals: Int,
    ): Either<AppError, CoinAmount> {
        if (CoroutineUtils.isZero(conversionRate)) {
            return Either.Left(
                AppError.CoinConversionRateIsZero
            )
        }
        // divide already rounds to decimals half-up, so the setScale that follows does not change
        // the value. For example, 10 at rate 3 with 4 decimals gives 3.3333.
        return try {
            Either.Right(
                    CoinAmount
                    .create(
                        decimals,
                        stableCoin
                        .toWholeAmount()
                        .divide(conversionRate, decimals, RoundingMode.HALF_UP)
                        .setScale(decimals, RoundingMode.HALF_UP),
                    )
            )
        } catch (ex: Throwable) {
            Either.Left(
                    AppError.GenericError(ex)
            )
        }
    }

    override fun formatDecimal(
        decimals: Int,
        amount: BigDecimal,
    ): String {
        // This change persists on the shared formatter. If decimals is below the minimum of 2,
        // NumberFormat lowers the minimum too, so the minimum is set again on every call.
        formatter.maximumFractionDigits = decimals
        formatter.minimumFractionDigits = minOf(2, decimals)
        // Example: decimals 4 and 1234.5 in a US English locale format as "$1,234.50", which is
        // stripped to "1,234.50".
        return formatter.format(amount).replace(nonNumericRegex, "")
    }

    companion object
}
