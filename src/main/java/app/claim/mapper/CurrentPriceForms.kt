package app.claim.mapper

import app.wallet.tokens.CurrentPrice

/*
 * A token's current price under the names the price graph's mapper reads it by.
 */

/** The price change, as text in percent. */
val CurrentPrice.priceChangePercent: String get() = percentChange

/** The price in dollars, as text. */
val CurrentPrice.price: String get() = value
