/*
 * Gives each airdrop dependency type a stringProvider that returns its getString, so mappers reach
 * the same strings under one name.
 */
package airdrop.reward

import airdrop.mapping.AirdropEventDependencies
import airdrop.mapping.AirdropScreenDependencies
import airdrop.mapping.AirdropStateDependencies
import airdrop.ui.AirdropListItem
import app.wallet.tokens.WalletTokens
import com.lanbetor.common.util.Strings

// The names the airdrop mappers call these members by.

internal val AirdropScreenDependencies.stringProvider: Strings get() = getString

internal val AirdropStateDependencies.stringProvider: Strings get() = getString

internal val AirdropEventDependencies.stringProvider: Strings get() = getString

/** The item's token text (its symbol). */
internal val AirdropListItem.ListItemContent.amount: String get() = currency

/**
 * Lets callers write TokenSymbol.isUSDC(symbol) on the companion; the answer is the symbol's own
 * isUSDC.
 */
internal fun WalletTokens.TokenSymbol.Companion.isUSDC(symbol: WalletTokens.TokenSymbol): Boolean = symbol.isUSDC()

internal val AirdropLevelDependencies.stringProvider: Strings get() = getString
