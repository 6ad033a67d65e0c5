package app.legal3

/**
 * Pure reducer of the trading legal slice. Showing the screen keeps whether it may be skipped and
 * the callbacks to run after it (the default ones where none are given); accepting the terms
 * (SkipAction, see LegalRequirements) shows progress until the signing fails (RetryAction).
 */
fun reduce(state: LanbetorTradingLegalState, action: Any): LanbetorTradingLegalState =
    when (action) {
        is LegalScreenAction.ShowLanbetorTradingLegalScreen -> LanbetorTradingLegalState(
            isLoading = false,
            shouldShowSkip = action.isSkippable,
            onSkipCallback = action.onSkipCallback ?: LanbetorTradingLegalState.DEFAULT.onSkipCallback,
            onContinueCallback = action.onContinueCallback ?: LanbetorTradingLegalState.DEFAULT.onContinueCallback,
        )
        is LegalScreenAction.LanbetorTradingLegalScreenOpened ->
            if (state.shouldShowSkip == action.isSkippable) state else state.copy(shouldShowSkip = action.isSkippable)
        LegalScreenAction.SkipAction -> if (state.isLoading) state else state.copy(isLoading = true)
        LegalScreenAction.RetryAction -> if (!state.isLoading) state else state.copy(isLoading = false)
        else -> state
    }
