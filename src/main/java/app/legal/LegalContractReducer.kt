/*
 * Turns legal-consent actions into store effects. Opening the page dispatches a Screen chosen by
 * flow type, then either completes consent at once or loads the contract text. Continue reports
 * Accepted to the state's callback and goes through the accept branch, which calls the accept
 * source as a side effect and dispatches completion. Back reports Declined.
 */
package app.legal

import analytics3.Screen
import app.bloc.Reducer
import common.AcceptLegalContracts
import consent.LegalConsentCompleted
import effects.Effects.combine
import effects.Effects.dispatch
import effects.Effects.sideEffect
import effects.Effects.suspendEffect
import app.navigation.BackClicked
import app.backup.flow.NavigationAction
import app.store.middleware.StoreEffect
import app.legal.usecase.LegalAcceptSource
import app.legal.usecase.LegalFlagSource
import app.legal.usecase.LegalTextSource
import app.flow.OnContinueClicked
import legal.virtual.LegalContractLoaded
import legal.virtual.OnLegalConsentLinkClicked
import legal.virtual.OnDorbeFenLegalPageOpened
import legal.virtual.LegalFlowType as DorbeFenLegalFlowType
import legal.virtual.LegalPageResult as DorbeFenLegalResult
import legal.virtual.DorbeFenLegalState

class LegalContractReducer(
  private val queryDorbeFenLegalSignedStatus: LegalFlagSource,
  private val queryDorbeFenLegalContract: LegalTextSource,
  private val acceptDorbeFenLegalContracts: LegalAcceptSource,
) : Reducer<DorbeFenLegalState> {
  override
  /**
   * Any other action yields StoreEffect.None.
   */
  fun reduce(state: DorbeFenLegalState, action: Any): StoreEffect = when (action) {
    is OnLegalConsentLinkClicked -> dispatch {
      NavigationAction.OpenLink(action.link)
    }

    is OnDorbeFenLegalPageOpened -> combine(
      dispatch {
        when (action.flowType) {
          // This when has no else, so every flow type must be mapped here.
          DorbeFenLegalFlowType.Deposit -> Screen.DepositMpesaLegal
          DorbeFenLegalFlowType.Withdraw -> Screen.WithdrawMpesaLegal
        }
      },
      suspendEffect {
        // A true result skips the contract query; only false fetches the text, using the same
        // legalGroupId.
        val isSignedNeeded = queryDorbeFenLegalSignedStatus(state.flowData.legalGroupId).unwrap()
        if (isSignedNeeded) {
          // the legal document has been signed, and so we skip the legal documents screen
          dispatch { LegalConsentCompleted }
        } else {
          val legalContract = queryDorbeFenLegalContract(state.flowData.legalGroupId).unwrap()
          dispatch { LegalContractLoaded(legalContract) }
        }
      },
    )

    // LegalConsentCompleted is dispatched in the same combined effect as the accept call.
    AcceptLegalContracts -> combine(
      sideEffect { acceptDorbeFenLegalContracts() },
      dispatch { LegalConsentCompleted },
    )

    // Dispatching AcceptLegalContracts reuses the branch above for the accept call and completion.
    OnContinueClicked -> combine(
      dispatch { AcceptLegalContracts },
      state.callback(DorbeFenLegalResult.Accepted),
    )

    // Back reports Declined without accepting or completing consent.
    BackClicked -> state.callback(DorbeFenLegalResult.Declined)

    else -> StoreEffect.None
  }
}
