package app.screens

import app.country.Country
import app.offramp.Offramp
import withdraw.WithdrawQuote

// The offramp state by the names the preview mapper reads it with.

/** Where the payout goes: the chosen country, whose currency the user receives. */
internal val Offramp.destination: Country get() = selectedCountry

/** What the user receives, in the payout currency. */
internal val WithdrawQuote.netFiatAmount: Float get() = netFiat

/** The processing fees of the quote, in the payout currency. */
internal val WithdrawQuote.totalFiatAmount: Float get() = totalFee
