package app.ui.factory

import app.coin.CoinAmount
import java.math.BigDecimal

/**
 * The whole-unit amount (e.g. 1.5 tokens, not the 9-decimal baseline), as the withdraw analytics
 * report it.
 */
internal val CoinAmount.amount: BigDecimal get() = toWholeAmount()
