package app.wallet.tokens

/** The price statistics of a token for one chart interval, under the name some callers import. */
typealias TokenStats2 = TokenStats

/** A token's symbol, imported straight from this package by the airdrop and grant code. */
typealias TokenSymbol = WalletTokens.TokenSymbol
