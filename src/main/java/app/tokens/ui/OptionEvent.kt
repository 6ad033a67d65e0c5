/*
 * Wallet tab actions for the option UI's lifecycle; only a click carries data, the chosen
 * TransactionType.
 */
package app.tokens.ui

import app.menu2.TransactionType

internal sealed interface OptionEvent : WalletTabAction {
    object OptionDismissed : OptionEvent
    object OptionShown : OptionEvent
    data class OptionClickedAction(val option: TransactionType) : OptionEvent
    object OptionDialogDismissed : OptionEvent
}
