package app.flags;

/**
 * Base class for all feature flags. Each flag has a remote config key and a default value.
 */
public abstract class FeatureFlag<T> {
    /**
     * Every subclass returns a fixed constant here, and nothing in this class reads the remote
     * value for the key. So this is only the built-in default. The type parameter decides how a
     * flag's value is read: Boolean, String or Long.
     */
    public abstract T getValue();

    /** Remote config key of this flag. */
    public abstract String getKey();

    /**
     * Each nested flag pairs one remote key with one constant default. Keys mix kebab-case and
     * snake_case, and each string is the exact lookup name, so it must not be reformatted to a
     * common style.
     */
    public static final class ShowFeaturesUnavailableBannerFlag extends FeatureFlag<Boolean> {
        /**
         * The flag class holds no state, so the shared INSTANCE serves every caller. The class is
         * final, so no subclass can override its key or default.
         */
        public static final ShowFeaturesUnavailableBannerFlag INSTANCE = new ShowFeaturesUnavailableBannerFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "show-features-unavailable-banner";
        }
    }

    public static final class ShouldSkipGoogleBackupFlag extends FeatureFlag<Boolean> {
        public static final ShouldSkipGoogleBackupFlag INSTANCE = new ShouldSkipGoogleBackupFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "should-skip-google-backup";
        }
    }

    public static final class LatestMarbleRefreshFlag extends FeatureFlag<String> {
        public static final LatestMarbleRefreshFlag INSTANCE = new LatestMarbleRefreshFlag();
        @Override public String getValue() { return ""; }
        @Override public String getKey() {
            return "latest-marble-refresh";
        }
    }

    public static final class IsWldLaunchedFlag extends FeatureFlag<Boolean> {
        public static final IsWldLaunchedFlag INSTANCE = new IsWldLaunchedFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-wld-launched";
        }
    }

    public static final class IsAlphaGrantClaimedFlag extends FeatureFlag<Boolean> {
        public static final IsAlphaGrantClaimedFlag INSTANCE = new IsAlphaGrantClaimedFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-alpha-grant-claimed";
        }
    }

    /**
     * Unlike the other Disable flags, which default to false, this one and the p2p and swaps flags
     * default to true. The feature stays off until the remote value is false.
     */
    public static final class DisableWldCalneVikFlag extends FeatureFlag<Boolean> {
        public static final DisableWldCalneVikFlag INSTANCE = new DisableWldCalneVikFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "disable-wld-market-stats";
        }
    }

    public static final class DisableWldP2pFlag extends FeatureFlag<Boolean> {
        public static final DisableWldP2pFlag INSTANCE = new DisableWldP2pFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "disable-wld-p2p";
        }
    }

    public static final class DisableWldSwapsFlag extends FeatureFlag<Boolean> {
        public static final DisableWldSwapsFlag INSTANCE = new DisableWldSwapsFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "disable-wld-swaps";
        }
    }

    public static final class EnableReservationsRedeemingFlag extends FeatureFlag<Boolean> {
        public static final EnableReservationsRedeemingFlag INSTANCE = new EnableReservationsRedeemingFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-reservations-redeeming";
        }
    }

    /**
     * True means hidden, so the price is not shown by default. The graph flag below has the same
     * default.
     */
    public static final class IsWldPriceHiddenFlag extends FeatureFlag<Boolean> {
        public static final IsWldPriceHiddenFlag INSTANCE = new IsWldPriceHiddenFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "is-wld-price-hidden";
        }
    }

    public static final class IsWldPriceGraphHiddenFlag extends FeatureFlag<Boolean> {
        public static final IsWldPriceGraphHiddenFlag INSTANCE = new IsWldPriceGraphHiddenFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "is-wld-price-graph-hidden";
        }
    }

    public static final class ReceivesMobileP2pFlag extends FeatureFlag<Boolean> {
        public static final ReceivesMobileP2pFlag INSTANCE = new ReceivesMobileP2pFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            // This key keeps uppercase "P2P", while other keys use lowercase "p2p". The strings
            // differ, so changing the case would produce a different key.
            return "receives-mobile-P2P";
        }
    }

    public static final class IsWldInvisibleFlag extends FeatureFlag<Boolean> {
        public static final IsWldInvisibleFlag INSTANCE = new IsWldInvisibleFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-wld-invisible";
        }
    }

    public static final class DisableLanbetorGrantsFlag extends FeatureFlag<Boolean> {
        public static final DisableLanbetorGrantsFlag INSTANCE = new DisableLanbetorGrantsFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "disable-lanbetor-grants";
        }
    }

    public static final class DisableAppFlag extends FeatureFlag<Boolean> {
        public static final DisableAppFlag INSTANCE = new DisableAppFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "disable-app";
        }
    }

    public static final class DisableCardWithdrawsFlag extends FeatureFlag<Boolean> {
        public static final DisableCardWithdrawsFlag INSTANCE = new DisableCardWithdrawsFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "disable-card-withdraws";
        }
    }

    public static final class DisableOrbVerificationFlag extends FeatureFlag<Boolean> {
        public static final DisableOrbVerificationFlag INSTANCE = new DisableOrbVerificationFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "disable-orb-verification";
        }
    }

    public static final class DisableSignaturesFlag extends FeatureFlag<Boolean> {
        public static final DisableSignaturesFlag INSTANCE = new DisableSignaturesFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "disable-signatures";
        }
    }

    /**
     * UPI has both this withdraw flag and UpiEnabledFlag, both defaulting to false. The two are
     * independent keys.
     */
    public static final class UpiWithdrawAvailableFlag extends FeatureFlag<Boolean> {
        public static final UpiWithdrawAvailableFlag INSTANCE = new UpiWithdrawAvailableFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "upi-withdraw-available";
        }
    }

    public static final class CardbankWithdrawAvailableFlag extends FeatureFlag<Boolean> {
        public static final CardbankWithdrawAvailableFlag INSTANCE = new CardbankWithdrawAvailableFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "cardbank-withdraw-available";
        }
    }

    public static final class QrSignUpTimeoutFlag extends FeatureFlag<String> {
        public static final QrSignUpTimeoutFlag INSTANCE = new QrSignUpTimeoutFlag();
        /**
         * This value is numeric in meaning but typed as String, unlike the Long flags. Callers
         * must parse it before use, and a non-numeric remote string would make that parse fail.
         */
        @Override public String getValue() { return "15"; }
        @Override public String getKey() {
            return "qr_sign_up_timeout";
        }
    }

    public static final class EnableWldReleaseCardFlag extends FeatureFlag<Boolean> {
        public static final EnableWldReleaseCardFlag INSTANCE = new EnableWldReleaseCardFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "enable-wld-release-card";
        }
    }

    /**
     * Unlike the other numeric or date-like values, this is a String with an empty default, and it
     * is returned as an empty String rather than null.
     */
    public static final class WldReleaseDateFlag extends FeatureFlag<String> {
        public static final WldReleaseDateFlag INSTANCE = new WldReleaseDateFlag();
        @Override public String getValue() { return ""; }
        @Override public String getKey() {
            return "wld_release_date";
        }
    }

    /**
     * This defaults to true while DisableAppFlag defaults to false. The two keys are independent,
     * and this class defines no precedence between them.
     */
    public static final class AppAvailableDebugFlag extends FeatureFlag<Boolean> {
        public static final AppAvailableDebugFlag INSTANCE = new AppAvailableDebugFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "app-available-debug";
        }
    }

    public static final class EnableTransfersFlag extends FeatureFlag<Boolean> {
        public static final EnableTransfersFlag INSTANCE = new EnableTransfersFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-transfers";
        }
    }

    public static final class EnableWithdrawsFlag extends FeatureFlag<Boolean> {
        public static final EnableWithdrawsFlag INSTANCE = new EnableWithdrawsFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-withdraws";
        }
    }

    public static final class EnableReserveGrantFlag extends FeatureFlag<Boolean> {
        public static final EnableReserveGrantFlag INSTANCE = new EnableReserveGrantFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "enable-reserve-grant";
        }
    }

    public static final class EnableMPesaWithdrawFlag extends FeatureFlag<Boolean> {
        public static final EnableMPesaWithdrawFlag INSTANCE = new EnableMPesaWithdrawFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            // The key keeps the capital "P" in "mPesa". A lowercased spelling is a different
            // string.
            return "enable-mPesa-withdraw";
        }
    }

    public static final class EnableDorbeFenArgentinaWithdrawFlag extends FeatureFlag<Boolean> {
        public static final EnableDorbeFenArgentinaWithdrawFlag INSTANCE = new EnableDorbeFenArgentinaWithdrawFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "enable-p2p-virtual-argentina-withdraw";
        }
    }

    public static final class EnableDorbeFenChileWithdrawFlag extends FeatureFlag<Boolean> {
        public static final EnableDorbeFenChileWithdrawFlag INSTANCE = new EnableDorbeFenChileWithdrawFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "enable-p2p-virtual-chile-withdraw";
        }
    }

    /**
     * There are two maintenance keys, this one and IsUnderMaintenanceFlag, and both default to
     * false. Nothing here combines them or says which takes priority.
     */
    public static final class MaintenanceGatekeeperFlag extends FeatureFlag<Boolean> {
        public static final MaintenanceGatekeeperFlag INSTANCE = new MaintenanceGatekeeperFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "maintenance-gatekeeper";
        }
    }

    public static final class IsUnderMaintenanceFlag extends FeatureFlag<Boolean> {
        public static final IsUnderMaintenanceFlag INSTANCE = new IsUnderMaintenanceFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-under-maintenance";
        }
    }

    /**
     * Chile and Argentina each have a base flag and a separate withdraw flag, all defaulting to
     * false. This class ties none of them together, so the withdraw flag can be on while the base
     * flag is off.
     */
    public static final class EnableDorbeFenChileFlag extends FeatureFlag<Boolean> {
        public static final EnableDorbeFenChileFlag INSTANCE = new EnableDorbeFenChileFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "enable-p2p-virtual-chile";
        }
    }

    public static final class EnableDorbeFenArgentinaFlag extends FeatureFlag<Boolean> {
        public static final EnableDorbeFenArgentinaFlag INSTANCE = new EnableDorbeFenArgentinaFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "enable-p2p-virtual-argentina";
        }
    }

    public static final class EnableDropsFlag extends FeatureFlag<Boolean> {
        public static final EnableDropsFlag INSTANCE = new EnableDropsFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-drops";
        }
    }

    public static final class DelayedVerificationPeriodFlag extends FeatureFlag<Long> {
        public static final DelayedVerificationPeriodFlag INSTANCE = new DelayedVerificationPeriodFlag();
        /**
         * The key fixes the unit as seconds, so 180 is three minutes. A changed default must stay
         * in seconds to match what the key says.
         */
        @Override public Long getValue() { return 180L; }
        @Override public String getKey() {
            return "delayed_verification_period_seconds";
        }
    }

    public static final class FingerprintMaxRetriesFlag extends FeatureFlag<Long> {
        public static final FingerprintMaxRetriesFlag INSTANCE = new FingerprintMaxRetriesFlag();
        /**
         * Five retries by default. A boxed 5L falls inside the Long cache, so == between two boxed
         * copies happens to hold here, unlike the timeouts. Use equals anyway, so the comparison
         * stays correct if the default grows past 127.
         */
        @Override public Long getValue() { return 5L; }
        @Override public String getKey() {
            return "fingerprint_max_retries";
        }
    }

    public static final class UpiEnabledFlag extends FeatureFlag<Boolean> {
        public static final UpiEnabledFlag INSTANCE = new UpiEnabledFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "upi-enabled";
        }
    }
    
    /**
     * This is one of the flags that default to true. The remote value has to be false to turn the
     * feature off.
     */
    public static final class EnableMetricsTickerFlag extends FeatureFlag<Boolean> {
        public static final EnableMetricsTickerFlag INSTANCE = new EnableMetricsTickerFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-metrics-ticker";
        }
    }

    public static final class UsdcAirdropAvailableFlag extends FeatureFlag<Boolean> {
        public static final UsdcAirdropAvailableFlag INSTANCE = new UsdcAirdropAvailableFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "usdc-airdrop-available";
        }
    }

    /**
     * A Boolean defaulting to false. Like every flag here, its value comes only from this constant
     * unless something outside the class supplies the remote one.
     */
    public static final class DepositSkipAmountFlag extends FeatureFlag<Boolean> {
        public static final DepositSkipAmountFlag INSTANCE = new DepositSkipAmountFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "deposit-skip-amount";
        }
    }

    public static final class EnableDepositCreditBankFlowFlag extends FeatureFlag<Boolean> {
        public static final EnableDepositCreditBankFlowFlag INSTANCE =
                new EnableDepositCreditBankFlowFlag();

        @Override
        public Boolean getValue() {
            return false;
        }

        @Override
        public String getKey() {
            return "enable-deposit-credit-bank-flow";
        }
    }

    public static final class EnableMPesaFlag extends FeatureFlag<Boolean> {
        public static final EnableMPesaFlag INSTANCE = new EnableMPesaFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            // The same mixed-case "mPesa" as the withdraw key. Both must keep identical spelling
            // and case if they are meant to match remote entries.
            return "enable-mPesa";
        }
    }

    public static final class IsCloudBackupRequiredFlag extends FeatureFlag<Boolean> {
        public static final IsCloudBackupRequiredFlag INSTANCE = new IsCloudBackupRequiredFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-cloud-backup-required";
        }
    }

    /**
     * This flag and IsPhoneNumberRequiredFlag are separate keys. Nothing in this class stops both
     * from being true at once.
     */
    public static final class IsPhoneNumberDisabledFlag extends FeatureFlag<Boolean> {
        public static final IsPhoneNumberDisabledFlag INSTANCE = new IsPhoneNumberDisabledFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-phone-number-disabled";
        }
    }

    public static final class IsPhoneNumberRequiredFlag extends FeatureFlag<Boolean> {
        public static final IsPhoneNumberRequiredFlag INSTANCE = new IsPhoneNumberRequiredFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "is-phone-number-required";
        }
    }

    public static final class EnableActivityFeatureFlag extends FeatureFlag<Boolean> {
        public static final EnableActivityFeatureFlag INSTANCE = new EnableActivityFeatureFlag();
        @Override public Boolean getValue() { return true; };
        @Override public String getKey() {
            return "enable-activity-feature";
        }
    }
    public static final class EnableDepositFeatureFlag extends FeatureFlag<Boolean> {
        public static final EnableDepositFeatureFlag INSTANCE = new EnableDepositFeatureFlag();
        @Override public Boolean getValue() { return true; };
        @Override public String getKey() {
            return "enable-deposit-feature";
        }
    }

    public static final class EnableLorleLiaV2Flag extends FeatureFlag<Boolean> {
        public static final EnableLorleLiaV2Flag INSTANCE = new EnableLorleLiaV2Flag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-web-migration-v2";
        }
    }

    public static final class EnableZendeskFlag extends FeatureFlag<Boolean> {
        public static final EnableZendeskFlag INSTANCE = new EnableZendeskFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "enable-zendesk";
        }
    }

    public static final class OrbVerificationTimeoutWithDataCustodyFlag extends FeatureFlag<Long> {
        public static final OrbVerificationTimeoutWithDataCustodyFlag INSTANCE = new OrbVerificationTimeoutWithDataCustodyFlag();
        /**
         * This default of 45000 is 15000 more than the plain orb verification timeout of 30000,
         * and neither key names a unit. Both boxed values lie outside the -128 to 127 range that
         * Long.valueOf is guaranteed to cache. Two boxed copies compared with == may therefore be
         * false, so compare with equals or after unboxing.
         */
        @Override public Long getValue() { return 45000L; }
        @Override public String getKey() {
            return "orb_verification_timeout_with_data_custody";
        }
    }

    public static final class OrbVerificationTimeoutFlag extends FeatureFlag<Long> {
        public static final OrbVerificationTimeoutFlag INSTANCE = new OrbVerificationTimeoutFlag();
        @Override public Long getValue() { return 30000L; }
        @Override public String getKey() {
            return "orb_verification_timeout";
        }
    }

    /**
     * The production and staging defaults are different endpoints under different keys. Reading
     * the wrong key sends calls to the other endpoint.
     */
    public static final class RpcUrlProductionFlag extends FeatureFlag<String> {
        public static final RpcUrlProductionFlag INSTANCE = new RpcUrlProductionFlag();
        @Override public String getValue() { return "https://matic-mainnet.chainstacklabs.com"; }
        @Override public String getKey() {
            return "rpc_url_production";
        }
    }

    public static final class RpcUrlStagingFlag extends FeatureFlag<String> {
        public static final RpcUrlStagingFlag INSTANCE = new RpcUrlStagingFlag();
        @Override public String getValue() { return "https://matic-mumbai.chainstacklabs.com"; }
        @Override public String getKey() {
            return "rpc_url_staging";
        }
    }

    public static final class OrbVerificationSkipClaimAvailableFlag extends FeatureFlag<Boolean> {
        public static final OrbVerificationSkipClaimAvailableFlag INSTANCE = new OrbVerificationSkipClaimAvailableFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "orb_verification_skip_claim_available";
        }
    }

    /**
     * Available defaults to false while the enabled flag below defaults to true. The two are read
     * as separate keys, and this class does not combine them.
     */
    public static final class OrbAutoRefreshAvailableFlag extends FeatureFlag<Boolean> {
        public static final OrbAutoRefreshAvailableFlag INSTANCE = new OrbAutoRefreshAvailableFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "orb_auto_refresh_available";
        }
    }

    public static final class OrbAutoRefreshEnabledFlag extends FeatureFlag<Boolean> {
        public static final OrbAutoRefreshEnabledFlag INSTANCE = new OrbAutoRefreshEnabledFlag();
        @Override public Boolean getValue() { return true; }
        @Override public String getKey() {
            return "orb_auto_refresh_enabled";
        }
    }

    public static final class LogoutAvailableFlag extends FeatureFlag<Boolean> {
        public static final LogoutAvailableFlag INSTANCE = new LogoutAvailableFlag();
        @Override public Boolean getValue() { return false; }
        @Override public String getKey() {
            return "logout_available";
        }
    }
}
