/*
 * Pure reducer for the orb verification screen. It takes the current OrbVerificationState and any
 * action, and returns a new state built with data-class copy or with Arrow lens modify over a
 * getter/setter pair. Each branch touches only the fields it names, and unknown action types
 * return the state unchanged. The nested when expressions have no else, so each must cover every
 * subtype of its action type to compile.
 */
package app.orb.verification

import app.backup.flow.NavigationAction
import app.payment.event.PrivacyRequirementsGetter
import app.payment.event.PrivacyRequirementsSetter
import app.payment.event.currentStepGetter as WebViewDataLoadingGetter
import app.payment.event.currentStepSetter as WebViewDataLoadingSetter
import app.verification.VerificationSessionManager
import app.verification6.OrbAutoRefreshReducer
import arrow.optics.PLens as GetSetPair

// The current step and the privacy requirements are updated through their getter/setter pairs.
internal fun reduce(
  state: OrbVerificationState,
  action: Any
): OrbVerificationState = when (action) {
  is VerificationSessionManager.UnknownState -> {
    // Lens modify reads the focus through WebViewDataLoadingGetter, passes it to ToIdleStep, and
    // writes the result back through WebViewDataLoadingSetter; every other field keeps its value.
    GetSetPair(WebViewDataLoadingGetter, WebViewDataLoadingSetter)
      .modify(state, ToIdleStep)
  }
  is VerificationSessionManager.VerificationSessionFailed -> {
    // This uses the same lens as above, but the mapper is built from the failure status that the
    // action carries.
    GetSetPair(WebViewDataLoadingGetter, WebViewDataLoadingSetter)
      .modify(state, StatusToStep(action.status))
  }
  is VerificationSessionManager.IdleState -> state
  is ClaimMode -> when (action) {
    // Only Reset changes anything; the other claim modes return the same state instance.
    ClaimMode.Pending, ClaimMode.Claimed, ClaimMode.Claiming, ClaimMode.Unclaimed -> state
    // Reset picks the base step from the disabled flag: isOrbVerificationDisabled true gives
    // Disabled, and false gives Default.
    ClaimMode.Reset -> state.copy(
      currentStep = if (state.isOrbVerificationDisabled) {
        OrbVerificationValue.Disabled
      } else {
        OrbVerificationValue.Default
      }
    )
  }
  is PrivacyEvent -> when (action) {
    is PrivacyEvent.PrivacyIdle -> state
    is PrivacyEvent.DataCustodySelected -> {
      // Unknown item ids fall back to no selection
      val selectedCustody = when (action.itemId) {
        "orb_data_custody_accepted" -> DataCustody.Accepted
        "orb_data_custody_declined" -> DataCustody.Declined
        else -> DataCustody.NotSelected
      }
      // For itemId "orb_data_custody_declined", only dataCustody changes, and it becomes Declined.
      state.copy(dataCustody = selectedCustody)
    }
    is PrivacyEvent.OnRequirementExpandStatusChanged ->
      GetSetPair(PrivacyRequirementsGetter, PrivacyRequirementsSetter)
        .modify(state, RequirementExpandUpdater(action))
    is PrivacyEvent.OnRequirementAcknowledgeStatusChanged ->
      GetSetPair(PrivacyRequirementsGetter, PrivacyRequirementsSetter)
        .modify(state, RequirementAcknowledgeUpdater(action))
  }
  is OrbAutoRefreshReducer.SetWldClaimingEnabled -> {
    state.copy(isWldClaimingEnabled = action.enabled)
  }
  is OrbAutoRefreshReducer.SetOrbVerificationDisabled -> {
    state.copy(isOrbVerificationDisabled = action.disabled)
  }
  is OrbAutoRefreshReducer.SetSkipClaimButtonVisibilityStatus -> {
    state.copy(skipClaimAvailable = action.visible)
  }
  is OrbAutoRefreshReducer.SetOrbAutoRefreshVisibilityStatus -> {
    // The visible flag of this action is stored in optionalDataCustodyVisible.
    state.copy(optionalDataCustodyVisible = action.visible)
  }
  is NavigationAction.GoToTheme -> {
    // GoToTheme changes three fields at once: the step goes back to Default, isStartSkipped is
    // set, and initialFlow returns to Idle. The navigation actions below touch only initialFlow.
    state.copy(currentStep = OrbVerificationValue.Default, isStartSkipped = true, initialFlow = InitialFlow.Idle)
  }
  is NavigationAction.GoToFont -> {
    state.copy(initialFlow = InitialFlow.Active)
  }
  is NavigationAction.GoToLayout -> {
    state.copy(initialFlow = InitialFlow.Onboarding)
  }
  is NavigationAction.GoToRegion -> {
    state.copy(initialFlow = InitialFlow.Idle)
  }
  is OrbAutoRefreshReducer.SetOrbAutoRefreshPreselectStatus -> state
  is ScreenEvent -> when (action) {
    is ScreenEvent.ScreenNext, ScreenEvent.ScreenRetry, ScreenEvent.ScreenConfirm, ScreenEvent.ScreenBack,
    ScreenEvent.ScreenCancel, is ScreenEvent.OpenDirectionsInExternalApp, is ScreenEvent.FetchOperatorsMapUrl,
    ScreenEvent.ScreenDismissOrb -> state
    is ScreenEvent.LoadOrbVerificationScreen -> state.copy(
      currentStep = if (action.ignoreInitialState) {
        // With ignoreInitialState true, the current step survives the reload; otherwise the flow
        // restarts at Start. Either way, privacyRequirements is replaced by a fresh list with ids
        // 1, 2 and 3 and both flags false, which discards any earlier changes to them.
        state.currentStep
      } else {
        OrbVerificationValue.Start
      },
      privacyRequirements = listOf(
        PrivacyRequirement.LegalAge(1, false, false),
        PrivacyRequirement.DataConsent(2, false, false),
        PrivacyRequirement.IrisDataTransfer(3, false, false)
      )
    )
    // ResultStepMapper ignores the old value, so the step becomes Succeeded whatever step was
    // current.
    ScreenEvent.ScreenStart ->
      GetSetPair(WebViewDataLoadingGetter, WebViewDataLoadingSetter).modify(state, ResultStepMapper)
    // These events return the state unchanged; listing them keeps the inner when exhaustive
    // without an else.
    ScreenEvent.ScreenRefresh, ScreenEvent.ScreenCapture, ScreenEvent.ScreenPause, ScreenEvent.ScreenReset,
    ScreenEvent.ScreenResume, ScreenEvent.ScreenAllow, ScreenEvent.ScreenDeny, ScreenEvent.ScreenContinue,
    ScreenEvent.ScreenClose, ScreenEvent.ScreenOpen, ScreenEvent.ScreenFinish, ScreenEvent.ScreenSubmit,
    ScreenEvent.ScreenRetryLater, is ScreenEvent.WebAction, ScreenEvent.ScreenAccept, ScreenEvent.ScreenDecline,
    ScreenEvent.ScreenRestart, ScreenEvent.ScreenSkip, ScreenEvent.ScreenLater, ScreenEvent.ScreenBackToStart,
    is ScreenEvent.ReturnFromFlow, is ScreenEvent.OrbVerificationScreenOpened -> state
    // This writes Failed with VerifyWithZkpFailed through the same lens, again regardless of the
    // prior value.
    ScreenEvent.ScreenOpenSettings ->
      GetSetPair(WebViewDataLoadingGetter, WebViewDataLoadingSetter).modify(state, VerifyFailedStepMapper)
    ScreenEvent.ScreenHelp -> state.copy(userVerified = true)
    // This clears both flags of every requirement and keeps ids, types and order; for example,
    // LegalAge(1, true, true) becomes LegalAge(1, false, false). Because this when is used as a
    // value, it must name every PrivacyRequirement subtype.
    ScreenEvent.ScreenBackground -> state.copy(
      privacyRequirements = state.privacyRequirements.map { requirement ->
        when (requirement) {
          is PrivacyRequirement.LegalAge -> PrivacyRequirement.LegalAge(requirement.id, false, false)
          is PrivacyRequirement.DataConsent -> PrivacyRequirement.DataConsent(requirement.id, false, false)
          is PrivacyRequirement.IrisDataTransfer -> PrivacyRequirement.IrisDataTransfer(requirement.id, false, false)
        }
      }
    )
    is ScreenEvent.SwitchScreen -> state.copy(currentStep = action.targetStep)
    // Skipping all drops any earlier custody choice back to NotSelected.
    ScreenEvent.ScreenSkipAll -> state.copy(dataCustody = DataCustody.NotSelected)
    ScreenEvent.ScreenClosed -> state
    ScreenEvent.ScreenOpenDirections -> state
    is ScreenEvent.UpdatePermission -> {
      state.copy(geoLocationPermission = action.permission)
    }
    is ScreenEvent.DataConsentContractLoaded -> {
      state.copy(dataConsentContract = action.contract)
    }
    is ScreenEvent.VerificationSessionUpdated -> {
      // The QR code and the session are replaced together from one action, so they always come
      // from the same update.
      state.copy(verificationQrCode = action.qrCode, verificationSession = action.verificationSession)
    }
    is ScreenEvent.OperatorsMapUrlFetched -> state.copy(operatorsMapUrl = action.operatorsMapUrl)
    is ScreenEvent.ScreenLearnMore -> state
  }
  else -> state
}
