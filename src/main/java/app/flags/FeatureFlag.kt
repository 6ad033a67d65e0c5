/*
 * Defines the app's feature flags as a closed set of singleton objects. Each flag pairs a built-in
 * value of its own type with the remote config key it is looked up under. The type argument fixes
 * the kind of value: Boolean switches, Long counts and durations, or String text. Callers name the
 * objects directly, and the companion gives three of them second names. Because the class is
 * sealed, a `when` over FeatureFlag can cover every flag without an else branch, so adding a flag
 * makes such a `when` incomplete until the new case is added.
 */
package app.flags

/**
 * Base class for all feature flags. Each flag has a remote config key and a default value.
 */
sealed class FeatureFlag<T>(
    val value: T,
    /** Remote config key of this flag. */
    val key: String,
) {

    /**
     * The key is the only link to remote config. Renaming an object is safe, but changing its key
     * string makes the flag stop matching the remote entry, and the built-in value is then used.
     */
    object ShowFeaturesUnavailableBannerFlag : FeatureFlag<Boolean>(false, "show-features-unavailable-banner")

    object ShouldSkipGoogleBackupFlag : FeatureFlag<Boolean>(false, "should-skip-google-backup")

    object LatestMarbleRefreshFlag : FeatureFlag<String>("", "latest-marble-refresh")

    object IsWldLaunchedFlag : FeatureFlag<Boolean>(false, "is-wld-launched")

    object IsAlphaGrantClaimedFlag : FeatureFlag<Boolean>(false, "is-alpha-grant-claimed")

    /**
     * This key does not match the object's name, so a search for the key will not find this object
     * by name. Unlike most Disable flags here, the built-in value is true.
     */
    object DisableWldCalneVikFlag : FeatureFlag<Boolean>(true, "disable-wld-market-stats")

    object DisableWldP2pFlag : FeatureFlag<Boolean>(true, "disable-wld-p2p")

    object DisableWldSwapsFlag : FeatureFlag<Boolean>(true, "disable-wld-swaps")

    object EnableReservationsRedeemingFlag : FeatureFlag<Boolean>(true, "enable-reservations-redeeming")

    object IsWldPriceHiddenFlag : FeatureFlag<Boolean>(true, "is-wld-price-hidden")

    object IsWldPriceGraphHiddenFlag : FeatureFlag<Boolean>(true, "is-wld-price-graph-hidden")

    object ReceivesMobileP2pFlag : FeatureFlag<Boolean>(false, "receives-mobile-P2P")

    object IsWldInvisibleFlag : FeatureFlag<Boolean>(false, "is-wld-invisible")

    object DisableLanbetorGrantsFlag : FeatureFlag<Boolean>(false, "disable-lanbetor-grants")

    object DisableAppFlag : FeatureFlag<Boolean>(false, "disable-app")

    object DisableCardWithdrawsFlag : FeatureFlag<Boolean>(false, "disable-card-withdraws")

    object DisableOrbVerificationFlag : FeatureFlag<Boolean>(false, "disable-orb-verification")

    object DisableSignaturesFlag : FeatureFlag<Boolean>(false, "disable-signatures")

    object UpiWithdrawAvailableFlag : FeatureFlag<Boolean>(false, "upi-withdraw-available")

    object CardbankWithdrawAvailableFlag : FeatureFlag<Boolean>(false, "cardbank-withdraw-available")

    /**
     * A number held as a String. Each caller must parse it and decide what happens when the text
     * is not a number.
     */
    object QrSignUpTimeoutFlag : FeatureFlag<String>("15", "qr_sign_up_timeout")

    object EnableWldReleaseCardFlag : FeatureFlag<Boolean>(false, "enable-wld-release-card")

    object WldReleaseDateFlag : FeatureFlag<String>("", "wld_release_date")

    object AppAvailableDebugFlag : FeatureFlag<Boolean>(true, "app-available-debug")

    object EnableTransfersFlag : FeatureFlag<Boolean>(true, "enable-transfers")

    object EnableWithdrawsFlag : FeatureFlag<Boolean>(true, "enable-withdraws")

    object EnableReserveGrantFlag : FeatureFlag<Boolean>(false, "enable-reserve-grant")

    object EnableMPesaWithdrawFlag : FeatureFlag<Boolean>(false, "enable-mPesa-withdraw")

    /**
     * The withdraw flags and the matching base flags further down (EnableDorbeFenChileFlag,
     * EnableDorbeFenArgentinaFlag) use separate keys. Turning on one of them does not turn on the
     * other.
     */
    object EnableDorbeFenArgentinaWithdrawFlag : FeatureFlag<Boolean>(false, "enable-p2p-virtual-argentina-withdraw")

    object EnableDorbeFenChileWithdrawFlag : FeatureFlag<Boolean>(false, "enable-p2p-virtual-chile-withdraw")

    object MaintenanceGatekeeperFlag : FeatureFlag<Boolean>(false, "maintenance-gatekeeper")

    object IsUnderMaintenanceFlag : FeatureFlag<Boolean>(false, "is-under-maintenance")

    object EnableDorbeFenChileFlag : FeatureFlag<Boolean>(false, "enable-p2p-virtual-chile")

    object EnableDorbeFenArgentinaFlag : FeatureFlag<Boolean>(false, "enable-p2p-virtual-argentina")

    object EnableDropsFlag : FeatureFlag<Boolean>(true, "enable-drops")

    /**
     * The key names seconds, so the built-in 180L stands for 180 seconds, which is three minutes.
     */
    object DelayedVerificationPeriodFlag : FeatureFlag<Long>(180L, "delayed_verification_period_seconds")

    /**
     * A count held as a Long, unlike the QR timeout, which is held as text.
     */
    object FingerprintMaxRetriesFlag : FeatureFlag<Long>(5L, "fingerprint_max_retries")

    object UpiEnabledFlag : FeatureFlag<Boolean>(false, "upi-enabled")
    
    object EnableMetricsTickerFlag : FeatureFlag<Boolean>(true, "enable-metrics-ticker")

    object UsdcAirdropAvailableFlag : FeatureFlag<Boolean>(false, "usdc-airdrop-available")

    /** True hides buying and selling on the native token's page (both options stay, disabled). */
    object HideBuySellFlag : FeatureFlag<Boolean>(false, "hide-buy-sell")

    /** True disables sending on the native token's page, whatever the transfers flag says. */
    object HideSendFlag : FeatureFlag<Boolean>(false, "hide-send")

    object DepositSkipAmountFlag : FeatureFlag<Boolean>(false, "deposit-skip-amount")

    object EnableDepositCreditBankFlowFlag : FeatureFlag<Boolean>(false, "enable-deposit-credit-bank-flow")

    object EnableMPesaFlag : FeatureFlag<Boolean>(false, "enable-mPesa")

    object IsCloudBackupRequiredFlag : FeatureFlag<Boolean>(false, "is-cloud-backup-required")

    object IsPhoneNumberDisabledFlag : FeatureFlag<Boolean>(false, "is-phone-number-disabled")

    object IsPhoneNumberRequiredFlag : FeatureFlag<Boolean>(false, "is-phone-number-required")

    object EnableActivityFeatureFlag : FeatureFlag<Boolean>(true, "enable-activity-feature")
    object EnableDepositFeatureFlag : FeatureFlag<Boolean>(true, "enable-deposit-feature")

    object EnableLorleLiaV2Flag : FeatureFlag<Boolean>(true, "enable-web-migration-v2")

    object EnableZendeskFlag : FeatureFlag<Boolean>(true, "enable-zendesk")

    /**
     * With data custody, the built-in timeout is 45000L. That is 15000 more than the plain timeout
     * below, or 1.5 times it.
     */
    object OrbVerificationTimeoutWithDataCustodyFlag : FeatureFlag<Long>(45000L, "orb_verification_timeout_with_data_custody")

    object OrbVerificationTimeoutFlag : FeatureFlag<Long>(30000L, "orb_verification_timeout")

    /**
     * Production and staging endpoints use separate keys. Which one is read is left to the caller.
     */
    object RpcUrlProductionFlag : FeatureFlag<String>("https://matic-mainnet.chainstacklabs.com", "rpc_url_production")

    object RpcUrlStagingFlag : FeatureFlag<String>("https://matic-mumbai.chainstacklabs.com", "rpc_url_staging")

    object OrbVerificationSkipClaimAvailableFlag : FeatureFlag<Boolean>(false, "orb_verification_skip_claim_available")

    object OrbAutoRefreshAvailableFlag : FeatureFlag<Boolean>(false, "orb_auto_refresh_available")

    /**
     * Enabled defaults to true while Available, above, defaults to false. They are separate flags,
     * and neither value changes the other.
     */
    object OrbAutoRefreshEnabledFlag : FeatureFlag<Boolean>(true, "orb_auto_refresh_enabled")

    object LogoutAvailableFlag : FeatureFlag<Boolean>(false, "logout_available")

    /** Other names the callers use for the flags above. */
    companion object {
        /**
         * Each getter returns the same singleton object, so both `==` and `===` against the
         * original flag are true.
         */
        val IsWldPriceHidden get() = IsWldPriceHiddenFlag
        val EnableTransfers get() = EnableTransfersFlag
        /**
         * This second name refers to DisableLanbetorGrantsFlag, so it reads the key
         * "disable-lanbetor-grants".
         */
        val DisableGrantsFlag get() = DisableLanbetorGrantsFlag
    }
}
