package app.screens

import app.claim.mapper.ExternalTokenViewFactory
import app.wallet.tokens.WalletTokens
import com.lanbetor.common.util.Strings
import progress.Airdrop

/*
 * The token, its drops and the token page helpers under the names the token page's mapper reads
 * them by.
 */

/** The dollar value of the user's holding, as text. */
val WalletTokens.Price.priceInUSD: String get() = amountInUSD

/** How many users completed the drop. */
val Airdrop.numberCompleted: Int get() = claimedCount

/** The drop's total reward in tokens, as text. */
val Airdrop.amountText: String get() = amount

/** The token page's flag reader. */
internal val ExternalTokenViewFactory.userConfigurationValueProvider: FeatureFlagReader
    get() = FeatureFlagReader(userConfigurationValueGetter)

/** A format string filled with [args], called with named arguments. */
fun Strings.formatString(key: Int, vararg args: Any): String = formatWithArgs(key, *args)
