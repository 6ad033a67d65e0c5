/*
 * Holds the whole state of the app as one value made of one slice per feature, from account access
 * and payments to settings, navigation and grant information. Each slice has its own type from its
 * feature package. AppState only groups the slices and adds nothing beyond what a data class
 * generates. The app starts from the DEFAULT instance in the companion object, and every later
 * state comes from copying an existing instance with some slices replaced. Every property is a
 * val, so no slice can be reassigned on an AppState once it has been built.
 */
package app.state2

import accountrecovery.AppAccessState
import activities.ActivitiesState
import airdrop.AirdropsState
import app.bottomnav.BottomNavigationState
import app.cloudbackup.password.CloudBackupState
import app.contract.Contract
import app.grant.state.LanbetorGrantState
import app.legal3.LanbetorTradingLegalState
import app.menu2.AdditionalOption
import app.offramp.WithdrawState
import app.orb.verification.OrbVerificationState
import app.payment.event.DepositState
import app.permissions2.PermissionState
import app.phone.flow.ProfileState as ProfileState2
import app.send.state.PaymentState
import app.settings2.AppVersion2
import optimism.migration.BlockerState
import app.settings2.DataDeletedState
import app.settings2.DeveloperState
import app.settings2.RequestUserDataState
import app.settings2.SetupState
import app.settings2.SettingsState
import app.settings2.UserInfo
import app.support2.SupportState
import app.survey2.UserSurveyState
import app.tokens.ui.WalletTabState
import app.verification9.BuySellState
import app.worldid.card.WorldIdCardState
import app.worldtab.WorldIdTabState
import beta.grant.BetaGrantInfoState
import claiming.LanbetorClaimingState
import countrypicker2.CountryPickerState
import gatekeeper.GatekeeperState
import legal.virtual.DorbeFenLegalState
import metrics.state.LanbetorMetricsState
import migration.state.LorleLiaState
import notifications.EnableNotificationsState
import qrcode.scanner.QrCodeScannerState
import verification.VerificationWorldIdState
import vpn.state.VpnState

/**
 * The class has 33 properties. Two AppState values are equal only when all of them are equal pair
 * by pair. copy() keeps every slice not named in its arguments and carries it over by reference,
 * so copy(vpnState = newVpn) changes one feature and leaves the other 32 as they were.
 * profileState's type is app.phone.flow.ProfileState, imported under the alias ProfileState2.
 * additionalOptionsState is a plain List, so its equality compares elements in order. No property
 * has a default value, so every constructor call must pass all of them, and a new slice must also
 * be added to DEFAULT.
 */
data class AppState(
    val appAccessState: AppAccessState,
    val countryPickerState: CountryPickerState,
    val profileState: ProfileState2,
    val qrCodeScannerState: QrCodeScannerState,
    val cloudBackupState: CloudBackupState,
    val paymentState: PaymentState,
    val orbVerificationState: OrbVerificationState,
    val settingsState: SettingsState,
    val activityState: ActivitiesState,
    val permissionState: PermissionState,
    val gateKeeperState: GatekeeperState,
    val airdropsState: AirdropsState,
    val verificationWorldIdState: VerificationWorldIdState,
    val worldIdTabState: WorldIdTabState,
    val worldIdCardState: WorldIdCardState,
    val lorleLiaState: LorleLiaState,
    val depositState: DepositState,
    val buySellState: BuySellState,
    val userSurveyState: UserSurveyState,
    val blockerState: BlockerState,
    val withdrawState: WithdrawState,
    val additionalOptionsState: List<AdditionalOption>,
    val dorbeFenLegalState: DorbeFenLegalState,
    val enableNotificationsState: EnableNotificationsState,
    val supportState: SupportState,
    val walletTabState: WalletTabState,
    val lanbetorClaimingState: LanbetorClaimingState,
    val lanbetorGrantState: LanbetorGrantState,
    val vpnState: VpnState,
    val lanbetorMetricsState: LanbetorMetricsState,
    val lanbetorTradingLegalState: LanbetorTradingLegalState,
    val bottomNavigationState: BottomNavigationState,
    val betaGrantInfoState: BetaGrantInfoState
) {

    /**
     * The companion holds only DEFAULT, so it is read as AppState.DEFAULT without needing an
     * instance. The starting constants have different names across features, such as DEFAULT,
     * INITIAL, EMPTY, Default, None and loading. The right one is whichever the feature type
     * provides. For example, activityState starts at ActivitiesState.loading rather than an empty
     * value, and gateKeeperState starts at GatekeeperState.None. additionalOptionsState is the
     * only slice besides settingsState that is not a feature constant; it starts as emptyList(),
     * so the app begins with no additional options.
     */
    companion object {

        /**
         * Starting state. It is created once, when the companion object is first accessed, and
         * every reader of DEFAULT shares that one instance. AppState's properties are read-only,
         * so a changed state has to be a new instance, such as one made with copy(). Each feature
         * starts from its own predefined constant except settingsState, which is written out field
         * by field here. In it, every flag starts as false, every list empty, the label blank, and
         * the backup account and authentication status null, until the settings reducers fill them.
         */
        val DEFAULT = AppState(
            appAccessState = AppAccessState.DEFAULT,
            countryPickerState = CountryPickerState.DEFAULT,
            profileState = ProfileState2.INITIAL,
            qrCodeScannerState = QrCodeScannerState.INITIAL,
            cloudBackupState = CloudBackupState.DEFAULT,
            paymentState = PaymentState.DEFAULT,
            orbVerificationState = OrbVerificationState.INITIAL,
            settingsState =
                SettingsState(
                    appVersion = AppVersion2(),
                    userInfo = UserInfo.EMPTY,
                    hasCloudBackup = false,
                    tfhDocumentItems = emptyList(),
                    foundationDocumentItems = emptyList(),
                    cloudBackupAccount = null,
                    checkingBackupStatus = false,
                    isSupportAvailable = false,
                    isLogoutAvailable = false,
                    areDeveloperOptionsAvailable = false,
                    isLorleLiaAvailable = false,
                    notificationsToggledOn = false,
                    requestUserDataState = RequestUserDataState.DEFAULT,
                    priceAlertToggledOn = false,
                    notificationLabel = "",
                    isProduction = false,
                    isPhoneNumberEnabled = false,
                    setupState = SetupState.DEFAULT,
                    developerState = DeveloperState.DEFAULT,
                    dataDeletedState = DataDeletedState.DEFAULT,
                    authenticationEnabled = false,
                    authenticationRequiredToOpen = false,
                    authenticationStatus = null,
                    isDataCustodyEnabled = false,
                    isDeleteInProgress = false
                ),
            activityState = ActivitiesState.loading,
            permissionState = PermissionState.DEFAULT,
            gateKeeperState = GatekeeperState.None,
            airdropsState = AirdropsState.DEFAULT,
            verificationWorldIdState = VerificationWorldIdState.Default,
            worldIdTabState = WorldIdTabState.DEFAULT,
            worldIdCardState = WorldIdCardState.EMPTY,
            lorleLiaState = LorleLiaState.DEFAULT,
            depositState = DepositState.EMPTY,
            buySellState = BuySellState.INITIAL,
            userSurveyState = UserSurveyState.EMPTY,
            blockerState = BlockerState.DEFAULT,
            withdrawState = WithdrawState.INITIAL,
            additionalOptionsState = emptyList(),
            dorbeFenLegalState = DorbeFenLegalState.DEFAULT,
            enableNotificationsState = EnableNotificationsState.Default,
            supportState = SupportState.DEFAULT,
            walletTabState = WalletTabState.DEFAULT,
            lanbetorClaimingState = LanbetorClaimingState.Default,
            lanbetorGrantState = LanbetorGrantState.EMPTY,
            vpnState = VpnState.DEFAULT,
            lanbetorMetricsState = LanbetorMetricsState.DEFAULT,
            lanbetorTradingLegalState = LanbetorTradingLegalState.DEFAULT,
            bottomNavigationState = BottomNavigationState.DEFAULT,
            betaGrantInfoState = BetaGrantInfoState.EMPTY
        )

    }

}
