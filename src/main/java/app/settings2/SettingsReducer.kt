package app.settings2

import address.toEtherAddress

/**
 * The settings slice of the app state: what the settings handlers and their effects report back
 * (app/cloudbackup2) goes into [SettingsState]. An action that changes nothing leaves the same
 * instance.
 */
fun settingsReducer(state: SettingsState, action: Any): SettingsState {
    val reduced = when (action) {
        is SettingsEvent -> reduceEvent(state, action)
        is SettingsResult.NotificationsChanged -> state.copy(notificationsToggledOn = action.enabled)
        is SettingsResult.PriceAlertsChanged -> state.copy(priceAlertToggledOn = action.enabled)
        is ScreenState.Host ->
            DeveloperStateUpdater(state, DeveloperStateSelector(state).copy(apiUrl = action.apiUrl))
        is ScreenState.VirtualCountry ->
            DeveloperStateUpdater(state, DeveloperStateSelector(state).copy(p2pCountry = action.country))
        is ProfileDeleteAction.Succeeded ->
            state.copy(dataDeletedState = DataDeletedState(action.requestId, action.executedAt))
        is OnboardingInput -> reduceRequestUserData(state, action)
        else -> state
    }
    return if (reduced == state) state else reduced
}

private fun reduceEvent(state: SettingsState, event: SettingsEvent): SettingsState =
    when (event) {
        is SettingsEvent.UserLoaded -> state.copy(
            userInfo = UserInfo(
                phoneNumber = event.user.phoneNumber,
                walletAddress = event.user.walletAddress.toEtherAddress(),
                findMeByPhoneState = event.user.discoverByPhoneNumber,
                isUserVerified = event.user.isVerified,
                userVerifiedAt = event.user.verifiedAt,
            )
        )
        is SettingsEvent.LorleLiaAvailabilityLoaded -> state.copy(isLorleLiaAvailable = event.isLorleLiaAvailable)
        is SettingsEvent.UpdateCloudBackupState -> state.copy(hasCloudBackup = event.hasCloudBackup)
        is SettingsEvent.UpdateCloudBackupAccount -> state.copy(cloudBackupAccount = event.cloudBackupAccount)
        is SettingsEvent.LegalDocumentsLoaded -> state.copy(
            tfhDocumentItems = event.tfhLegalDocumentsItems,
            foundationDocumentItems = event.foundationLegalDocumentsItems,
        )
        is SettingsEvent.SupportStateLoaded -> state.copy(isSupportAvailable = event.isSupportAvailable)
        is SettingsEvent.LogoutButtonStateLoaded -> state.copy(isLogoutAvailable = event.isLogoutAvailable)
        is SettingsEvent.DevelopStateLoaded -> state.copy(areDeveloperOptionsAvailable = event.areDeveloperOptionsAvailable)
        is SettingsEvent.SetEnvironment -> state.copy(isProduction = event.isProduction)
        is SettingsEvent.SetPhoneNumberEnabled -> state.copy(isPhoneNumberEnabled = event.isPhoneNumberEnabled)
        // One step a SetupElementId, as the setup screen lists them; a phone number step the user
        // cannot take (the feature is off) counts as done.
        is SettingsEvent.UpdateSetupState -> SetupStateUpdater(
            state,
            SetupState(
                SetupStateSelector(state).steps.map { step ->
                    step.copy(
                        completed = when (step.id) {
                            SetupElementId.VERIFY -> event.isVerified
                            SetupElementId.BACKUP -> event.hasBackup
                            SetupElementId.PHONE_NUMBER -> event.hasPhoneNumber || event.isPhoneNumberDisabled
                            SetupElementId.NOTIFICATIONS -> event.areNotificationsEnabled
                        }
                    )
                }
            ),
        )
        is SettingsEvent.DataCustodyFetched -> state.copy(isDataCustodyEnabled = event.dataCustodyEnabled)
        is SettingsEvent.SetAuthenticationToggles -> state.copy(
            authenticationEnabled = event.authenticationEnabled,
            authenticationRequiredToOpen = event.authenticationRequiredOnStart,
        )
        is SettingsEvent.AuthenticationStatusLoaded -> state.copy(authenticationStatus = event.status)
        // The optional data custody deletion (the delete-images sheet's Verify) runs until its
        // effect reports Logout (deleted) or Delete (failed); Idle leaves any deletion's progress.
        SettingsEvent.Verify -> state.copy(isDeleteInProgress = true)
        SettingsEvent.Logout, SettingsEvent.Delete, SettingsEvent.Idle -> state.copy(isDeleteInProgress = false)
        else -> state
    }

/**
 * The request-user-data form: the typed email, whether it checks out (canSubmit), and the request
 * being sent (emailError: the form shows its spinner).
 */
private fun reduceRequestUserData(state: SettingsState, input: OnboardingInput): SettingsState {
    val form = state.requestUserDataState
    val reduced = when (input) {
        OnboardingInput.Start -> RequestUserDataState.DEFAULT
        is OnboardingInput.EmailChanged -> form.copy(email = input.email)
        OnboardingInput.ConsentGranted -> form.copy(canSubmit = true)
        OnboardingInput.ConsentDenied -> form.copy(canSubmit = false)
        is OnboardingInput.Continue -> form.copy(emailError = true)
        OnboardingInput.SendCompleted -> form.copy(emailError = false)
        else -> form
    }
    return if (reduced == form) state else state.copy(requestUserDataState = reduced)
}
