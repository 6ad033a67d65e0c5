package app.tokens

import app.wallet.tokens.WalletTokens

/** The first of [tokens] whose symbol is [symbol], or null when none is loaded. */
fun findToken(symbol: WalletTokens.TokenSymbol, tokens: List<WalletTokens.Token>): WalletTokens.Token? =
    tokens.firstOrNull { it.meta.symbol == symbol }
