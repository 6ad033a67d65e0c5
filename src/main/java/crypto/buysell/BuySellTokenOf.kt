package crypto.buysell

import app.coin.CoinAmount
import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.domain.model.crypto.EtherAddress

/** A [BuySellToken] of a wallet token's address and symbol (the form the buy/sell flows call). */
fun BuySellToken(amount: CoinAmount, contractAddress: EtherAddress, symbol: TokenSymbol): BuySellToken =
    BuySellToken(amount, contractAddress.value.value, symbol.value)
