package app.payment.state

import app.wallet.tokens.WalletTokens

/**
 * One token row of the send flow's token selection: the token it stands for, its icon, its name
 * and the balance line under it, and whether it can be sent (rows that cannot are shown dimmed).
 */
data class TokenItem(
    val tokenId: WalletTokens.TokenSymbol,
    val iconUrl: String,
    val label: String,
    val subtitle: String,
    val isSelectable: Boolean,
)
