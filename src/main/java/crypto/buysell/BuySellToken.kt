/*
 * Holds a token's coin amount together with its contract address and symbol.
 */
package crypto.buysell

import app.coin.CoinAmount

data class BuySellToken(
    val amount: CoinAmount,
    val contractAddress: String,
    val tokenSymbol: String
)
