/*
 * A no-argument callback that builds a new TokenSymbol from the item's symbol value and passes it
 * to onTokenClick.
 */
package app.tokens.ui2

import app.wallet.tokens.WalletTokens.TokenSymbol
import ui.viewstate.TokenGridItem

class TokenClickLambda(
    private val onTokenClick: (TokenSymbol) -> Unit,
    private val item: TokenGridItem
) : Function0<Unit> {

    override fun invoke() {
        onTokenClick(TokenSymbol(item.tokenSymbol.value))
    }
}
