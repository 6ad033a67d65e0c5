/*
 * Actions for the legal screen: a request to show it with optional callbacks, an event once it has
 * opened, and parameterless user actions.
 */
package app.legal3

import app.store.middleware.StoreEffect

sealed interface LegalScreenAction {
    /**
     * Defaults make the screen non-skippable, and a null callback means the caller supplied none.
     */
    data class ShowLanbetorTradingLegalScreen(
        val isSkippable: Boolean = false,
        val onSkipCallback: (() -> StoreEffect)? =
            null,
        val onContinueCallback: (() -> StoreEffect)? =
            null,
    ) : LegalScreenAction
    data class LanbetorTradingLegalScreenOpened(val isSkippable: Boolean) : LegalScreenAction

    object BackAction : LegalScreenAction
    object SkipAction : LegalScreenAction
    object ContinueAction : LegalScreenAction
    object RetryAction : LegalScreenAction
}
