package recipients

import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

/** Whether this is the app's own token (exact, case-sensitive match). */
internal val TokenSymbol.isWLD: Boolean get() = TokenSymbol.isWLD(value)

/** Whether this is the USDC stable coin (exact, case-sensitive match). */
internal val TokenSymbol.isUSDC: Boolean get() = TokenSymbol.isUSDC(value)

/** The shortened form of [address], as recipient titles show it. */
internal fun Hash.Companion.shorten(address: EtherAddress): String = address.value.shorten()

/** The shortened form of [hash], as recipient titles show it. */
internal fun Hash.Companion.shorten(hash: Hash): String = hash.shorten()
