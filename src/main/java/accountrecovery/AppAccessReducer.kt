package accountrecovery

import account.AccountItem
import accounts.FetchAccounts
import app.state2.AppStateUpdater

/**
 * The app-access part of the app state after [action]: what the welcome screen and the recovery
 * steps (account type picker, account picker, backup password, OTP entry, restore status) and
 * their loads (the account lists among them) send back. The rules follow the first commit's onboarding reducer (AppReducer) and
 * its state updaters (EnterOTPUpdater, PasswordAttemptIncremented, ClearLoadingState, ...). Any
 * other action leaves [state] as it is (the same instance).
 */
fun reduceAppAccess(state: AppAccessState, action: Any): AppAccessState =
    when (action) {
        is WelcomeEvent -> reduceWelcome(state, action)
        is RecoveryAction -> reduceRecovery(state, action)
        is FetchAccounts.AccountsResult -> withPicker(state, reduceAccounts(state.accountPickerState, action))
        else -> state
    }

/**
 * The account lists the account loading sends back: the local accounts first (they never replace
 * a complete list), then all accounts; when the cloud part fails, the local list is taken as
 * complete.
 */
private fun reduceAccounts(picker: AccountPickerState, result: FetchAccounts.AccountsResult): AccountPickerState =
    when (result) {
        is FetchAccounts.AccountsResult.Local -> when {
            picker is AccountPickerState.AllAccountsLoaded || picker is AccountPickerState.NoAccountsAtAll -> picker
            result.accounts.isEmpty() -> AccountPickerState.NoLocalAccounts(result.accounts)
            else -> AccountPickerState.LocalAccountsLoaded(result.accounts, false)
        }
        is FetchAccounts.AccountsResult.All ->
            if (result.accounts.isEmpty()) AccountPickerState.NoAccountsAtAll(result.accounts, false)
            else AccountPickerState.AllAccountsLoaded(result.accounts, false)
        FetchAccounts.AccountsResult.Failed -> when (picker) {
            is AccountPickerState.NoLocalAccounts -> AccountPickerState.NoAccountsAtAll(picker.accounts, false)
            is AccountPickerState.LocalAccountsLoaded -> AccountPickerState.AllAccountsLoaded(picker.accounts, false)
            else -> picker
        }
    }

private fun reduceWelcome(state: AppAccessState, action: WelcomeEvent): AppAccessState {
    val welcome = state.welcomeState
    val newWelcome = when (action) {
        is WelcomeEvent.SignupContractsLoaded -> welcome.copy(signupContracts = action.signupContracts)
        is WelcomeEvent.SupportTicketsLoaded -> welcome.copy(supportTickets = action.tickets)
        // The welcome screen's one checkbox accepts the privacy statement and the user terms.
        is WelcomeEvent.ConsentToggled -> welcome.copy(privacyAndUserTermsAccepted = action.checked)
        is WelcomeEvent.PrivacyAndUserTermsAcceptanceChanged ->
            welcome.copy(privacyAndUserTermsAccepted = action.privacyAndUserTermsAccepted)
        is WelcomeEvent.DataConsentAcceptanceChanged -> welcome.copy(dataConsentAccepted = action.dataConsentAccepted)
        else -> return state
    }
    return if (newWelcome == welcome) state else state.copy(welcomeState = newWelcome)
}

private fun reduceRecovery(state: AppAccessState, action: RecoveryAction): AppAccessState =
    when (action) {
        // Starting the account flow drops earlier restore progress and the account list.
        RecoveryAction.AccountAction.Started -> state.copy(
            restoreCloudBackupState = RestoreCloudBackupState.INITIAL,
            accountPickerState = AccountPickerState.EMPTY,
        )
        is RecoveryAction.AccountAction.SelectAccount -> withPicker(
            state,
            state.accountPickerState.withAccounts { accounts ->
                accounts.map { it.copy(isSelected = it.userId == action.userId) }
            },
        )
        is RecoveryAction.AccountAction.RecoveryAccountLoaded -> state.copy(cloudBackupAccount = action.cloudBackupAccount)
        // The preselected account becomes the picker's only, selected, account.
        is RecoveryAction.AccountAction.AccountPreselected -> state.copy(
            accountPickerState = AccountPickerState.AllAccountsLoaded(listOf(AccountItem.from(action.account, true)), false),
        )
        RecoveryAction.AccountAction.Cleared -> withPicker(state, state.accountPickerState.recovering(true))
        // A failed local sign-in ends the recovery of the picked account.
        RecoveryAction.AccountAction.Skipped -> withPicker(state, state.accountPickerState.recovering(false))

        is RecoveryAction.AccountTypeAction.AvailableAccountTypesLoaded ->
            state.copy(accountTypePickerState = state.accountTypePickerState.copy(accountTypes = action.accountTypes))
        // Only the matching type is marked working; types marked earlier stay so.
        is RecoveryAction.AccountTypeAction.SetWorking -> state.copy(
            accountTypePickerState = state.accountTypePickerState.copy(
                accountTypes = state.accountTypePickerState.accountTypes.map {
                    if (it.accountType == action.accountType) it.copy(status = AccountStatus.Working) else it
                },
            ),
        )

        is RecoveryAction.OtpAction.EnterOTP -> withEnterOTP(state, EnterOTPUpdater(action)(state.enterOTPState))
        is RecoveryAction.OtpAction.SetEnterOTPScreenStatus ->
            withEnterOTP(state, state.enterOTPState.copy(screenStatus = action.newStatus))

        // The password check starts: the entered password is kept and the previous error dropped.
        is RecoveryAction.PasswordAction.PasswordConfirmed -> withRestore(state) {
            it.copy(password = action.password, passwordError = null, checkingPasswordInProgress = true)
        }
        RecoveryAction.PasswordAction.PasswordCleared -> withRestore(state, ClearLoadingState)
        is RecoveryAction.PasswordAction.IncorrectPassword -> withRestore(state, PasswordAttemptIncremented(action))
        is RecoveryAction.PasswordAction.OTPFailed -> withRestore(state) { it.copy(otpFailedReason = action.reason) }
        is RecoveryAction.PasswordAction.PasswordForgottenFailed ->
            withRestore(state) { it.copy(checkingPasswordInProgress = false, passwordError = action.passwordError) }
        // The start of the restore screen: password and error cleared, attempts and status kept.
        RecoveryAction.PasswordAction.PasswordReset ->
            withRestore(state) { it.copy(password = "", passwordError = null, checkingPasswordInProgress = false) }
        is RecoveryAction.RestoreStatusAction.SetRestoreCloudBackupStatus -> withRestore(state) { it.copy(status = action.status) }

        else -> state
    }

private fun withPicker(state: AppAccessState, accountPickerState: AccountPickerState): AppAccessState =
    if (accountPickerState == state.accountPickerState) state else state.copy(accountPickerState = accountPickerState)

private fun withEnterOTP(state: AppAccessState, enterOTPState: EnterOTPState): AppAccessState =
    if (enterOTPState == state.enterOTPState) state
    else AppStateUpdater.appAccessUpdater(state, enterOTPState) as AppAccessState

private fun withRestore(
    state: AppAccessState,
    update: (RestoreCloudBackupState) -> RestoreCloudBackupState,
): AppAccessState {
    val restore = update(state.restoreCloudBackupState)
    return if (restore == state.restoreCloudBackupState) state else state.copy(restoreCloudBackupState = restore)
}

/** The picker with its account list changed; a picker without a list of its own stays as it is. */
private fun AccountPickerState.withAccounts(change: (List<account.Account2>) -> List<account.Account2>): AccountPickerState =
    when (this) {
        is AccountPickerState.AllAccountsLoaded -> copy(accounts = change(accounts))
        is AccountPickerState.LocalAccountsLoaded -> copy(accounts = change(accounts))
        is AccountPickerState.NoAccountsAtAll -> copy(accounts = change(accounts))
        is AccountPickerState.NoLocalAccounts, AccountPickerState.EmptyAccountPickerState -> this
    }

/** The picker with its recovering flag set; only the three loaded pickers carry one. */
private fun AccountPickerState.recovering(isAccountRecovering: Boolean): AccountPickerState =
    when (this) {
        is AccountPickerState.AllAccountsLoaded -> copy(isAccountRecovering = isAccountRecovering)
        is AccountPickerState.LocalAccountsLoaded -> copy(isAccountRecovering = isAccountRecovering)
        is AccountPickerState.NoAccountsAtAll -> copy(isAccountRecovering = isAccountRecovering)
        is AccountPickerState.NoLocalAccounts, AccountPickerState.EmptyAccountPickerState -> this
    }
