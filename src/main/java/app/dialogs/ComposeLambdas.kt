/*
 * Supplies the composable content for each navigation destination, screen and modal sheet, and
 * each piece of content receives that destination's back stack entry. Every member has the same
 * function type, so a destination can hold an inline lambda, a shared value declared elsewhere, or
 * another member of this object. Most lambdas ignore the entry. A few read string arguments from
 * its bundle, parse flags with toBoolean and fall back to empty strings or false, and others pass
 * the whole entry on to a handler. Members are initialized top to bottom when the object is first
 * accessed, so a member that copies another must stay below it.
 */
package app.dialogs

import app.airdrop.ui.AirdropLevelCard as AirdropLevelScreen
import androidx.navigation.NavBackStackEntry
import app.airdrop2.AirdropsScreen
import androidx.compose.runtime.Composable
import app.di14.MerchantSelectionScreen as FiatAppScreen
import app.ui.gate.GateScreen
import app.legal4.LegalRequirementsScreen
import app.settings.screens.ResourcesScreen
import app.restore.RestoreScreen
import app.startup.StartupWithViewModel
import app.feedback.SupportScreen as showSupportScreen
import app.orb.verification2.VerificationScreen
import app.accountfailure.ui.LoadingScreenWithViewModel
import app.settings.screens.FindMeByPhoneNumberRoute
import app.settings.screens.NotificationSettingsRoute
import app.settings.screens.DeleteProfileRoute
import app.ui.lambdas.WalletScreen
import app.migration.success.MigrationSuccessScreen
import app.migration2.LegacyWalletScreen
import deposit.ui.Deposit
import ui.buysell.BuySellScreen
import app.restore.CannotFindBackupDrawer
import app.restore.RestoredAccountSheet
import app.restore.RestorePasswordNeededScreen
import app.menu.showGasFeeErrorModal
import app.settings.screens.RequestDataScreen
import app.onboarding3.DeviceLimitDrawer
import app.dialog.qrContent
import app.dialog.walletContent
import app.grant.reservation.UnableToClaimScreenWithViewModel
import app.grants.ui.ErrorScreen
import app.tokens.ui2.TokenFavouriteSheet
import app.orb.verification2.NotAvailableModalScreen
import app.orb.verification2.LocationReminderScreen

/**
 * The content of one navigation destination: it gets the destination's back stack entry and reads
 * the route's arguments from it.
 */
typealias ComposableLambda = @Composable (NavBackStackEntry) -> Unit

/**
 * Composable content lambdas for navigation destinations. Destinations with
 * arguments read them from the back stack entry's argument bundle.
 */
object ComposeLambdas {

    // ── Navigation entries ─────────────────────────────────────────────────

    val startupScreen: @Composable (NavBackStackEntry) -> Unit = { StartupWithViewModel() }
    /**
     * Also bound to cloudBackupRestoreScreen below, so both routes run this same lambda instance,
     * and a change here changes both.
     */
    val restoreScreen: @Composable (NavBackStackEntry) -> Unit = { RestoreScreen() }
    /**
     * Reused as orbVerificationSuccessScreen, so the success route shows this same screen and
     * reads no arguments.
     */
    val verificationScreen: @Composable (NavBackStackEntry) -> Unit = { VerificationScreen() }
    /**
     * Reused as gateKeeperScreen further down.
     */
    val gateScreen: @Composable (NavBackStackEntry) -> Unit = { GateScreen() }
    /**
     * Reused as settingsResourcesScreen, and the route's entry is ignored here.
     */
    val resourcesScreen: @Composable (NavBackStackEntry) -> Unit = { ResourcesScreen() }
    /**
     * Calls the import alias showSupportScreen, and is reused as settingsSupportScreen.
     */
    val supportScreen: @Composable (NavBackStackEntry) -> Unit = { showSupportScreen() }
    /**
     * Takes no route arguments, so the entry is dropped.
     */
    val airdropsScreen: @Composable (NavBackStackEntry) -> Unit = { AirdropsScreen() }

    /**
     * The !! throws a NullPointerException if the entry has no argument bundle, so the route must
     * be registered with arguments. The flag arrives as a string. toBoolean gives true only for
     * "true" in any letter case, so "TRUE" becomes true while "1" or "yes" become false. A missing
     * key also yields false, meaning the screen is not skippable.
     */
    val skippableSheet: @Composable (NavBackStackEntry) -> Unit = {
        LegalRequirementsScreen(
            it.arguments!!.getString("IS_SKIPPABLE")?.toBoolean() ?: false
        )
    }

    /**
     * Reads four string arguments. A missing one becomes an empty string, or false for
     * IS_VERIFIED, so the screen always gets non-null values. They are passed by position, so the
     * order name, isVerified, imageUrl, fiatAppName must match the parameters of the FiatAppScreen
     * alias. For example, IS_VERIFIED "True" with no IMAGE_URL gives isVerified true and imageUrl
     * "".
     */
    val fiatAppScreen: @Composable (NavBackStackEntry) -> Unit = {
        val arguments = it.arguments!!
        val name = arguments.getString("NAME") ?: ""
        val isVerified = arguments.getString("IS_VERIFIED")?.toBoolean() ?: false
        val imageUrl = arguments.getString("IMAGE_URL") ?: ""
        val fiatAppName = arguments.getString("FIAT_APP_NAME") ?: ""
        FiatAppScreen(name, isVerified, imageUrl, fiatAppName)
    }

    /**
     * The Triple only groups three reads so they can be destructured in one statement, and its
     * components map in order to iconUrl, levelTitle and airdropId. As above, a missing bundle
     * throws and a missing key becomes "".
     */
    val airdropLevelScreen: @Composable (NavBackStackEntry) -> Unit = {
        val arguments = it.arguments!!
        val (iconUrl, levelTitle, airdropId) = Triple(
            arguments.getString("ICON_URL") ?: "",
            arguments.getString("LEVEL_TITLE") ?: "",
            arguments.getString("AIRDROP_ID") ?: ""
        )
        AirdropLevelScreen(iconUrl, levelTitle, airdropId)
    }

    // ── Screens of the screen map (one per Route) ──────────────────────────

    val onboardingWelcomeScreen: ComposableLambda = { WelcomeAction(it) }
    /**
     * Needs no arguments, so the entry is ignored.
     */
    val createAccountLoadingScreen: ComposableLambda = { LoadingScreenWithViewModel() }
    /**
     * Assigned without a wrapping lambda, so ListRefreshHandler must itself have the
     * ComposableLambda type and receives the entry directly. The same holds for every member below
     * that is set to a bare name.
     */
    val createAccountSuccessScreen: ComposableLambda = ListRefreshHandler
    /**
     * Wrapping lambdas like this one pass the entry on unchanged and leave argument reading to the
     * called function.
     */
    val createAccountFailedScreen: ComposableLambda = { CreateAccountFailureAction(it) }
    /**
     * Uses a fully qualified name instead of an import.
     */
    val fraudDetectedScreen: ComposableLambda = { app.accountfailure.ui.FraudDetectedScreen() }
    val updateProfileScreen: ComposableLambda = PagerContent
    /**
     * Passes the entry to the shared member of ShowSheetR. The other ShowSheet lines follow the
     * same pattern with their own objects.
     */
    val countryPickerScreen: ComposableLambda = { ShowSheetR.shared(it) }
    val enterCloudBackupPasswordScreen: ComposableLambda = ThemeContent
    val accountPickerScreen: ComposableLambda = { ShowSheetD.shared(it) }
    /**
     * Copies restoreScreen, which is declared above and so is already initialized at this point.
     */
    val cloudBackupRestoreScreen: ComposableLambda = restoreScreen
    val cloudBackupRestoreSuccessScreen: ComposableLambda = { AccountRecoveryAction(it) }
    val cloudBackupRestoreFailedScreen: ComposableLambda = TextContent
    val accountTypePickerScreen: ComposableLambda = RouteHandler
    val connectCloudAccountScreen: ComposableLambda = ErrorSheetHandler
    val noBackupsScreen: ComposableLambda = ShareSheetHandler
    val enterOtpScreen: ComposableLambda = DismissHandler
    val setupPasswordScreen: ComposableLambda = ExportHandler
    val performBackupScreen: ComposableLambda = { ShowSheetA.shared(it) }
    val paymentScreen: ComposableLambda = { ShowTokenDialog.shared(it) }
    val settingsAccountBackupScreen: ComposableLambda = { ShowSheetM.shared(it) }
    val settingsSetupScreen: ComposableLambda = { ShowSheetQ.shared(it) }
    val activity2Screen: ComposableLambda = { HomeAction(it) }
    val activityDetailsScreen: ComposableLambda = { ActivityIdAction(it) }
    val orbVerificationScreen: ComposableLambda = { OrbVerificationAction(it) }
    val orbVerificationOperatorsMapScreen: ComposableLambda = { VerifyButtonAction(it) }
    /**
     * Same instance as verificationScreen, and it reads no route arguments.
     */
    val orbVerificationSuccessScreen: ComposableLambda = verificationScreen
    /**
     * Same instance as gateScreen.
     */
    val gateKeeperScreen: ComposableLambda = gateScreen
    val settingsFindMeByPhoneNumberScreen: ComposableLambda = { FindMeByPhoneNumberRoute() }
    val settingsRequestUserDataScreen: ComposableLambda = { RequestDataScreen() }
    val settingsDeleteProfileScreen: ComposableLambda = { DeleteProfileRoute() }
    /**
     * Ignores the entry, like the other settings and wallet routes here that call a screen with no
     * parameters.
     */
    val walletTabScreen: ComposableLambda = { WalletScreen() }
    val claimRewardsScreen: ComposableLambda = BannerContent
    val grantsTabInfoScreen: ComposableLambda = ListContent
    val betaGrantInfoScreen: ComposableLambda = AlertContent
    val airdropLessonScreen: ComposableLambda = AirdropContent
    val airdropRewardPendingScreen: ComposableLambda = AirdropStatusContent
    val airdropRewardReceivedScreen: ComposableLambda = AirdropIdHandler
    val airdropDetailsScreen: ComposableLambda = AirdropSheetHandler
    val worldIdScreen: ComposableLambda = NetworkSheetHandler
    val lanbetorMetricsScreen: ComposableLambda = FeeSheetHandler
    val grantsTabScreen: ComposableLambda = { ShowSheetB.shared(it) }
    val grantClaimingScreen: ComposableLambda = { ShowGrantDialog.shared(it) }
    val externalTokenDetailsScreen: ComposableLambda = { ShowTokenSelect.shared(it) }
    val deleteProfileSuccessfulScreen: ComposableLambda = { ShowSheetN.shared(it) }
    val settings2Screen: ComposableLambda = { ShowSheetP.shared(it) }
    val settingsAccountScreen: ComposableLambda = { AccountSettingsAction(it) }
    val settingsCommunityScreen: ComposableLambda = { CommunitySettingsAction(it) }
    val settingsPrivacyScreen: ComposableLambda = { PrivacySettingsAction(it) }
    /**
     * Copies resourcesScreen, so the two routes share one lambda.
     */
    val settingsResourcesScreen: ComposableLambda = resourcesScreen
    /**
     * Copies supportScreen, which calls the aliased showSupportScreen.
     */
    val settingsSupportScreen: ComposableLambda = supportScreen
    val lorleLiaSuccessScreen: ComposableLambda = { MigrationSuccessScreen() }
    /**
     * Deposit and BuySellScreen take no arguments, so these routes carry none.
     */
    val depositScreen: ComposableLambda = { Deposit() }
    val buySellScreen: ComposableLambda = { BuySellScreen() }
    val settingsNotificationScreen: ComposableLambda = { NotificationSettingsRoute() }
    val userSurveyScreen: ComposableLambda = ToastContent
    val optimismMigrationBlockerScreen: ComposableLambda = PickerContent
    val claimLanbetorEveryWeekScreen: ComposableLambda = StatusContent
    val airdropsUsdcRewardScreen: ComposableLambda = AirdropActionContent
    val withdrawScreen: ComposableLambda = ShowDialogHandler
    val enableNotificationsScreen: ComposableLambda = ConfirmHandler
    val shakeToReportScreen: ComposableLambda = TransferSheetHandler
    val rememberToVisitOrbScreen: ComposableLambda = WarningSheetHandler
    val supportHelpCenterScreen: ComposableLambda = AccountSheetHandler
    val settingsDeveloperScreen: ComposableLambda = { ShowSheetC.shared(it) }
    val qrCodeScannerScreen: ComposableLambda = { ShowSheetG.shared(it) }
    val worldIdSignInScreen: ComposableLambda = { ShowSheetJ.shared(it) }
    val grantReservationScreen: ComposableLambda = { ShowGrantLegal.shared(it) }
    val grantDetailsScreen: ComposableLambda = { GrantIdAction(it) }
    val attestationFailureScreen: ComposableLambda = { GatekeeperAction(it) }
    val requireAuthenticationScreen: ComposableLambda = { FingerprintRequiredAction(it) }
    val deeplinkWebViewScreen: ComposableLambda = { UrlAction(it) }

    // ── Sheets of the modal map (one per ModalPath) ────────────────────────

    val cannotFindBackupSheet: ComposableLambda = { CannotFindBackupDrawer() }
    /**
     * The restore-flow sheets from app.restore take no arguments, and the entry is ignored.
     */
    val accountRestoredSheet: ComposableLambda = { RestoredAccountSheet() }
    val passwordNeededToRecoverWalletSheet: ComposableLambda = { RestorePasswordNeededScreen() }
    /**
     * Calls showGasFeeErrorModal directly, and nothing from the entry reaches it.
     */
    val paymentGasFeeTooHighSheet: ComposableLambda = { showGasFeeErrorModal() }
    /**
     * From here the modal map repeats the screen map's patterns: bare values that take the entry
     * themselves, and wrappers that pass it on.
     */
    val paymentTransactionFailedSheet: ComposableLambda = MenuItemContent
    val contactPermissionDisclaimerSheet: ComposableLambda = ShareContent
    val deleteBackupConfirmationSheet: ComposableLambda = HintContent
    val requestUserDataSuccessfulSheet: ComposableLambda = UndoContent
    val phoneNumberAlreadyInUseSheet: ComposableLambda = RestoreOldFlagHandler
    val changePhoneNumberErrorSheet: ComposableLambda = ImportSheetHandler
    val deletePhoneNumberConfirmationSheet: ComposableLambda = SignerSheetHandler
    val deletePhoneNumberSuccessSheet: ComposableLambda = PermissionSheetHandler
    val deletePhoneNumberErrorSheet: ComposableLambda = { ShowSheetH.shared(it) }
    val deleteProfileDisclaimerSheet: ComposableLambda = { ShowSheetK.shared(it) }
    val paymentPrivateAccountSheet: ComposableLambda = { ShowSheetO.shared(it) }
    val skipPhoneNumberEditSheet: ComposableLambda = { ShowSheetS.shared(it) }
    /**
     * DeviceLimitDrawer takes no parameters.
     */
    val deviceLimitWarningSheet: ComposableLambda = { DeviceLimitDrawer() }
    val maxAirdropEnrollmentSheet: ComposableLambda = { MaxActiveAirdropsAction(it) }
    val userUnverifiedSheet: ComposableLambda = { AirdropIdAction(it) }
    val couponDetailsSheet: ComposableLambda = {
        LegacyWalletScreen(it.arguments!!.getString("LEGACY_WALLET_AMOUNT") ?: "")
    }
    /**
     * qrContent and walletContent come from app.dialog and are called with no arguments.
     */
    val qrNotSupportedSheet: ComposableLambda = { qrContent() }
    val walletNotSupportedSheet: ComposableLambda = { walletContent() }
    /**
     * Bare values again, and each must have the ComposableLambda type to compile here.
     */
    val continueToPaymentSheet: ComposableLambda = DialogContent
    val continueToWorldIdSheet: ComposableLambda = ConfirmContent
    val notificationsDisabledSheet: ComposableLambda = TipContent
    val walletAdditionalOptionsSheet: ComposableLambda = ToolbarContent
    val externalTokenAdditionalOptionsSheet: ComposableLambda = TokenSymbolHandler
    val depositNotAvailableSheet: ComposableLambda = ActionSheetHandlerB
    val p2pVirtualTimedOutSheet: ComposableLambda = ActionSheetHandlerC
    val p2pVirtualAppConfirmSheet: ComposableLambda = ActionSheetHandlerD
    val p2pVirtualRateUnknownSheet: ComposableLambda = BackupSheetHandler
    /**
     * Passes the entry to the shared member of ShowSheetI, as with the other ShowSheet members.
     */
    val helpUsImproveSheet: ComposableLambda = { ShowSheetI.shared(it) }
    val reportSubmittedSheet: ComposableLambda = { ShowSheetE.shared(it) }
    val addressCopyInfoSheet: ComposableLambda = { ShowWalletAddress.shared(it) }
    /**
     * Passes the entry on, so VerifiedStatusAction can read any arguments it needs.
     */
    val reservedAmountSheet: ComposableLambda = { VerifiedStatusAction(it) }
    val swapsComingSoonSheet: ComposableLambda = { SwapTokenDisabledAction(it) }
    val p2pVirtualDepositPendingTransactionSheet: ComposableLambda = { PendingTransactionAction(it) }
    /**
     * Called with no arguments, so anything the sheet shows comes from inside the called
     * composable.
     */
    val unableToClaimSheet: ComposableLambda = { UnableToClaimScreenWithViewModel() }
    val metricsDataFetchErrorSheet: ComposableLambda = { ErrorScreen() }
    val favouritesConfirmationSheet: ComposableLambda = {
        TokenFavouriteSheet(it.arguments!!.getString("TOKEN_SYMBOL") ?: "")
    }
    /**
     * These orb verification sheets come from the same package as VerificationScreen and take no
     * arguments.
     */
    val orbVerificationNotAvailableSheet: ComposableLambda = { NotAvailableModalScreen() }
    val locationReminderSheet: ComposableLambda = { LocationReminderScreen() }
    /**
     * A bare value, used as it is.
     */
    val vpnBlockerSheet: ComposableLambda = SheetContent
    val recoverWorldIdComingSoonSheet: ComposableLambda = BadgeContent
    val deleteImagesSheet: ComposableLambda = InfoContent
    /**
     * The last sheet passes the entry to ClaimDrawerAction. Any new member added below that copies
     * another member must come after the member it copies.
     */
    val verificationClaimingWarningSheet: ComposableLambda = { ClaimDrawerAction(it) }
}
