/*
 * Supplies the table that pairs each primary navigation Route with the composable lambda that
 * renders it. NavigationModules registers the object as a Koin factory under the qualifier
 * "screenMapNavigationKey", so every injection of that qualified map runs invoke again rather than
 * reusing one instance. ModalMapFactory does the same for ModalPath keys under
 * "modalMapNavigationKey". Both definitions have the runtime type Map, because generic arguments
 * are erased, so the two qualifiers are what tell them apart. A consumer injects the map with the
 * matching qualifier, looks up the destination and runs the lambda it finds.
 */
package app.dialogs

import app.navigation4.ClaimRewards
import app.navigation4.Route
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type directly, so this object can be handed to factory()
 * as the definition with no wrapping lambda. Keys are the shared Route instances;
 * ClaimRewards is imported on its own rather than reached through Route.
 */
object PrimaryMapFactory : (Scope, ParametersHolder) -> Map<Route, ComposableLambda> {
    /**
     * Neither scope nor parameters is read, so the returned map is the same whatever parameters a
     * caller passes to get(), and building it needs no other Koin definitions. Lookups compare
     * keys with equals and hashCode, so a destination is found only when the object the caller
     * holds equals one of the .instance values listed here. The return type fixes the key type, so
     * every key, ClaimRewards.instance included, must be a Route subtype, and every value must be
     * a ComposableLambda, or this does not compile. To add a screen, add one pair.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Map<Route, ComposableLambda> {
        // mapOf builds a new read-only map on each call and keeps insertion order, so iteration
        // follows the order listed here. A repeated key would keep only its last value, so each
        // route has to appear once. A route left out has no screen, and Map.get returns null for
        // it. Route.GrantsTab and its nested GrantsTabInfo are separate entries, each with its own
        // lambda. Values need not be screen lambdas: TradingLegalRequirements resolves to
        // skippableSheet from this screen map. MigrationProgress has no screen
        // in the tree yet, so it is not registered.
        return mapOf(
            Route.Startup.instance to ComposeLambdas.startupScreen,
            Route.OnboardingWelcome.instance to ComposeLambdas.onboardingWelcomeScreen,
            Route.CreateAccountLoading.instance to ComposeLambdas.createAccountLoadingScreen,
            Route.CreateAccountSuccess.instance to ComposeLambdas.createAccountSuccessScreen,
            Route.CreateAccountFailed.instance to ComposeLambdas.createAccountFailedScreen,
            Route.FraudDetected.instance to ComposeLambdas.fraudDetectedScreen,
            Route.UpdateProfile.instance to ComposeLambdas.updateProfileScreen,
            Route.CountryPicker.instance to ComposeLambdas.countryPickerScreen,
            Route.EnterCloudBackupPassword.instance to ComposeLambdas.enterCloudBackupPasswordScreen,
            Route.AccountPicker.instance to ComposeLambdas.accountPickerScreen,
            Route.CloudBackupRestore.instance to ComposeLambdas.cloudBackupRestoreScreen,
            Route.CloudBackupRestoreSuccess.instance to ComposeLambdas.cloudBackupRestoreSuccessScreen,
            Route.CloudBackupRestoreFailed.instance to ComposeLambdas.cloudBackupRestoreFailedScreen,
            Route.AccountTypePicker.instance to ComposeLambdas.accountTypePickerScreen,
            Route.ConnectCloudAccount.instance to ComposeLambdas.connectCloudAccountScreen,
            Route.NoBackups.instance to ComposeLambdas.noBackupsScreen,
            Route.EnterOtp.instance to ComposeLambdas.enterOtpScreen,
            Route.SetupPassword.instance to ComposeLambdas.setupPasswordScreen,
            Route.PerformBackup.instance to ComposeLambdas.performBackupScreen,
            Route.Payment.instance to ComposeLambdas.paymentScreen,
            Route.SettingsAccountBackup.instance to ComposeLambdas.settingsAccountBackupScreen,
            Route.SettingsSetup.instance to ComposeLambdas.settingsSetupScreen,
            Route.Activity2.instance to ComposeLambdas.activity2Screen,
            Route.ActivityDetails.instance to ComposeLambdas.activityDetailsScreen,
            Route.OrbVerification.instance to ComposeLambdas.orbVerificationScreen,
            Route.OrbVerificationOperatorsMap.instance to ComposeLambdas.orbVerificationOperatorsMapScreen,
            Route.OrbVerificationSuccess.instance to ComposeLambdas.orbVerificationSuccessScreen,
            Route.GateKeeper.instance to ComposeLambdas.gateKeeperScreen,
            Route.SettingsFindMeByPhoneNumber.instance to ComposeLambdas.settingsFindMeByPhoneNumberScreen,
            Route.SettingsRequestUserData.instance to ComposeLambdas.settingsRequestUserDataScreen,
            Route.SettingsDeleteProfile.instance to ComposeLambdas.settingsDeleteProfileScreen,
            Route.WalletTab.instance to ComposeLambdas.walletTabScreen,
            ClaimRewards.instance to ComposeLambdas.claimRewardsScreen,
            Route.GrantsTab.GrantsTabInfo.instance to ComposeLambdas.grantsTabInfoScreen,
            Route.BetaGrantInfo.instance to ComposeLambdas.betaGrantInfoScreen,
            Route.AirdropLesson.instance to ComposeLambdas.airdropLessonScreen,
            Route.AirdropRewardPending.instance to ComposeLambdas.airdropRewardPendingScreen,
            Route.AirdropRewardReceived.instance to ComposeLambdas.airdropRewardReceivedScreen,
            Route.AirdropDetails.instance to ComposeLambdas.airdropDetailsScreen,
            Route.WorldId.instance to ComposeLambdas.worldIdScreen,
            Route.LanbetorMetrics.instance to ComposeLambdas.lanbetorMetricsScreen,
            Route.GrantsTab.instance to ComposeLambdas.grantsTabScreen,
            Route.GrantClaiming.instance to ComposeLambdas.grantClaimingScreen,
            Route.ExternalTokenDetails.instance to ComposeLambdas.externalTokenDetailsScreen,
            Route.DeleteProfileSuccessful.instance to ComposeLambdas.deleteProfileSuccessfulScreen,
            Route.Settings2.instance to ComposeLambdas.settings2Screen,
            Route.SettingsAccount.instance to ComposeLambdas.settingsAccountScreen,
            Route.SettingsCommunity.instance to ComposeLambdas.settingsCommunityScreen,
            Route.SettingsPrivacy.instance to ComposeLambdas.settingsPrivacyScreen,
            Route.SettingsResources.instance to ComposeLambdas.settingsResourcesScreen,
            Route.SettingsSupport.instance to ComposeLambdas.settingsSupportScreen,
            Route.LorleLiaSuccess.instance to ComposeLambdas.lorleLiaSuccessScreen,
            Route.Deposit.instance to ComposeLambdas.depositScreen,
            Route.BuySell.instance to ComposeLambdas.buySellScreen,
            Route.SettingsNotification.instance to ComposeLambdas.settingsNotificationScreen,
            Route.UserSurvey.instance to ComposeLambdas.userSurveyScreen,
            Route.OptimismMigrationBlocker.instance to ComposeLambdas.optimismMigrationBlockerScreen,
            Route.ClaimLanbetorEveryWeek.instance to ComposeLambdas.claimLanbetorEveryWeekScreen,
            Route.AirdropsUsdcReward.instance to ComposeLambdas.airdropsUsdcRewardScreen,
            Route.Withdraw.instance to ComposeLambdas.withdrawScreen,
            Route.EnableNotifications.instance to ComposeLambdas.enableNotificationsScreen,
            Route.ShakeToReport.instance to ComposeLambdas.shakeToReportScreen,
            Route.RememberToVisitOrb.instance to ComposeLambdas.rememberToVisitOrbScreen,
            Route.SupportHelpCenter.instance to ComposeLambdas.supportHelpCenterScreen,
            Route.SettingsDeveloper.instance to ComposeLambdas.settingsDeveloperScreen,
            Route.QrCodeScanner.instance to ComposeLambdas.qrCodeScannerScreen,
            Route.WorldIdSignIn.instance to ComposeLambdas.worldIdSignInScreen,
            Route.GrantReservation.instance to ComposeLambdas.grantReservationScreen,
            Route.GrantDetails.instance to ComposeLambdas.grantDetailsScreen,
            Route.AttestationFailure.instance to ComposeLambdas.attestationFailureScreen,
            Route.RequireAuthenticationScreen.instance to ComposeLambdas.requireAuthenticationScreen,
            Route.DeeplinkWebView.instance to ComposeLambdas.deeplinkWebViewScreen,
            Route.TradingLegalRequirements.instance to ComposeLambdas.skippableSheet,
        )
    }
}
