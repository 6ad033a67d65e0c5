/*
 * Computes the next AppState from the current state and a single action of any type. A ResetAction
 * or a region navigation is handled first and returns at once. Every other action is offered to
 * every state slice except recent contacts. Onboarding, edit text, QR code, identity, permissions,
 * bottom navigation, banner and browser are updated inline by type checks, and the remaining
 * slices are passed to their own feature reducers. Each slice is computed only from its own
 * previous value and the action, and the results are put back together positionally in a new
 * AppState.
 */
package app.di12

import account.AccountItem
import accountloading.AccountsLoader
import activities.activitiesReducer
import airdrops.airdropsReducer
import appearance.themeReducer
import app.state2.AppState
import backup.backupReminderReducer
import backup.cloudBackupReducer
import banner.BannerAction
import browser.BrowserAction
import card.idCardReducer
import edittext.EditTextAction
import edittext.EditTextState
import features.profileReducer
import app.support2.supportReducer
import feedback.feedbackReducer
import grants.grantsReducer
import identity.IdentityAction
import identityflow.IdentityFlowStarted
import idtab.idTabReducer
import app.di12.ResetAction
import legal.legalReducer
import messaging.chatReducer
import messaging.notificationsReducer
import miniapps.miniAppsReducer
import app.backup.flow.NavigationAction
import navigationbar.BottomNavigationChanged
import navigationbar.BottomNavigationHidden
import app.bottomnav.BottomNavigationState
import accountrecovery.AccountPickerState
import accountrecovery.AccountTypePickerState
import accountrecovery.ActionBase
import onboarding.EnterOtpState
import onboarding.OnboardingClosed
import onboarding.OnboardingOpened
import onboarding.OnboardingState
import accountrecovery.RecoveryAction
import accountrecovery.RestoreCloudBackupState
import onboarding.SignInAction
import onboarding.SignUpAction
import accountrecovery.WelcomeEvent
import accountrecovery.WelcomeState
import onboarding.accountPicker
import onboarding.accountTypePicker
import onboarding.accountTypes
import onboarding.accounts
import onboarding.allAccountsLoaded
import onboarding.code
import onboarding.dataConsentAccepted
import onboarding.enterOtp
import onboarding.isDialogVisible
import onboarding.localAccountsLoaded
import onboarding.noAccountsAtAll
import onboarding.password
import onboarding.privacyAndUserTermsAccepted
import onboarding.restoreCloudBackup
import onboarding.signupContracts
import onboarding.step
import onboarding.supportTicketsLoadingStatus
import onboarding.welcome
import app.orb.verification.OrbVerificationState
import app.orb.verification.reduce as orbVerificationReducer
import payments.paymentsReducer
import permission.PermissionStatus
import permissions.PermissionsAction
import qrcode.QrCodeAction
import qrcode.QrCodeState
import qrcode.mode
import qrmode.QrCodeMode
import review.inAppReviewReducer
import session.SessionAction
import app.settings2.settingsReducer
import tokens.tokensReducer
import transfers.buySellReducer
import transfers.depositReducer
import transfers.withdrawReducer
import wallet.walletReducer

/**
 * Implementing the function type lets the object be passed wherever an (AppState, Any) -> AppState
 * reducer is expected and called as AppReducer(state, action). Being an object, it holds no state
 * between calls.
 */
internal object AppReducer : (AppState, Any) -> AppState {
    override fun invoke(state: AppState, action: Any): AppState {
        // The outer when short-circuits two actions. Neither ResetAction nor
        // NavigationAction.GoToRegion reaches the inline branches or any feature reducer below, so
        // no feature reducer ever sees them.
        return when (action) {
            is ResetAction -> AppState.DEFAULT
            is NavigationAction.GoToRegion -> {
                /*
                     Reset necessary state
                */

                state.copy(orbVerificationState = OrbVerificationState.INITIAL)
            }
            else -> {
                // Onboarding is copied into a local var and rebuilt through a chain of copies.
                // Actions that match no branch leave it as the same instance that came in.
                var onboarding = state.onboarding
                // Only ActionBase and AccountsLoader.Event can change onboarding; every other type
                // falls through to the empty else.
                when (action) {
                    is ActionBase -> {
                        when (action) {
                            is WelcomeEvent -> {
                                // Branches that store nothing are still listed, so every
                                // WelcomeEvent case is accounted for in this when.
                                when (action) {
                                    WelcomeEvent.Initial -> {
                                    }
                                    is WelcomeEvent.SignupContractsLoaded -> {
                                        // The composed accessors reach into the welcome sub-state
                                        // and return a new OnboardingState with only that one
                                        // field replaced. The branches below use the same pattern
                                        // for the other welcome fields.
                                        onboarding = (OnboardingState.welcome compose WelcomeState.signupContracts)
                                            .set(onboarding, action.signupContracts)
                                    }
                                    is WelcomeEvent.PrivacyAndUserTermsAcceptanceChanged -> {
                                        onboarding = (OnboardingState.welcome compose WelcomeState.privacyAndUserTermsAccepted)
                                            .set(onboarding, action.privacyAndUserTermsAccepted)
                                    }
                                    is WelcomeEvent.DataConsentAcceptanceChanged -> {
                                        onboarding = (OnboardingState.welcome compose WelcomeState.dataConsentAccepted)
                                            .set(onboarding, action.dataConsentAccepted)
                                    }
                                    is WelcomeEvent.SupportTicketsLoaded -> {
                                        onboarding = (OnboardingState.welcome compose WelcomeState.supportTicketsLoadingStatus)
                                            .set(onboarding, action.supportTicketsLoadingStatus)
                                    }
                                    // Retry, Dismissed, Refresh and Back carry no data for the
                                    // state and leave onboarding untouched.
                                    WelcomeEvent.Retry,
                                    WelcomeEvent.Dismissed,
                                    WelcomeEvent.Refresh,
                                    WelcomeEvent.Back,
                                    -> {
                                    }
                                }
                            }
                            is RecoveryAction -> {
                                when (action) {
                                    // Starting account recovery resets both the cloud-backup
                                    // restore state and the account picker, so data from an
                                    // earlier attempt does not carry into a new one.
                                    RecoveryAction.AccountAction.Started -> {
                                        onboarding = onboarding.copy(
                                            restoreCloudBackup = RestoreCloudBackupState.INITIAL,
                                            accountPicker = AccountPickerState.EMPTY,
                                        )
                                    }
                                    is RecoveryAction.AccountAction.SelectAccount -> {
                                        // userId is read once, so the lambdas below compare every
                                        // item against the same value.
                                        val userId = action.userId
                                        // Only the three picker variants that hold an accounts
                                        // list can take a selection. The when picks the variant
                                        // that is present, so the composed path reaches the list
                                        // of that variant.
                                        when (onboarding.accountPicker) {
                                            is AccountPickerState.AllAccountsLoaded -> {
                                                // Selection is exclusive: each item is rewritten,
                                                // with isSelected true only if its userId matches.
                                                // Example: items with userIds 1 (selected) and 2,
                                                // and action userId 2, give 1 false and 2 true. A
                                                // userId that matches nothing leaves every item
                                                // unselected, and duplicate ids would all be
                                                // selected.
                                                onboarding = (OnboardingState.accountPicker compose AccountPickerState.allAccountsLoaded
                                                    compose AccountPickerState.AllAccountsLoaded.accounts)
                                                    .modify(onboarding) { accounts ->
                                                        accounts.map { it.copy(isSelected = it.userId == userId) }
                                                    }
                                            }
                                            is AccountPickerState.LocalAccountsLoaded -> {
                                                onboarding = (OnboardingState.accountPicker compose AccountPickerState.localAccountsLoaded
                                                    compose AccountPickerState.LocalAccountsLoaded.accounts)
                                                    .modify(onboarding) { accounts ->
                                                        accounts.map { it.copy(isSelected = it.userId == userId) }
                                                    }
                                            }
                                            is AccountPickerState.NoAccountsAtAll -> {
                                                onboarding = (OnboardingState.accountPicker compose AccountPickerState.noAccountsAtAll
                                                    compose AccountPickerState.NoAccountsAtAll.accounts)
                                                    .modify(onboarding) { accounts ->
                                                        accounts.map { it.copy(isSelected = it.userId == userId) }
                                                    }
                                            }
                                            // While loading, or when there are no local accounts,
                                            // there is no list to select from, so the action is
                                            // dropped.
                                            AccountPickerState.Loading,
                                            is AccountPickerState.NoLocalAccounts,
                                            -> {
                                            }
                                        }
                                    }
                                    is RecoveryAction.AccountAction.RecoveryAccountLoaded -> {
                                        // Only the cloud backup account field changes; the picker
                                        // and the restore state are kept.
                                        onboarding = onboarding.copy(cloudBackupAccount = action.cloudBackupAccount)
                                    }
                                    is RecoveryAction.AccountAction.Cleared -> {
                                        // The picker is captured in a val first so the when below
                                        // can smart-cast it and call the copy of each variant.
                                        val accountPicker = onboarding.accountPicker
                                        // On Cleared, the flag is set to true on whichever list
                                        // variant is shown. The when is an expression, so it must
                                        // cover every picker variant, and any new variant has to
                                        // be added here.
                                        onboarding = onboarding.copy(
                                            accountPicker = when (accountPicker) {
                                                is AccountPickerState.LocalAccountsLoaded ->
                                                    accountPicker.copy(isRecovering = true)
                                                is AccountPickerState.AllAccountsLoaded ->
                                                    accountPicker.copy(isRecovering = true)
                                                is AccountPickerState.NoAccountsAtAll ->
                                                    accountPicker.copy(isRecovering = true)
                                                // Variants without an isRecovering flag are kept as
                                                // they are.
                                                AccountPickerState.Loading, is AccountPickerState.NoLocalAccounts ->
                                                    onboarding.accountPicker
                                            }
                                        )
                                    }
                                    is RecoveryAction.AccountTypeAction -> {
                                        when (action) {
                                            is RecoveryAction.AccountTypeAction.AvailableAccountTypesLoaded -> {
                                                // The loaded list replaces the previous account
                                                // types wholesale, so any isWorking flags set
                                                // earlier are dropped with it.
                                                onboarding = (OnboardingState.accountTypePicker compose AccountTypePickerState.accountTypes)
                                                    .set(onboarding, action.accountTypes)
                                            }
                                            is RecoveryAction.AccountTypeAction.SetWorking -> {
                                                val accountType = action.accountType
                                                // Marks the chosen account type as being worked on
                                                onboarding = (OnboardingState.accountTypePicker compose AccountTypePickerState.accountTypes)
                                                    .modify(onboarding) { accountTypes ->
                                                        accountTypes.map {
                                                            // Matching is by accountType, and only matching
                                                            // entries change. Other entries keep their current
                                                            // isWorking value, so this never clears the flag on
                                                            // a type chosen earlier.
                                                            if (it.accountType == accountType) it.copy(isWorking = true) else it
                                                        }
                                                    }
                                            }
                                            // These type-picker actions carry nothing to store
                                            // here.
                                            RecoveryAction.AccountTypeAction.Back,
                                            RecoveryAction.AccountTypeAction.Failed,
                                            is RecoveryAction.AccountTypeAction.RecoveryClicked,
                                            RecoveryAction.AccountTypeAction.Cancelled,
                                            RecoveryAction.AccountTypeAction.Loading,
                                            RecoveryAction.AccountTypeAction.Refresh,
                                            -> {
                                            }
                                        }
                                    }
                                    // RecoveryFailed mirrors Cleared but sets the flag back to
                                    // false, on the same three list variants.
                                    RecoveryAction.AccountAction.RecoveryFailed -> {
                                        val accountPicker = onboarding.accountPicker
                                        onboarding = onboarding.copy(
                                            accountPicker = when (accountPicker) {
                                                is AccountPickerState.LocalAccountsLoaded ->
                                                    accountPicker.copy(isRecovering = false)
                                                is AccountPickerState.AllAccountsLoaded ->
                                                    accountPicker.copy(isRecovering = false)
                                                is AccountPickerState.NoAccountsAtAll ->
                                                    accountPicker.copy(isRecovering = false)
                                                AccountPickerState.Loading, is AccountPickerState.NoLocalAccounts ->
                                                    onboarding.accountPicker
                                            }
                                        )
                                    }
                                    is RecoveryAction.AccountAction.SingleAccountFound -> {
                                        // A single found account replaces whatever the picker
                                        // showed. The new all-accounts state holds a one-item list
                                        // built by AccountItem.from.
                                        onboarding = onboarding.copy(
                                            accountPicker = AccountPickerState.AllAccountsLoaded(
                                                listOf(AccountItem.from(action.account, true)),
                                                false,
                                            )
                                        )
                                    }
                                    is RecoveryAction.OtpAction.CodeRequested -> {
                                        // Only the request id of the OTP sub-state is replaced;
                                        // any code already entered is kept.
                                        onboarding = OnboardingState.enterOtp.modify(onboarding) {
                                            it.copy(requestId = action.requestId)
                                        }
                                    }
                                    is RecoveryAction.OtpAction.CodeChanged -> {
                                        // The code is stored as given on each change, with no
                                        // length or format check here.
                                        onboarding = (OnboardingState.enterOtp compose EnterOtpState.code)
                                            .set(onboarding, action.code)
                                    }
                                    // Navigation, resend and verification outcomes change no
                                    // onboarding data in this reducer.
                                    RecoveryAction.AccountAction.Back,
                                    RecoveryAction.AccountAction.Retry,
                                    RecoveryAction.Exit,
                                    RecoveryAction.AccountAction.Continue,
                                    RecoveryAction.AccountAction.Cancel,
                                    RecoveryAction.OtpAction.Resend,
                                    is RecoveryAction.OtpAction.Verified,
                                    is RecoveryAction.OtpAction.VerificationFailed,
                                    -> {
                                    }
                                    is RecoveryAction.BackupAction.PasswordChanged -> {
                                        // The password is written into the restore sub-state on
                                        // every change.
                                        onboarding = (OnboardingState.restoreCloudBackup compose RestoreCloudBackupState.password)
                                            .set(onboarding, action.password)
                                    }
                                    RecoveryAction.BackupAction.PasswordAttemptIncremented -> {
                                        // The attempt count goes up by one per action; for
                                        // example, 2 becomes 3. Within onboarding, only Started or
                                        // Reset sets it back, by replacing the sub-state with
                                        // INITIAL.
                                        onboarding = OnboardingState.restoreCloudBackup.modify(onboarding) {
                                            it.copy(passwordAttempts = it.passwordAttempts + 1)
                                        }
                                    }
                                    is RecoveryAction.BackupAction.BackupLoaded -> {
                                        // The loaded backup is stored without touching the
                                        // password, the attempt count or the progress.
                                        onboarding = OnboardingState.restoreCloudBackup.modify(onboarding) {
                                            it.copy(backup = action.backup)
                                        }
                                    }
                                    is RecoveryAction.BackupAction.DialogDismissed -> {
                                        // Dismissing only hides the dialog; the rest of the
                                        // restore state stays.
                                        onboarding = (OnboardingState.restoreCloudBackup compose RestoreCloudBackupState.isDialogVisible)
                                            .set(onboarding, false)
                                    }
                                    // Submit changes no state here.
                                    RecoveryAction.BackupAction.Submit -> {
                                    }
                                    RecoveryAction.BackupAction.ClearLoadingState -> {
                                        // Only the loading flag is cleared; the error and the
                                        // progress are left as they are.
                                        onboarding = OnboardingState.restoreCloudBackup.modify(onboarding) {
                                            it.copy(isLoading = false)
                                        }
                                    }
                                    is RecoveryAction.BackupAction.RestoreFailed -> {
                                        // The error is stored alongside the existing restore
                                        // state. This branch does not change the loading flag.
                                        onboarding = OnboardingState.restoreCloudBackup.modify(onboarding) {
                                            it.copy(error = action.error)
                                        }
                                    }
                                    RecoveryAction.BackupAction.Reset -> {
                                        // Reset returns the restore sub-state to INITIAL, while
                                        // the account picker and the other onboarding data remain.
                                        onboarding = onboarding.copy(restoreCloudBackup = RestoreCloudBackupState.INITIAL)
                                    }
                                    RecoveryAction.BackupAction.Back,
                                    RecoveryAction.BackupAction.Skip,
                                    -> {
                                    }
                                    is RecoveryAction.BackupAction.RestoreProgressChanged -> {
                                        // Progress is overwritten with each update, so a lower
                                        // value sent later replaces a higher one.
                                        onboarding = OnboardingState.restoreCloudBackup.modify(onboarding) {
                                            it.copy(progress = action.progress)
                                        }
                                    }
                                    // Opening or closing a step stores nothing.
                                    RecoveryAction.StepAction.Opened,
                                    RecoveryAction.StepAction.Closed,
                                    -> {
                                    }
                                    RecoveryAction.StepAction.Restart -> {
                                        // Restart only moves the step back to Step.Start. The
                                        // password, the attempt count and the loaded backup are
                                        // kept.
                                        onboarding = (OnboardingState.restoreCloudBackup compose RestoreCloudBackupState.step)
                                            .set(onboarding, RestoreCloudBackupState.Step.Start)
                                    }
                                    is RecoveryAction.StepAction.StepChanged -> {
                                        // StepChanged writes the given step directly, with no
                                        // check of which step came before.
                                        onboarding = (OnboardingState.restoreCloudBackup compose RestoreCloudBackupState.step)
                                            .set(onboarding, action.step)
                                    }
                                }
                            }
                            is SignUpAction,
                            is SignInAction,
                            OnboardingOpened,
                            OnboardingClosed,
                            -> {
                            }
                        }
                    }
                    is AccountsLoader.Event -> {
                        // Local and cloud results arrive as separate events, and these branches
                        // merge them into one picker variant.
                        when (action) {
                            is AccountsLoader.Event.LocalAccountsLoaded -> {
                                val accountPicker = onboarding.accountPicker
                                // Local results never replace an already loaded full account list
                                if (accountPicker !is AccountPickerState.AllAccountsLoaded &&
                                    accountPicker !is AccountPickerState.NoAccountsAtAll
                                ) {
                                    // An empty local list becomes NoLocalAccounts rather than a
                                    // loaded state. The empty list is still stored, so
                                    // CloudAccountsUnavailable can carry it on.
                                    if (action.accounts.isEmpty()) {
                                        onboarding = OnboardingState.accountPicker.set(
                                            onboarding, AccountPickerState.NoLocalAccounts(action.accounts))
                                    } else {
                                        onboarding = OnboardingState.accountPicker.set(
                                            onboarding, AccountPickerState.LocalAccountsLoaded(action.accounts, false))
                                    }
                                }
                            }
                            is AccountsLoader.Event.AllAccountsLoaded -> {
                                // The full list always replaces the picker, whatever it held, so
                                // an earlier list and any selection on it are replaced. An empty
                                // list gives NoAccountsAtAll.
                                if (action.accounts.isEmpty()) {
                                    onboarding = OnboardingState.accountPicker.set(
                                        onboarding, AccountPickerState.NoAccountsAtAll(action.accounts, false))
                                } else {
                                    onboarding = OnboardingState.accountPicker.set(
                                        onboarding, AccountPickerState.AllAccountsLoaded(action.accounts, false))
                                }
                            }
                            is AccountsLoader.Event.CloudAccountsUnavailable -> {
                                // When cloud accounts are unavailable, the local result is
                                // promoted to a final state. Example: NoLocalAccounts becomes
                                // NoAccountsAtAll, and LocalAccountsLoaded with three accounts
                                // becomes AllAccountsLoaded with the same three. In Loading, or in
                                // a state that is already final, nothing changes.
                                val accountPicker = onboarding.accountPicker
                                if (accountPicker is AccountPickerState.NoLocalAccounts) {
                                    onboarding = OnboardingState.accountPicker.set(
                                        onboarding, AccountPickerState.NoAccountsAtAll(accountPicker.accounts, false))
                                } else if (accountPicker is AccountPickerState.LocalAccountsLoaded) {
                                    onboarding = OnboardingState.accountPicker.set(
                                        onboarding, AccountPickerState.AllAccountsLoaded(accountPicker.accounts, false))
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }

                // The edit text slice is rebuilt only for an EditTextAction; other actions keep
                // the same instance.
                var editText = state.editText
                if (action is EditTextAction) {
                    when (action) {
                        is EditTextAction.Start -> {
                            // Start always begins from INITIAL, so a value left from an earlier
                            // edit session is discarded. Only the five fields passed in are taken
                            // from the action.
                            editText = EditTextState.INITIAL.copy(
                                origin = action.origin,
                                field = action.field,
                                isMultiline = action.isMultiline,
                                lens = action.lens,
                                validator = action.validator,
                            )
                        }
                        is EditTextAction.ValueChanged -> {
                            // The typed value is stored with no validation here. The validator is
                            // kept in the state but is not run by this reducer.
                            editText = editText.copy(value = action.value)
                        }
                        is EditTextAction.ValueLoaded -> {
                            // ValueLoaded overwrites whatever the user had typed so far.
                            editText = editText.copy(value = action.value)
                        }
                        is EditTextAction.Confirmed,
                        EditTextAction.Cancelled,
                        is EditTextAction.Failed,
                        EditTextAction.Dismissed,
                        -> {
                        }
                    }
                }

                // The QR code slice changes only for a QrCodeAction.
                var qrCode = state.qrCode
                if (action is QrCodeAction) {
                    when (action) {
                        is QrCodeAction.Opened -> {
                        }
                        is QrCodeAction.ScanSelected -> {
                            // Selecting a tab only sets the mode; the code, the scan result and
                            // the error stay from before.
                            qrCode = QrCodeState.mode.set(qrCode, QrCodeMode.SCAN)
                        }
                        is QrCodeAction.ShowCodeSelected -> {
                            qrCode = QrCodeState.mode.set(qrCode, QrCodeMode.SHOW_QR_CODE)
                        }
                        is QrCodeAction.Closed -> {
                        }
                        is QrCodeAction.ErrorOccurred -> {
                            // The error is stored until Reset or another error replaces it; no
                            // other branch here clears it.
                            qrCode = qrCode.copy(error = action.error)
                        }
                        is QrCodeAction.ScanFailed,
                        is QrCodeAction.CodeCopied,
                        is QrCodeAction.ScanCancelled,
                        -> {
                        }
                        is QrCodeAction.QrCodeCreated -> {
                            // Code and expiry are set in one copy, so the stored expiry always
                            // belongs to the stored code.
                            qrCode = qrCode.copy(code = action.code, expiresAt = action.expiresAt)
                        }
                        is QrCodeAction.Scanned -> {
                            // Result and source are stored as a pair from the same scan.
                            qrCode = qrCode.copy(scanResult = action.result, scanSource = action.source)
                        }
                        is QrCodeAction.Reset -> {
                            // Reset discards every QR field, including the mode and the torch
                            // flag, by returning DEFAULT.
                            qrCode = QrCodeState.DEFAULT
                        }
                        QrCodeAction.Refresh,
                        QrCodeAction.Back,
                        -> {
                        }
                        is QrCodeAction.TorchToggled -> {
                            // The torch flag takes the value in the action rather than flipping
                            // the stored one, so repeated events with the same value leave it
                            // unchanged.
                            qrCode = qrCode.copy(isTorchOn = action.isOn)
                        }
                        is QrCodeAction.LinkOpened,
                        is QrCodeAction.AccountLinked,
                        QrCodeAction.Retry,
                        QrCodeAction.Dismissed,
                        QrCodeAction.HelpClicked,
                        -> {
                        }
                    }
                }

                // Identity changes on IdentityFlowStarted and on the two IdentityAction cases that
                // carry data.
                var identity = state.identity
                when (action) {
                    is IdentityFlowStarted -> {
                        // Only the three session fields are replaced. The result and the error
                        // fields from an earlier flow are kept on the copy.
                        identity = identity.copy(
                            documentType = action.documentType,
                            isVerifying = action.isVerifying,
                            sessionId = action.sessionId,
                        )
                    }
                    is IdentityAction -> {
                        when (action) {
                            is IdentityAction.ResultReceived -> {
                                // The result is stored as received.
                                identity = identity.copy(result = action.result)
                            }
                            is IdentityAction.ErrorShown -> {
                                // Title and message are written together in one copy.
                                identity = identity.copy(
                                    errorTitle = action.errorTitle,
                                    errorMessage = action.errorMessage,
                                )
                            }
                            // These steps of the identity flow store nothing in this slice.
                            IdentityAction.Start,
                            IdentityAction.Back,
                            is IdentityAction.DocumentSelected,
                            IdentityAction.Retry,
                            is IdentityAction.PhotoCaptured,
                            is IdentityAction.PhotoRejected,
                            IdentityAction.Cancel,
                            IdentityAction.Submit,
                            IdentityAction.Close,
                            IdentityAction.HelpClicked,
                            -> {
                            }
                        }
                    }
                    // Session expiry and refresh are matched explicitly but change no state here.
                    SessionAction.Expired,
                    SessionAction.Refreshed,
                    -> {
                    }
                    else -> {
                    }
                }

                // Each feature reducer gets its own previous slice and the same action. None
                // receives another slice's new value, so the order of these calls does not change
                // which inputs each one sees.
                val wallet = walletReducer(state.wallet, action)
                val tokens = tokensReducer(state.tokens, action)
                // The orbVerificationReducer name is an alias for the imported reduce function. It
                // receives every action except ResetAction and GoToRegion, which are handled
                // above.
                val orbVerificationState = orbVerificationReducer(state.orbVerificationState, action)
                val payments = paymentsReducer(state.payments, action)
                val airdrops = airdropsReducer(state.airdrops, action)

                var permissions = state.permissions
                // Only StatusUpdated changes permissions, and the subtype of the status picks the
                // field.
                if (action is PermissionsAction.StatusUpdated) {
                    val status = action.status
                    // The when is an expression, so every PermissionStatus subtype must be listed.
                    // Example: a Camera status replaces only camera and leaves notifications,
                    // location and contacts as they were.
                    permissions = when (status) {
                        is PermissionStatus.Camera -> permissions.copy(camera = status)
                        is PermissionStatus.Notifications -> permissions.copy(notifications = status)
                        is PermissionStatus.Location -> permissions.copy(location = status)
                        is PermissionStatus.Contacts -> permissions.copy(contacts = status)
                    }
                }

                var bottomNavigation = state.bottomNavigation
                // Changed replaces the whole navigation state with the one carried by the action;
                // Hidden sets the Hidden state instead.
                if (action is BottomNavigationChanged) {
                    bottomNavigation = action.state
                } else if (action is BottomNavigationHidden) {
                    bottomNavigation = BottomNavigationState.Hidden
                }

                val activities = activitiesReducer(state.activities, action)
                val settings = settingsReducer(state.settings, action)
                val support = supportReducer(state.support, action)

                var banner = state.banner
                // The banner changes only for a BannerAction.
                if (action is BannerAction) {
                    when (action) {
                        is BannerAction.Show -> {
                            // Show overwrites these six fields in one copy, so a title, subtitle
                            // or label from a previous banner cannot mix with the new one.
                            banner = banner.copy(
                                style = action.style,
                                title = action.title,
                                subtitle = action.subtitle,
                                actionLabel = action.actionLabel,
                                isVisible = action.isVisible,
                                isDismissible = action.isDismissible,
                            )
                        }
                        is BannerAction.VisibilityChanged -> {
                            // Changing visibility keeps the content, so a hidden banner can be
                            // shown again with the same text.
                            banner = banner.copy(isVisible = action.isVisible)
                        }
                    }
                }

                val profile = profileReducer(state.profile, action)
                val deposit = depositReducer(state.deposit, action)
                val idCard = idCardReducer(state.idCard, action)

                var browser = state.browser
                // Open stores the URL, and Close leaves the browser slice as it was.
                if (action is BrowserAction) {
                    when (action) {
                        is BrowserAction.Open -> {
                            browser = browser.copy(url = action.url)
                        }
                        BrowserAction.Close -> {
                        }
                    }
                }

                val withdraw = withdrawReducer(state.withdraw, action)
                val grants = grantsReducer(state.grants, action)
                // Recent contacts are passed through unchanged; nothing in this reducer alters
                // them.
                val recentContacts = state.recentContacts
                val notifications = notificationsReducer(state.notifications, action)
                val cloudBackup = cloudBackupReducer(state.cloudBackup, action)
                val idTab = idTabReducer(state.idTab, action)
                val miniApps = miniAppsReducer(state.miniApps, action)
                val chat = chatReducer(state.chat, action)
                val buySell = buySellReducer(state.buySell, action)
                val theme = themeReducer(state.theme, action)
                val feedback = feedbackReducer(state.feedback, action)
                val legal = legalReducer(state.legal, action)
                val backupReminder = backupReminderReducer(state.backupReminder, action)
                val inAppReview = inAppReviewReducer(state.inAppReview, action)

                // AppState is built by position, so the argument order must match its constructor
                // parameters exactly. A swap between two slices of the same type would still
                // compile.
                AppState(
                    onboarding,
                    editText,
                    wallet,
                    qrCode,
                    identity,
                    tokens,
                    orbVerificationState,
                    payments,
                    airdrops,
                    permissions,
                    bottomNavigation,
                    activities,
                    settings,
                    support,
                    banner,
                    profile,
                    deposit,
                    idCard,
                    browser,
                    withdraw,
                    grants,
                    recentContacts,
                    notifications,
                    cloudBackup,
                    idTab,
                    miniApps,
                    chat,
                    buySell,
                    theme,
                    feedback,
                    legal,
                    backupReminder,
                    inAppReview,
                )
            }
        }
    }
}
