package app.dialogs

import app.key.StringKey
import app.navigation4.ClaimRewards
import app.navigation4.Route
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type directly, so this object can be handed to factory()
 * as the definition with no wrapping lambda. Keys are route objects typed as StringKey;
 * ClaimRewards is imported on its own rather than reached through Route.
 */
object PrimaryMapFactory : (Scope, ParametersHolder) -> Map<StringKey, ComposableLambda> {
    /**
     * Neither the scope nor the parameters are read, so every resolution yields the same entries
     * whatever the caller passes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Map<StringKey, ComposableLambda> {
        // mapOf builds a new read-only map on each call and keeps insertion order, so iteration
        // follows the order listed here. A repeated key would keep only its last value, so each
        // route has to appear once. A route left out has no screen, and Map.get returns null for
        // it. Route.GrantsTab and its nested GrantsTabInfo are separate entries, each with its own
        // lambda. Values need not be screen lambdas: TradingLegalRequirements resolves to
        // skippableSheet from this screen map.
        return mapOf(
            Route.Startup to ComposeLambdas.startupScreen,
            Route.OnboardingWelcome to ComposeLambdas.onboardingWelcomeScreen,
            Route.CreateAccountLoading to ComposeLambdas.createAccountLoadingScreen,
            Route.CreateAccountSuccess to ComposeLambdas.createAccountSuccessScreen,
            Route.CreateAccountFailed to ComposeLambdas.createAccountFailedScreen,
            Route.UpdateProfile to ComposeLambdas.updateProfileScreen,
            Route.CountryPicker to ComposeLambdas.countryPickerScreen,
            Route.EnterCloudBackupPassword to ComposeLambdas.enterCloudBackupPasswordScreen,
            Route.AccountPicker to ComposeLambdas.accountPickerScreen,
            Route.CloudBackupRestore to ComposeLambdas.cloudBackupRestoreScreen,
            Route.FraudDetected to ComposeLambdas.fraudDetectedScreen,
            Route.CloudBackupRestoreSuccess to ComposeLambdas.cloudBackupRestoreSuccessScreen,
            Route.CloudBackupRestoreFailed to ComposeLambdas.cloudBackupRestoreFailedScreen,
            Route.AccountTypePicker to ComposeLambdas.accountTypePickerScreen,
            Route.ConnectCloudAccount to ComposeLambdas.connectCloudAccountScreen,
            Route.NoBackups to ComposeLambdas.noBackupsScreen,
            Route.EnterOtp to ComposeLambdas.enterOtpScreen,
            Route.SetupPassword to ComposeLambdas.setupPasswordScreen,
            Route.PerformBackup to ComposeLambdas.performBackupScreen,
            Route.Payment to ComposeLambdas.paymentScreen,
            Route.SettingsAccountBackup to ComposeLambdas.settingsAccountBackupScreen,
            Route.SettingsSetup to ComposeLambdas.settingsSetupScreen,
            Route.Activity2 to ComposeLambdas.activity2Screen,
            Route.ActivityDetails to ComposeLambdas.activityDetailsScreen,
            Route.OrbVerification to ComposeLambdas.orbVerificationScreen,
            Route.OrbVerificationOperatorsMap to ComposeLambdas.orbVerificationOperatorsMapScreen,
            Route.OrbVerificationSuccess to ComposeLambdas.orbVerificationSuccessScreen,
            Route.GateKeeper to ComposeLambdas.gateKeeperScreen,
            Route.SettingsFindMeByPhoneNumber to ComposeLambdas.settingsFindMeByPhoneNumberScreen,
            Route.SettingsRequestUserData to ComposeLambdas.settingsRequestUserDataScreen,
            Route.SettingsDeleteProfile to ComposeLambdas.settingsDeleteProfileScreen,
            Route.WalletTab to ComposeLambdas.walletTabScreen,
            ClaimRewards to ComposeLambdas.claimRewardsScreen,
            Route.GrantsTab.GrantsTabInfo to ComposeLambdas.grantsTabInfoScreen,
            Route.BetaGrantInfo to ComposeLambdas.betaGrantInfoScreen,
            Route.AirdropLesson to ComposeLambdas.airdropLessonScreen,
            Route.AirdropRewardPending to ComposeLambdas.airdropRewardPendingScreen,
            Route.AirdropRewardReceived to ComposeLambdas.airdropRewardReceivedScreen,
            Route.AirdropDetails to ComposeLambdas.airdropDetailsScreen,
            Route.WorldId to ComposeLambdas.worldIdScreen,
            Route.LanbetorMetrics to ComposeLambdas.lanbetorMetricsScreen,
            Route.GrantsTab to ComposeLambdas.grantsTabScreen,
            Route.GrantClaiming to ComposeLambdas.grantClaimingScreen,
            Route.ExternalTokenDetails to ComposeLambdas.externalTokenDetailsScreen,
            Route.DeleteProfileSuccessful to ComposeLambdas.deleteProfileSuccessfulScreen,
            Route.Settings2 to ComposeLambdas.settings2Screen,
            Route.SettingsAccount to ComposeLambdas.settingsAccountScreen,
            Route.SettingsCommunity to ComposeLambdas.settingsCommunityScreen,
            Route.SettingsPrivacy to ComposeLambdas.settingsPrivacyScreen,
            Route.SettingsResources to ComposeLambdas.settingsResourcesScreen,
            Route.SettingsSupport to ComposeLambdas.settingsSupportScreen,
            Route.MigrationProgress to ComposeLambdas.migrationProgressScreen,
            Route.LorleLiaSuccess to ComposeLambdas.lorleLiaSuccessScreen,
            Route.Deposit to ComposeLambdas.depositScreen,
            Route.BuySell to ComposeLambdas.buySellScreen,
            Route.SettingsNotification to ComposeLambdas.settingsNotificationScreen,
            Route.UserSurvey to ComposeLambdas.userSurveyScreen,
            Route.OptimismMigrationBlocker to ComposeLambdas.optimismMigrationBlockerScreen,
            Route.ClaimLanbetorEveryWeek to ComposeLambdas.claimLanbetorEveryWeekScreen,
            Route.AirdropsUsdcReward to ComposeLambdas.airdropsUsdcRewardScreen,
            Route.Withdraw to ComposeLambdas.withdrawScreen,
            Route.EnableNotifications to ComposeLambdas.enableNotificationsScreen,
            Route.ShakeToReport to ComposeLambdas.shakeToReportScreen,
            Route.RememberToVisitOrb to ComposeLambdas.rememberToVisitOrbScreen,
            Route.SupportHelpCenter to ComposeLambdas.supportHelpCenterScreen,
            Route.SettingsDeveloper to ComposeLambdas.settingsDeveloperScreen,
            Route.QrCodeScanner to ComposeLambdas.qrCodeScannerScreen,
            Route.WorldIdSignIn to ComposeLambdas.worldIdSignInScreen,
            Route.GrantReservation to ComposeLambdas.grantReservationScreen,
            Route.GrantDetails to ComposeLambdas.grantDetailsScreen,
            Route.AttestationFailure to ComposeLambdas.attestationFailureScreen,
            Route.RequireAuthenticationScreen to ComposeLambdas.requireAuthenticationScreen,
            Route.DeeplinkWebView to ComposeLambdas.deeplinkWebViewScreen,
            Route.TradingLegalRequirements to ComposeLambdas.skippableSheet,
        )
    }
}
