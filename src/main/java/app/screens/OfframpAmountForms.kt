package app.screens

import app.coin.CoinAmount
import app.country.Country
import app.offramp.Offramp
import app.offramp.SelectedAmount
import app.offramp.WithdrawState
import wallet.model.WalletBalance
import java.math.BigDecimal

/*
 * The withdraw state under the names the offramp amount picker's mapper reads it by.
 */

/** The amount as the user typed it. */
internal val SelectedAmount.displayText: String get() = inputPresentation

/** The amount chosen, in token units. */
internal val SelectedAmount.coinAmount: CoinAmount get() = amount

/** The balance held, in token units. */
internal val WalletBalance.coinAmount: CoinAmount get() = amount

/** An amount in whole tokens. */
internal val CoinAmount.amount: BigDecimal get() = toWholeAmount()

/** The smallest amount the offramp takes, in dollars. */
internal val Offramp.minAmount: Float get() = minLimit

/** The largest amount the offramp takes, in dollars. */
internal val Offramp.maxAmount: Float get() = maxLimit

/** The country the payout goes to. */
internal val Offramp.country: Country get() = selectedCountry

/** The code of the country's currency. */
internal val Country.currencyCode: String get() = currency

/** The currency the amount is typed in (dollars, as the limits are) and the quoted rate from it to the payout's. */
internal val Offramp.currency: OfframpCurrency get() = OfframpCurrency("$", quote.exchangeRate)

/** No quote rate yet (the starting quote is all zero): there is no conversion to show. */
internal val Offramp.isSkipConversion: Boolean get() = quote.exchangeRate == 0f

/** The amount's currency by its [code] (sign), at [exchangeRate] payout units a dollar. */
internal data class OfframpCurrency(val code: String, val exchangeRate: Float)

/** Whether the chosen amount is under the offramp's minimum. */
internal fun isBelowMinimumAmount(state: WithdrawState): Boolean =
    state.selectedAmount.amount.toWholeAmount() < BigDecimal(state.offramp.minLimit.toString())
