/*
 * Routes WelcomeEvent actions for the app-access state. Opening the screen merges a provider
 * dispatch with the contract and ticket flows. Back reloads only the tickets, and Refresh picks a
 * provider by contract count. Every other action falls through to createAccountBloc. Its sources
 * are public because the flows read them through the reducer.
 */
package app.signup2

import accountrecovery.AppAccessState
import accountrecovery.ConfirmationScreen
import accountrecovery.WelcomeEvent
import app.bloc.Reducer
import app.config.SupportCategoriesSource
import app.config.SupportTagsSource
import app.legal.usecase.LegalPolicySource
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import effects.dispatch
import effects.merge
import effects.suspendEffect

class SignupReducer(
  val querySignupContracts: LegalPolicySource,
  val createAccountBloc: SignUpReducer,
  val getSupportTicketList: SupportCategoriesSource,
  val getUnreadSupportTicketIds: SupportTagsSource,
  val logger: Logger2,
) : Reducer<AppAccessState> {

  override fun reduce(state: AppAccessState, action: Any): StoreEffect = when (action) {
    WelcomeEvent.Initial, WelcomeEvent.ScreenOpened -> merge(
      dispatch(SignUpUrlProvider),
      suspendEffect { FullAccessFlow(this@SignupReducer)(this) },
      suspendEffect { LoadContractsFlow(this@SignupReducer)(this) },
    )

    WelcomeEvent.Back -> suspendEffect { LoadContractsFlow(this@SignupReducer)(this) }

    WelcomeEvent.Retry -> dispatch { ConfirmationScreen.Continue }
    WelcomeEvent.Refresh -> {
      // Zero contracts gives NoEffect; exactly one passes the whole state to
      // SignUpMultipleContractProvider; two or more use SignUpDefaultProvider.
      val size = state.welcomeState.contracts.size
      if (size == 0) {
        StoreEffect.NoEffect
      } else if (size == 1) {
        dispatch(SignUpMultipleContractProvider(state))
      } else {
        dispatch(SignUpDefaultProvider)
      }
    }

    WelcomeEvent.Dismissed -> dispatch(SignUpEmptyProvider)

    else -> createAccountBloc.reduce(state, action)
  }
}
