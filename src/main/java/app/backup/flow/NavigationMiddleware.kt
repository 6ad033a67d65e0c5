package app.backup.flow

import analytics3.Screen
import android.net.Uri
import app.navigation4.AirdropRewardPendingNavigation
import app.navigation4.DismissModalIfOpenLambda
import app.navigation4.GrantDetailsLambda
import app.navigation4.LegalRequirementsNavigation
import app.navigation4.ModalController
import app.navigation4.ModalController.ModalKind
import app.navigation4.ModalPath
import app.payment.event.PaymentEvent.MerchantEvent
import app.navigation4.NavigationRouter
import app.navigation4.OperatorsMapLambda
import app.navigation4.ReloadIfCurrentLambda
import app.navigation4.RewardReceivedLambda
import app.navigation4.Route
import app.navigation4.SendSmsIntentJob
import app.navigation4.WebViewScreenLambda
import accountrecovery.WelcomeEvent
import app.events2.UiEvent
import app.inappreview.InAppReviewAction
import app.settings2.SettingsEvent
import app.store.middleware.AsyncMiddleware
import app.store.middleware.StoreEffect
import app.state6.ScreenState
import app.withdraw2.StartWithdrawFlow
import app.worldtab.WorldIdTabAction
import effects.Effects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import notificationsettings.NotificationsPermaDenied
import support.Analytics

/**
 * Store middleware that opens what the [NavigationAction]s dispatched by screens and reducers ask
 * for: through the app's [ModalController], through the app.navigation4 lambda that holds the
 * case, or by going back on the NavigationHandler. Deeplinks and NavigateAndClearPrevious are
 * [BackupFlowMiddleware]'s; a case whose route is not known here does nothing. The
 * notifications-disabled sheet's actions are opened here too: the sheet itself, once the system will
 * not ask for the permission any more, and its two buttons. A withdraw flow's start opens the
 * flow's first screen, Route.Withdraw (its steps and its end: WithdrawStateReducer,
 * WithdrawFlowExit). An automatic in-app review request that passed
 * (InAppReviewReducer's GoToMicrophone) has MainActivity ask Play for the review flow ([events]).
 * The World ID tab's metrics card opens the metrics screen, and a
 * load that fails while it is shown opens its data-fetch error sheet.
 */
class NavigationMiddleware(
    backgroundDispatcher: CoroutineDispatcher,
    val modalController: ModalController,
    val router: NavigationRouter,
    val supportNavigator: Analytics,
    val events: app.events2.Dispatcher,
) : AsyncMiddleware<Any>(backgroundDispatcher) {
    // Navigations start on the ui dispatcher in the order they were dispatched: a sheet's close and
    // the screen its result opens next (the drop reward's) must not swap, or the close pops that
    // screen. One that waits (for a nav host, a sheet's answer) does not hold up the next.
    private val navigations = kotlinx.coroutines.channels.Channel<suspend () -> Unit>(kotlinx.coroutines.channels.Channel.UNLIMITED).also { queue ->
        kotlinx.coroutines.CoroutineScope(backgroundDispatcher).launch { for (open in queue) launch(router.scope) { runCatching { open() } } } }

    override fun process(action: Any): StoreEffect = when (action) {
        NavigationAction.GoToMicrophone -> Effects.launch { events.handle(UiEvent.IdleEvent); InAppReviewAction.MarkShown }
        is NavigationAction -> { navigations.trySend { navigate(action) }; StoreEffect.NoEffect }
        NotificationsPermaDenied -> Effects.launch { modalController.showNotificationsDisabled(ModalKind.Sheet.INSTANCE); null }
        SettingsEvent.ChangeNotificationSettings -> Effects.launch { modalController.openNotificationSettings(); null }
        SettingsEvent.CloseNotificationsDisabledDialog -> Effects.launch { withContext(router.scope) { DismissModalIfOpenLambda(router).invoke() }; null }
        is StartWithdrawFlow -> Effects.launch { modalController.openWithdrawOptions(); null }
        // The deposit flow's start (app.deposit.DepositEffects, once the backup is done): the deposit screen,
        // after the backup's password page has closed (CloudBackupReducer's Back sends GoToPrivacy first).
        app.payment.event.PaymentEvent.Started -> { navigations.trySend { modalController.openDepositOptions() }; StoreEffect.NoEffect }
        // A P2P deposit left pending (DorbeFenReducer loads it as the merchants show), a merchant chosen
        // while the rate is unknown: their sheets; the pending one's button and the rate's two close them.
        is MerchantEvent.PendingTransactionLoaded -> Effects.launch { modalController.showP2pDepositPendingTransaction(ModalKind.Sheet.INSTANCE); null }
        MerchantEvent.RateUnknown -> Effects.launch { modalController.showP2pRateUnknown(ModalKind.Sheet.INSTANCE); null }
        // The delete-backup sheet's cancel (AccountReducer's SettingsEvent.Dismiss) closes it.
        app.settings2.SettingsResult.Dismissed -> { navigations.trySend { navigate(NavigationAction.CloseModal) }; StoreEffect.NoEffect }
        MerchantEvent.OnPendingTransactionButtonClicked, MerchantEvent.RateUnknownConfirmed, MerchantEvent.RateUnknownDismissed -> { navigations.trySend { navigate(NavigationAction.CloseModal) }; StoreEffect.NoEffect }
        // The support screen's "browse articles": the help-centre screen, whose web view shows the help-centre link.
        supportaction.SupportScreenEvent.BrowseArticlesClicked -> Effects.launch { modalController.openHelpCenter(); null }
        WelcomeEvent.CreateAccountClicked -> Effects.launch { router.navigateTo(Route.CreateAccountLoading.instance.route); null }
        WelcomeEvent.SignInClicked -> Effects.launch { router.navigateTo(Route.AccountTypePicker.instance.route); null }
        // The restored account's success screen: home.
        accountrecovery.AccountRecoveryEvent.Close -> { navigations.trySend { navigate(NavigationAction.GoToHome) }; StoreEffect.NoEffect }
        // The web account migration's completion (LorleLiaFlow): its success screen.
        Screen.LorleLiaCompleted -> Effects.launch { router.navigateTo(Route.LorleLiaSuccess.instance.route); null }
        // The privacy settings' delete-data row (CloudBackupReducer's OpenClearProfileScreen).
        Screen.ClearProfile -> Effects.launch { router.navigateTo(Route.SettingsDeleteProfile.instance.route); null }
        // The delete-profile page's button: the confirm sheet (the disclaimer), whose confirm requests the deletion.
        app.settings2.ProfileDeleteAction.Started -> Effects.launch { modalController.showDeleteProfileDisclaimer(ModalKind.Sheet.INSTANCE); null }
        // A deletion that succeeded: its confirmation (the request id and time the settings keep).
        is app.settings2.ProfileDeleteAction.Succeeded -> Effects.launch { modalController.navigateTo(Route.DeleteProfileSuccessful.instance); null }
        // The crypto page's pending-rewards banner: the claim-rewards page.
        app.tokens.ui.TokenOptionEvent.TokenOptionShown -> Effects.launch { modalController.navigateTo(app.navigation4.ClaimRewards.instance); null }
        // The grant claiming and reservation screens' close and back (GrantClaimReducer's Opened) and the
        // claimed screen's Done: back to the grant list (the grants tab, where Opened finds no grant screen).
        app.grant.state.GrantsAction.LoadGrantStatus, app.grant.state.GrantsAction.SkipNestedSeen -> Effects.launch {
            withContext(router.scope) { router.routes.run { while (currentRoute()?.startsWith("grant-") == true && canGoBack()) Unit } }; null }
        WorldIdTabAction.OnMetricsClicked -> Effects.launch { modalController.navigateTo(Route.LanbetorMetrics.instance); null }
        is ScreenState.ErrorOccurred -> Effects.launch { if (withContext(router.scope) { router.routes.currentRoute() } == Route.LanbetorMetrics.instance.route) modalController.showMetricsDataFetchError(ModalKind.Sheet.INSTANCE); null }
        else -> StoreEffect.NoEffect
    }

    private suspend fun navigate(action: NavigationAction) {
        val kind = action.bottomNavState
        // Asked for before a MainActivity made anew shows its nav host (the start's landing, a deep
        // link's route), it goes there once it shows, not to the destroyed activity's.
        val sentOn = router.routes.currentRoute()
        withContext(router.scope) { repeat(200) { if (router.routes.currentRoute() == null) kotlinx.coroutines.delay(50) } }
        when (action) {
            // GoToIntro, GoToImport and GoToShare close what sent them too: the survey's and the
            // report's close buttons, the report prompt's second button, the submitted sheet's button;
            // GoToAbout, a backup flow's password page left by its back (before a deposit, a buy, ...).
            NavigationAction.GoBack, NavigationAction.Back, NavigationAction.CloseModal, NavigationAction.Close,
            NavigationAction.GoToIntro, NavigationAction.GoToImport, NavigationAction.GoToShare, NavigationAction.GoToAbout ->
                withContext(router.scope) { router.routes.run {
                    // Closing the graph's start destination (startup) lands on the home screen, the
                    // wallet tab, in startup's place, as the bottom navigation's tabs replace it. A
                    // close sent on startup (the landing's) leaves a route opened since (a deep link's). A
                    // close that finds a home tab closes nothing: what it was sent for has gone already (the
                    // World ID sheet gives way to the phone step its "verify phone" opens, and the step's
                    // end sends the sheet's Back and a CloseModal).
                    if (currentRoute() != Route.Startup.instance.route) { if (sentOn != null && sentOn != Route.Startup.instance.route && currentRoute()?.endsWith("-tab") != true) canGoBack() }
                    else { canGoBack(); navigate(Route.WalletTab.instance.route) }
                } }
            // Sent with every blocking gatekeeper state: the gatekeeper screen, opened once.
            NavigationAction.GoToHelp -> withContext(router.scope) {
                if (router.routes.currentRoute() != Route.GateKeeper.instance.route) router.routes.navigate(Route.GateKeeper.instance.route)
            }
            // Sent once the gatekeeper check passes: the gatekeeper screen, if it is shown, closes.
            NavigationAction.GoToGuide -> withContext(router.scope, ReloadIfCurrentLambda(router, Route.GateKeeper.instance))
            // The logged-out landing: the welcome screen in startup's place. Sign-up's outcome
            // takes its loading screen's place; the failed screen only while that shows, as the
            // failure's own screen sent after it (attestation, fraud) may open first.
            NavigationAction.GoToOnboarding -> replace(Route.OnboardingWelcome.instance)
            NavigationAction.WalletCreated -> replace(Route.CreateAccountSuccess.instance)
            NavigationAction.SignUpFailed -> withContext(router.scope) { if (router.routes.currentRoute() == Route.CreateAccountLoading.instance.route) replace(Route.CreateAccountFailed.instance) }
            NavigationAction.AttestationFailed -> replace(Route.AttestationFailure.instance)
            NavigationAction.UserBlocked -> replace(Route.FraudDetected.instance)
            NavigationAction.CloseSignUp -> withContext(router.scope) { router.routes.canGoBack() }
            NavigationAction.GoToSettings -> modalController.openSettings()
            // The account backup page; its backup flow's password screen, left once the backup is written.
            // The password's Next with no Google account connected (GoToWallet) opens the page too, to connect one.
            NavigationAction.GoToBackup, NavigationAction.GoToWallet -> modalController.openBackupSettings()
            NavigationAction.GoToBackupWallet -> router.navigateTo(Route.SetupPassword.instance.route)
            NavigationAction.ShowDeleteBackupConfirmation -> modalController.showDeleteBackupConfirmation(kind)
            // The restore from a cloud backup (app/accountrecovery): its screens in turn.
            NavigationAction.GoToSecurity, NavigationAction.GoToLanguage, NavigationAction.GoToReceive, NavigationAction.GoToHistory,
            NavigationAction.GoToSend, NavigationAction.GoToStake, NavigationAction.GoToNotifications, NavigationAction.GoToSupport -> restore(action)
            NavigationAction.GoToPrivacy -> withContext(router.scope) { router.routes.canGoBack() }
            // The phone number flow's screen; the country picker that its country (and other flows') opens, and leaving the picker.
            NavigationAction.OpenProfile -> modalController.openProfile()
            NavigationAction.GoToProfile -> router.navigateTo(Route.CountryPicker.instance.route)
            // The phone number flow's end: back to the settings page it was started from.
            NavigationAction.GoToExplore -> withContext(router.scope) {
                router.routes.run { while (currentRoute() != Route.Settings2.instance.route && canGoBack()) Unit }
            }
            // The settings pages the main settings' rows, its setup card and the privacy rows open
            // (NotificationSettingsReducer, SettingsScreen, CloudBackupReducer), and the request-data form's sent sheet.
            NavigationAction.GoToEvents -> router.navigateTo(Route.SettingsAccount.instance.route)
            NavigationAction.GoToCardDetails -> router.navigateTo(Route.SettingsNotification.instance.route)
            NavigationAction.GoToTasks -> router.navigateTo(Route.SettingsPrivacy.instance.route)
            NavigationAction.GoToSignUp -> router.navigateTo(Route.SettingsResources.instance.route)
            NavigationAction.GoToGoals -> router.navigateTo(Route.SettingsSetup.instance.route)
            NavigationAction.GoToData -> router.navigateTo(Route.SettingsDeveloper.instance.route)
            NavigationAction.GoToMerchants -> router.navigateTo(Route.SettingsRequestUserData.instance.route)
            NavigationAction.GoToCoupons -> router.navigateTo(Route.SettingsFindMeByPhoneNumber.instance.route)
            NavigationAction.GoToNearby -> modalController.showDeleteImages(kind)
            NavigationAction.GoToVouchers -> modalController.showRequestUserDataSuccessful(kind)
            NavigationAction.GoToScanner -> modalController.openScanner()
            // An outside wallet (no user's) chosen as the send's recipient (RecipientsReducer): its warning.
            NavigationAction.GoToInvites -> modalController.showPaymentExternalAddressWarning(kind)
            // A VerificationState action's in-app World ID verification sheet.
            NavigationAction.GoToStatus -> router.navigateTo(ModalPath.SecondarySettings.INSTANCE.path)
            // A code the scanner cannot use (the scan lookups' last case): its sheet over the scanner.
            NavigationAction.GoToVerification -> if (withContext(router.scope) { router.routes.currentRoute() } == Route.QrCodeScanner.instance.route) modalController.showQrNotSupported(kind)
            // The deposit flow's start with deposits switched off (app.deposit.ConfigSupplier).
            NavigationAction.GoToResults -> modalController.showDepositNotAvailable(kind)
            // Buy and sell from the wallet menu, once the backup is done (app.buysell3.HomeRoute): the
            // buy/sell screen; a WLD swap while the flag disable-wld-swaps is on (TradeGate): the coming-soon sheet.
            NavigationAction.GoToCity -> modalController.openSwapOptions()
            NavigationAction.GoToLanbetor -> modalController.showSwapsComingSoon(kind)
            // The privacy page's authentication switch on a device that can prompt for neither
            // biometrics nor a screen lock (CloudBackupReducer's ToggleLambda).
            NavigationAction.GoToProjectInfo -> modalController.navigateTo(Route.RequireAuthenticationScreen.instance)
            // The drop screens' ends (a lesson's "End learning", a reward's close): the wallet tab, what is above it gone.
            is NavigationAction.GoToWalletTab -> withContext(router.scope) { router.routes.run {
                while (currentRoute() != Route.WalletTab.instance.route && canGoBack()) Unit
                if (currentRoute() != Route.WalletTab.instance.route) navigate(Route.WalletTab.instance.route)
            } }
            // GoToHome ends a flow (onboarding, backup, migration, send) on the home screen; the
            // onboarding's screens go, also where it ends on its phone step or that step's skip sheet.
            NavigationAction.GoToHome -> withContext(router.scope) { router.routes.run {
                if (currentRoute().let { it?.startsWith("onboarding/") == true || it == Route.UpdateProfile.instance.route ||
                        it == ModalPath.SkipPhoneNumberEdit.INSTANCE.path }) while (canGoBack()) Unit
                navigate(Route.WalletTab.instance.route)
            } }
            is NavigationAction.GoToPayment ->
                router.navigateTo(fill(Route.Payment.instance.route, action.tokenSymbol, action.selectedAddress))
            // A lesson's close and back (DropsReducer's Back): the progress loss warning, whose cancel closes it.
            NavigationAction.GoToBadges -> modalController.showExitLessonConfirmation(kind)
            is NavigationAction.GoToLevelWebview -> router.navigateTo(
                fill(Route.AirdropLesson.instance.route, action.lessonUrl, action.token.value, action.airdropId, action.title, action.mappedSymbol)
            )
            is NavigationAction.GoToAirdropDetails -> modalController.showAirdropDetails(kind, action.id)
            // A USDC drop's level done (its claim, claimAirdrop): the USDC reward screen, whose button starts the next level or the deposit.
            NavigationAction.GoToPrint -> router.navigateTo(Route.AirdropsUsdcReward.instance.route)
            is NavigationAction.GoToActivityDetails -> modalController.showTransactionDetails(kind, action.activityId)
            is NavigationAction.GoToTokenDetailsScreen -> modalController.showTokenDetails(kind, action.selectedToken)
            is NavigationAction.ShowAddressCopyInfoModal -> modalController.showAddressCopyInfo(kind, action.walletAddress)
            // The withdraw's merchant selection found one merchant that takes the amount (MerchantSelectionReducer).
            is NavigationAction.ShowDorbeFenSingleMerchantModal -> modalController.showSingleMerchant(action.merchantName, action.isVerified, action.imageUrl, action.fiatAppName, kind)
            is NavigationAction.ShowFavouritesConfirmationModal -> modalController.showFavouritesConfirmation(kind, action.tokenSymbol)
            is NavigationAction.ShowReservedAmountModal -> show { showReservedAmount(kind, it, action.isUserVerified) }
            is NavigationAction.ShowUserUnverifiedModal -> modalController.showUserUnverified(kind, action.id)
            is NavigationAction.ShowDropInProgressModal -> app.navigation4.ShowAirdropModal(router, action.iconUrl, action.levelTitle, action.airdropId, kind).invoke()
            is NavigationAction.ShowMaxEnrolledAirdropsModal -> modalController.showMaxAirdropEnrollment(action.maxNumberOfActiveAirdrops, kind)
            is NavigationAction.ShowLanbetorCouponDetailsModal -> modalController.showCouponDetails(action.legacyWalletAmount, kind)
            is NavigationAction.ShowMessage -> modalController.showMessage(action.message)
            is NavigationAction.OpenLink -> modalController.openWebPage(action.link)
            is NavigationAction.OpenUrl -> modalController.openWebPage(action.url)
            is NavigationAction.GoToOperatorsMap -> withContext(router.scope, OperatorsMapLambda(router, action.showVerifyButton, kind))
            // Orb verification opened past its start (the operators map's verify: the map gives way to it),
            // and its success, in the verification's place.
            NavigationAction.GoToTheme -> withContext(router.scope) { router.routes.run {
                if (currentRoute() == Route.OrbVerificationOperatorsMap.instance.route) canGoBack()
                navigate(Route.OrbVerification.instance.route)
            } }
            // Orb verification opened at its start: the drops' unverified drawer's "verify now", the World ID
            // sheet's for an orb credential and the others' (the orb state reducers keep where it was entered from), the settings setup's verify row.
            NavigationAction.GoToRegion, NavigationAction.GoToFont, NavigationAction.GoToLayout, NavigationAction.GoToLanbetorVerify -> router.navigateTo(Route.OrbVerification.instance.route)
            NavigationAction.GoToVerifyInfo -> withContext(router.scope) { router.routes.run {
                if (currentRoute() == Route.OrbVerification.instance.route) canGoBack()
                navigate(Route.OrbVerificationSuccess.instance.route)
            } }
            is NavigationAction.GoToGrantDetails -> withContext(router.scope, GrantDetailsLambda(router, kind, action.grantId))
            // The grants' redeem after the trading terms (app.sharing.lambdas.LoadWalletSuspendLambda): the grant's own screen, the terms accepted.
            is NavigationAction.GoToGrantClaiming -> router.navigateTo(fill(Route.GrantClaiming.instance.route, action.grantId.value, "false"))
            is NavigationAction.GoToGrantReservation -> router.navigateTo(fill(Route.GrantReservation.instance.route, action.grantId.value, "false"))
            is NavigationAction.GoToAirdropRewardPendingScreen -> AirdropRewardPendingNavigation(router, kind, action.id).invoke()
            is NavigationAction.GoToAirdropRewardReceivedScreen -> withContext(router.scope, RewardReceivedLambda(router, kind, action.id))
            is NavigationAction.GoToDeeplinkWebViewScreen -> withContext(router.scope, WebViewScreenLambda(router, kind, action.url))
            // The web account migration's page (ItemsLoader), in the app's web view while its status is polled.
            is NavigationAction.ShowWebAccountImport -> withContext(router.scope, WebViewScreenLambda(router, kind, action.migrationUrl))
            is NavigationAction.OpenLanbetorTradingLegal -> LegalRequirementsNavigation(router, action.isSkippable, kind).invoke()
            is NavigationAction.OpenNativeSmsApp -> SendSmsIntentJob(router, action.phoneNumber).invoke()
            // Support tickets open in the support provider's own screens.
            is NavigationAction.ShowNewSupportTicket -> withContext(router.scope) {
                supportNavigator.openNewTicket(action.versionName, action.walletAddress, action.transactionId, action.publicKeyId,
                    action.countryCode, action.activeFeatureFlags, action.externalDeviceId, action.additionalTags)
            }
            is NavigationAction.ShowSupportTicket -> withContext(router.scope) { supportNavigator.openTicket(action.requestId) }
            // Settings' support row and the "support" deep link: the support screen.
            NavigationAction.GoToTimeline -> router.navigateTo(Route.SettingsSupport.instance.route)
            // The web migration's success link (https://.../migration/success).
            NavigationAction.GoToRecovery -> router.navigateTo(Route.LorleLiaSuccess.instance.route)
            // The start's requirement checks found funds to migrate (MigrationStateReducer): the blocker,
            // once (the checks run again when the connection comes back).
            NavigationAction.GoToStatement -> if (withContext(router.scope) { router.routes.currentRoute() } !=
                Route.OptimismMigrationBlocker.instance.route) router.navigateTo(Route.OptimismMigrationBlocker.instance.route)
            // The money page's history button: the activity list.
            NavigationAction.GoToHistoryFilter -> router.navigateTo(Route.Activity2.instance.route)
            // The "verificationSurvey" deep link: the user survey.
            NavigationAction.GoToTransactions -> router.navigateTo(Route.UserSurvey.instance.route)
            // A shake asks (once) whether to report a problem; its report button opens the report
            // screen in the sheet's place; a sent report closes it and says so.
            NavigationAction.GoToAgent -> if (withContext(router.scope) { router.routes.currentRoute() } !in
                listOf(ModalPath.HelpUsImprove.INSTANCE.path, Route.ShakeToReport.instance.route)) modalController.showHelpUsImprove(kind)
            NavigationAction.GoToQueue -> withContext(router.scope) { router.routes.run { canGoBack(); navigate(Route.ShakeToReport.instance.route) } }
            NavigationAction.TicketSubmitted -> { withContext(router.scope) { router.routes.canGoBack() }; modalController.showReportSubmitted(kind) }
            else -> Unit
        }
    }

    /**
     * The restore's steps: no cloud account (connect one), no backups, several accounts, a backup
     * to unlock (its password, or a forgotten one's code), the password accepted (restoring), restored; failed. The last two
     * but one names are other flows' too, so they count only on the restore's screens.
     */
    private suspend fun restore(action: NavigationAction) {
        val current = withContext(router.scope) { router.routes.currentRoute() }
        val route = when (action) {
            NavigationAction.GoToSecurity -> Route.ConnectCloudAccount.instance
            NavigationAction.GoToLanguage -> Route.NoBackups.instance
            NavigationAction.GoToReceive -> Route.AccountPicker.instance
            NavigationAction.GoToHistory -> Route.EnterCloudBackupPassword.instance
            NavigationAction.GoToStake -> Route.CloudBackupRestoreSuccess.instance
            NavigationAction.GoToSend -> Route.CloudBackupRestore.instance.takeIf { current == Route.EnterCloudBackupPassword.instance.route }
            // The forgotten password's code sent (CloudBackupRecoveryReducer's EnterOTP): its entry.
            NavigationAction.GoToSupport -> Route.EnterOtp.instance.takeIf { current == Route.EnterCloudBackupPassword.instance.route }
            else -> Route.CloudBackupRestoreFailed.instance.takeIf { current == Route.CloudBackupRestore.instance.route }
        } ?: return
        router.navigateTo(route.route)
    }

    /** Opens [route] in place of startup or of an onboarding screen past the welcome screen. */
    private suspend fun replace(route: Route) = withContext(router.scope) { router.routes.run {
        // A blocking gatekeeper screen opened before it stays above it.
        val gate = currentRoute() == Route.GateKeeper.instance.route && canGoBack()
        val current = currentRoute().orEmpty()
        if (current == Route.Startup.instance.route || current.startsWith("onboarding/") && current != Route.OnboardingWelcome.instance.route) canGoBack()
        navigate(route.route)
        if (gate) navigate(Route.GateKeeper.instance.route)
    } }

    /** Runs a controller method written in Java with its Continuation before the last argument. */
    private suspend fun show(call: ModalController.(Continuation<Unit>) -> Any?) {
        suspendCoroutineUninterceptedOrReturn<Unit> { modalController.call(it) }
    }

    /** Puts the values, encoded, into the route's {PLACEHOLDER}s in order. */
    private fun fill(route: String, vararg values: String): String {
        val rest = values.iterator()
        return route.replace(Regex("\\{[^}]*\\}")) { Uri.encode(rest.next()) }
    }
}
