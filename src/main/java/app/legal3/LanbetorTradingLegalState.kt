/*
 * State for the legal screen: loading and skip-visibility flags, plus callbacks that each produce
 * a store effect when the user skips or continues.
 */
package app.legal3

import effects.Effects
import app.store.middleware.StoreEffect

data class LanbetorTradingLegalState(
    val isLoading: Boolean,
    val shouldShowSkip: Boolean,
    val onSkipCallback: () -> StoreEffect,
    val onContinueCallback: () -> StoreEffect,
) {
    companion object {
        /**
         * By default, skip wraps DefaultLegalAction with Effects.just, while continue yields
         * NoEffect.
         */
        val DEFAULT = LanbetorTradingLegalState(
            isLoading = false,
            shouldShowSkip = false,
            onSkipCallback = { Effects.just(DefaultLegalAction) },
            onContinueCallback = { StoreEffect.NoEffect },
        )
    }
}
