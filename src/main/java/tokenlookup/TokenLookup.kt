package tokenlookup

import app.wallet.tokens.WalletTokens

/** Finds a loaded token by its symbol. */
object TokenLookup {
    /** The first of [tokens] whose symbol is [symbol], or null when none is loaded. */
    fun findBySymbol(symbol: WalletTokens.TokenSymbol, tokens: List<WalletTokens.Token>): WalletTokens.Token? =
        tokens.firstOrNull { it.meta.symbol == symbol }
}
