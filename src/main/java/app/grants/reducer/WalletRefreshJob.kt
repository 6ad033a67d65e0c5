package app.grants.reducer

import effects.Effects
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.legal3.LegalScreenAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

/**
 * Starts a grant claim session.
 *
 * Shows the legal consent screen when consent is required and the terms
 * haven't been accepted yet, otherwise starts the session via [SessionActionFactory].
 */
internal class WalletRefreshJob(
  private val config: LanbetorGrantState,
  private val repository: GrantsReducer,
  private val request: GrantsAction.ReserveGrant
) {
  /**
   * Because && short-circuits, the trading-legal query runs only when legalConsentRequired is
   * true.
   */
  suspend operator fun invoke(scope: EffectScope): StoreEffect {
    // If legal consent is required but not yet accepted, show the consent screen
    if (config.legalConsentRequired &&
      !scope.query(
        query = { repository.isLanbetorTradingLegalAccepted() },
      )
    ) {
      // Consent is still pending. The session starts only if the user continues on the legal
      // screen.
      return Effects.emit(
        CreateRefreshActionLambda(repository, request),
      )
    }
    // Consent is not required or already accepted, so reserve the requested grant right away.
    return Effects.emit(
      SessionActionFactory(repository, request.grantId),
    )
  }

  private class CreateRefreshActionLambda(private val repository: GrantsReducer, private val request: GrantsAction.ReserveGrant) :
    () -> LegalScreenAction.ShowLanbetorTradingLegalScreen {

      override fun invoke() =
        LegalScreenAction.ShowLanbetorTradingLegalScreen(
          onSkipCallback = EmptyFlowLambda,
          isSkippable = true,
          // Continuing starts the grant reservation session
          onContinueCallback = RefreshSessionLambda(repository, request),
        )
    }

  /**
   * Skipping consent emits the retry action and never starts a session.
   */
  private object EmptyFlowLambda : () -> StoreEffect {

    override fun invoke() =
      Effects.emit(HistoryStateFactory)
  }

  /**
   * Builds the same session effect as the path without consent.
   */
  private class RefreshSessionLambda(private val repository: GrantsReducer, private val request: GrantsAction.ReserveGrant) :
    () -> StoreEffect {

      override fun invoke() =
        Effects.emit(
          SessionActionFactory(repository, request.grantId),
        )
    }
}
