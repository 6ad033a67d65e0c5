package app.tokens.ui

import app.menu2.Action

internal sealed interface OptionEvent : WalletTabAction {
    object OptionDismissed : OptionEvent
    object OptionShown : OptionEvent
    /**
     * Distinct from TokenOptionEvent.OptionClicked, though both wrap one Action.
     */
    data class OptionClicked(val action: Action) : OptionEvent
    object OptionDialogDismissed : OptionEvent
}
