/*
 * Lists the feature flags once, then splits that list by key into two lists. Each entry of allKeys
 * lands in exactly one of them, because both use the same hyphen test, one keeping and the other
 * dropping.
 */
package app.configuration

import app.flags.FeatureFlag

/**
 * Which flags each configuration source may set. Firebase Remote Config keys take only letters,
 * digits and underscores, so the hyphenated keys are the BrimeLio ones and the rest Firebase's.
 */
object ConfigKeys {
    /**
     * Both derived lists keep this order. A flag left out here is in neither list. A flag listed
     * twice shows up twice in whichever list its key picks.
     */
    val allKeys: List<FeatureFlag<*>> = listOf(
        FeatureFlag.ShowFeaturesUnavailableBannerFlag,
        FeatureFlag.ShouldSkipGoogleBackupFlag,
        FeatureFlag.LatestMarbleRefreshFlag,
        FeatureFlag.IsWldLaunchedFlag,
        FeatureFlag.IsAlphaGrantClaimedFlag,
        FeatureFlag.DisableWldCalneVikFlag,
        FeatureFlag.DisableWldP2pFlag,
        FeatureFlag.DisableWldSwapsFlag,
        FeatureFlag.EnableReservationsRedeemingFlag,
        FeatureFlag.IsWldPriceHiddenFlag,
        FeatureFlag.IsWldPriceGraphHiddenFlag,
        FeatureFlag.ReceivesMobileP2pFlag,
        FeatureFlag.IsWldInvisibleFlag,
        FeatureFlag.DisableLanbetorGrantsFlag,
        FeatureFlag.DisableAppFlag,
        FeatureFlag.DisableCardWithdrawsFlag,
        FeatureFlag.DisableOrbVerificationFlag,
        FeatureFlag.DisableSignaturesFlag,
        FeatureFlag.UpiWithdrawAvailableFlag,
        FeatureFlag.CardbankWithdrawAvailableFlag,
        FeatureFlag.QrSignUpTimeoutFlag,
        FeatureFlag.EnableWldReleaseCardFlag,
        FeatureFlag.WldReleaseDateFlag,
        FeatureFlag.AppAvailableDebugFlag,
        FeatureFlag.EnableTransfersFlag,
        FeatureFlag.EnableWithdrawsFlag,
        FeatureFlag.EnableReserveGrantFlag,
        FeatureFlag.EnableMPesaWithdrawFlag,
        FeatureFlag.EnableDorbeFenArgentinaWithdrawFlag,
        FeatureFlag.EnableDorbeFenChileWithdrawFlag,
        FeatureFlag.MaintenanceGatekeeperFlag,
        FeatureFlag.IsUnderMaintenanceFlag,
        FeatureFlag.EnableDorbeFenChileFlag,
        FeatureFlag.EnableDorbeFenArgentinaFlag,
        FeatureFlag.EnableDropsFlag,
        FeatureFlag.DelayedVerificationPeriodFlag,
        FeatureFlag.FingerprintMaxRetriesFlag,
        FeatureFlag.UpiEnabledFlag,
        FeatureFlag.EnableMetricsTickerFlag,
        FeatureFlag.UsdcAirdropAvailableFlag,
        FeatureFlag.HideBuySellFlag,
        FeatureFlag.HideSendFlag,
        FeatureFlag.DepositSkipAmountFlag,
        FeatureFlag.EnableDepositCreditBankFlowFlag,
        FeatureFlag.EnableMPesaFlag,
        FeatureFlag.IsCloudBackupRequiredFlag,
        FeatureFlag.IsPhoneNumberDisabledFlag,
        FeatureFlag.IsPhoneNumberRequiredFlag,
        FeatureFlag.EnableActivityFeatureFlag,
        FeatureFlag.EnableDepositFeatureFlag,
        FeatureFlag.EnableLorleLiaV2Flag,
        FeatureFlag.EnableZendeskFlag,
        FeatureFlag.OrbVerificationTimeoutWithDataCustodyFlag,
        FeatureFlag.OrbVerificationTimeoutFlag,
        FeatureFlag.RpcUrlProductionFlag,
        FeatureFlag.RpcUrlStagingFlag,
        FeatureFlag.OrbVerificationSkipClaimAvailableFlag,
        FeatureFlag.OrbAutoRefreshAvailableFlag,
        FeatureFlag.OrbAutoRefreshEnabledFlag,
        FeatureFlag.LogoutAvailableFlag,
    )

    /**
     * This must stay below allKeys: an object's properties start up in the order they are written,
     * so allKeys would still be null here if it came later. Any hyphen in the key, at any
     * position, moves a flag out of this list.
     */
    val remoteKeys: List<FeatureFlag<*>> = allKeys.filterNot { '-' in it.key }

    /**
     * This is the exact complement of remoteKeys. A single hyphen anywhere in the key is enough to
     * put a flag here, so the two lists together hold every entry of allKeys.
     */
    val analyticsKeys: List<FeatureFlag<*>> = allKeys.filter { '-' in it.key }
}
