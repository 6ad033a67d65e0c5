/*
 * Wallet tab actions for the token option UI: shown, dismissed, a chosen action (TransactionType
 * imported as Action) or a tapped token symbol.
 */
package app.tokens.ui

import app.menu2.TransactionType as Action
import app.wallet.tokens.WalletTokens.TokenSymbol

internal sealed interface TokenOptionEvent : WalletTabAction {
    object TokenOptionShown : TokenOptionEvent
    data class OptionClicked(val action: Action) : TokenOptionEvent
    data class TokenClicked(val token: TokenSymbol) : TokenOptionEvent
    object TokenOptionDismissed : TokenOptionEvent
}
