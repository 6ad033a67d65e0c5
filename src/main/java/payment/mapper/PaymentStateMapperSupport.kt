package payment.mapper

import app.coin.CoinAmount
import app.wallet.tokens.WalletTokens
import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import java.math.BigDecimal

/** Whether [symbol] is the USDC stable coin (exact, case-sensitive match). */
internal fun WalletTokens.Companion.isUSDC(symbol: TokenSymbol): Boolean = TokenSymbol.isUSDC(symbol.value)

/** The shortened form of [address], as the amount page title shows it. */
internal fun Hash.Companion.shorten(address: EtherAddress): String = address.value.shorten()

/** The shortened form of [hash], as the amount page title shows it. */
internal fun Hash.Companion.shorten(hash: Hash): String = hash.shorten()

/** The amount in whole tokens. */
internal val CoinAmount.amount: BigDecimal
    get() = toWholeAmount()
