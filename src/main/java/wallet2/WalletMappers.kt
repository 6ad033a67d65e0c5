/*
 * Holds the airdrop, token stats and balance mappers together.
 */
package wallet2

import app.airdrop.DropsMapper

class WalletMappers(
    val airdropsMapper: DropsMapper,
    val tokenStatsMapper: TokenStatsMapper,
    val walletTokensMapper: BalanceFieldsMapper,
)
