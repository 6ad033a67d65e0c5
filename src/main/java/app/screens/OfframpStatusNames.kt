package app.screens

import app.offramp.Offramp
import app.offramp.SelectedAmount
import app.offramp.WithdrawState
import app.wallet.tokens.WalletTokens
import com.lanbetor.common.util.Strings
import offramp.preview.OfframpResourceHolder
import withdraw.WithdrawQuote

// The withdraw state by the names the offramp status mapper reads it with.

/** The amount the user entered. */
internal val WithdrawState.inputAmount: SelectedAmount get() = selectedAmount

/** The entered amount as it was typed. */
internal val SelectedAmount.formatted: String get() = inputPresentation

/** The offramp transaction: its quote and how far it has gone. */
internal val WithdrawState.transaction: Offramp get() = offramp

internal val Offramp.isSuccessful: Boolean get() = isSuccess

internal val Offramp.isPending: Boolean get() = transactionInProgress

/** The fiat amount the user receives. */
internal val WithdrawQuote.amount: Float get() = netFiat

internal val WithdrawQuote.fee: Float get() = totalFee

/** The symbol of the token being withdrawn. */
internal val WithdrawState.selectedToken: String get() = tokenSymbol

internal fun WithdrawState.tokenFor(symbol: String): WalletTokens.Token? = findTokenBySymbol(symbol)

internal val WalletTokens.Token.metadata: WalletTokens.Meta get() = meta

internal val WalletTokens.Meta.color: String? get() = primaryColor

