package app.coin

import com.lanbetor.domain.common.error.AppError
import currency.CurrencyFormatter
import app.functional.Either
import java.math.BigDecimal

/**
 * An amount of coin, kept as baseline units together with the number of decimals they are scaled by.
 */
class CoinAmount(
  val decimals: Int,
  val baselineAmount: BigDecimal,
) {
  companion object {
    /**
     * Both constants use 9 decimals. ONE is a single baseline unit, so its whole amount is
     * 0.000000001, not 1.
     */
    val ZERO = CoinAmount(9, BigDecimal.ZERO)

    val ONE = CoinAmount(9, BigDecimal.ONE)

    /**
     * Creates an amount.
     * @param amount the amount for the given decimals, as a string.
     * @param decimals the number of decimals used.
     * @return the CoinAmount matching the amount parsed and decimals given, or zero if the amount cannot be parsed.
     */
    fun parseScaled(decimals: Int, amount: String): CoinAmount {
      val bigAmount = amount.toBigDecimalOrNull()
      // Input that does not parse gives zero rather than an error. With decimals 9, "1.5" becomes
      // 1500000000.0. A negative decimals makes pow throw ArithmeticException.
      val scaledAmount = bigAmount?.multiply(BigDecimal.TEN.pow(decimals)) ?: BigDecimal.ZERO
      return CoinAmount(decimals, scaledAmount)
    }

    fun ofScaled(decimals: Int, amount: BigDecimal): CoinAmount {
      val scaledAmount = amount.multiply(BigDecimal.TEN.pow(decimals))
      return CoinAmount(decimals, scaledAmount)
    }

    /**
     * Parses an amount that is already in baseline units, returning an error instead of throwing.
     *
     * Possible code errors:
     *
     * - `CoinAmountParsingError` -> the original amount is in a format that could not be converted to a CoinAmount.
     */
    fun parseOrError(
      decimals: Int,
      baselineAmount: String,
    ): Either<AppError, CoinAmount> {
      return try {
        // BigDecimal(String) throws on malformed input. Any exception becomes
        // CoinAmountParsingError, so this never throws.
        Either.Right(CoinAmount(decimals, BigDecimal(baselineAmount)))
      } catch (ex: Exception) {
        Either.Left(AppError.CoinAmountParsingError)
      }
    }
  }

  /**
   * Returns the baseline amount divided by ten to the power of [decimals].
   */
  fun toWholeAmount(): BigDecimal {
    // Dividing by a power of ten always terminates, so divide without a MathContext does not
    // throw. For example, 1500000000 at 9 decimals gives 1.5.
    return this.baselineAmount.divide(BigDecimal.TEN.pow(this.decimals))
  }

  override fun toString(): String {
    return "CoinAmount(baselineAmount=$baselineAmount, decimals=$decimals)"
  }

  /**
   * Returns this coin amount formatted by the given formatter.
   */
  fun format(currencyFormatter: CurrencyFormatter): String {
    return currencyFormatter.formatAmount(this, this.decimals)
  }

  fun isZero(): Boolean {
    // compareTo ignores scale, so 0 and 0.00 both count as zero here, unlike in equals.
    return this.baselineAmount.compareTo(BigDecimal.ZERO) == 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CoinAmount) return false
    // BigDecimal equality includes scale, so 1.0 and 1.00 are unequal here. hashCode follows the
    // same rule.
    if (baselineAmount != other.baselineAmount) return false
    if (decimals != other.decimals) return false
    return true
  }

  override fun hashCode(): Int {
    var result = baselineAmount.hashCode()
    result = 31 * result + decimals
    return result
  }
}
