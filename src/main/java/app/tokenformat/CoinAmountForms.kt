package app.tokenformat

import app.coin.CoinAmount
import coroutines.CoroutineUtils
import java.math.BigDecimal

/*
 * The call forms the formatters of this package use: CoinAmount.create takes a whole amount (as
 * ofScaled does) and CoroutineUtils.isZero tells a zero conversion rate.
 */

/** The amount of [wholeAmount] tokens at [decimals] decimals. */
internal fun CoinAmount.Companion.create(decimals: Int, wholeAmount: BigDecimal): CoinAmount =
    CoinAmount.ofScaled(decimals, wholeAmount)

/** True when [value] is zero at any scale (0 and 0.00 alike). */
internal fun CoroutineUtils.isZero(value: BigDecimal): Boolean = value.signum() == 0
