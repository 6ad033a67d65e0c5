package currency

import app.coin.CoinAmount
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats coin amounts and converts them at an exchange rate. Bound in Koin to
 * app.tokenformat.TokenAmountFormatter, which implements the four abstract members.
 */
interface CurrencyFormatter {

    fun toStableCoin(newToken: CoinAmount, conversionRate: BigDecimal, decimals: Int): Either<AppError, CoinAmount>

    fun formatCoinAmount(amount: CoinAmount, decimals: Int): String

    fun toToken(stableCoin: CoinAmount, conversionRate: BigDecimal, decimals: Int): Either<AppError, CoinAmount>

    fun formatDecimal(decimals: Int, amount: BigDecimal): String

    /**
     * The whole amount with [scale] fraction digits, cut (not rounded) to that scale, so a balance
     * is never shown larger than it is.
     */
    fun formatAmount(amount: CoinAmount, scale: Int): String =
        formatDecimal(scale, amount.toWholeAmount().setScale(scale, RoundingMode.DOWN))

    /**
     * Divides [coinAmount] by [exchangeRate] and keeps the result with [decimals] decimals, cut
     * toward zero. For example 10 at a rate of 4 with 2 decimals gives 2.50. A zero rate is an
     * error.
     */
    fun convert(
        coinAmount: CoinAmount,
        exchangeRate: BigDecimal,
        decimals: Int,
    ): Either<AppError, CoinAmount> =
        if (exchangeRate.signum() == 0) {
            Either.Left(AppError.CoinConversionRateIsZero)
        } else {
            Either.Right(
                CoinAmount.ofScaled(
                    decimals,
                    coinAmount.toWholeAmount().divide(exchangeRate, decimals, RoundingMode.DOWN),
                ),
            )
        }
}
