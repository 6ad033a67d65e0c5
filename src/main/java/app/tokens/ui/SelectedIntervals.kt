/*
 * Maps each token contract address to its chosen chart interval, with a shared empty instance.
 */
package app.tokens.ui

import app.wallet.tokens.ChartInterval
import app.wallet.tokens.WalletTokens
import java.util.LinkedHashMap

/**
 * The default LinkedHashMap keeps addresses in the order they were inserted.
 */
data class SelectedIntervals(
    val intervalsMap: Map<WalletTokens.ContractAddress, ChartInterval> = LinkedHashMap()
) { companion object { val EMPTY = SelectedIntervals() } }
