package app.wallet.tokens

import app.transaction2.PendingTransaction
import arrow.optics.Lens

/**
 * Lenses onto the fields of a wallet token that the wallet tab updates in place.
 */
val WalletTokens.Token.Companion.favourite: Lens<WalletTokens.Token, Boolean>
  get() = Lens(get = { it.favourite }, set = { token, value -> token.copy(favourite = value) })

val WalletTokens.Token.Companion.stats: Lens<WalletTokens.Token, Map<ChartInterval, TokenStats>>
  get() = Lens(get = { it.stats }, set = { token, value -> token.copy(stats = value) })

val WalletTokens.Token.Companion.pendingTransaction: Lens<WalletTokens.Token, PendingTransaction?>
  get() = Lens(get = { it.pendingTransaction }, set = { token, value -> token.copy(pendingTransaction = value) })
