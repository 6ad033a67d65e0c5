package app.wallet.tokens

import app.transaction2.PendingTransaction
import arrow.optics.Lens

/** A token's favourite flag. */
val WalletTokens.Token.Companion.favourite: Lens<WalletTokens.Token, Boolean>
    get() = Lens(get = { it.favourite }, set = { token, favourite -> token.copy(favourite = favourite) })

/** A token's price stats, one entry per chart interval. */
val WalletTokens.Token.Companion.stats: Lens<WalletTokens.Token, Map<ChartInterval, TokenStats>>
    get() = Lens(get = { it.stats }, set = { token, stats -> token.copy(stats = stats) })

/** The transaction of a token still waiting to settle, or null. */
val WalletTokens.Token.Companion.pendingTransaction: Lens<WalletTokens.Token, PendingTransaction?>
    get() = Lens(get = { it.pendingTransaction }, set = { token, pending -> token.copy(pendingTransaction = pending) })
