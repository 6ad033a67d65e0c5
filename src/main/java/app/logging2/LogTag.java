package app.logging2;

/**
 * Base of the fixed log tags. Each subclass passes a bracketed name, and the helpers write it as
 * given.
 */
public abstract class LogTag {

    /**
     * Set once in the constructor and never changed. The string is used exactly as passed, without
     * adding brackets.
     */
    public final String tag;

    /**
     * The tag is stored without any checks, so a null or empty tag is kept as is.
     */
    public LogTag(final String tag) {
        this.tag = tag;
    }

    public static final class FraudEngineTag extends LogTag {
        /**
         * Each tag has a shared INSTANCE. Because the constructors are public, more instances with
         * the same string can still be created.
         */
        public static final FraudEngineTag INSTANCE = new FraudEngineTag();

        public FraudEngineTag() {
            super("[FraudEngine]");
        }
    }

    public static final class AuthenticationTag extends LogTag {
        public static final AuthenticationTag INSTANCE = new AuthenticationTag();

        public AuthenticationTag() {
            super("[Authentication]");
        }
    }

    public static final class DynamicAppMetadataTag extends LogTag {
        public static final DynamicAppMetadataTag INSTANCE = new DynamicAppMetadataTag();

        public DynamicAppMetadataTag() {
            super("[DynamicAppMetadata]");
        }
    }

    public static final class OpenExternalAppTag extends LogTag {
        public static final OpenExternalAppTag INSTANCE = new OpenExternalAppTag();

        public OpenExternalAppTag() {
            super("[OpenExternalApp]");
        }
    }

    public static final class GrantClaimingTag extends LogTag {
        public static final GrantClaimingTag INSTANCE = new GrantClaimingTag();

        public GrantClaimingTag() {
            super("[GrantClaiming]");
        }
    }

    public static final class AppBlockerTag extends LogTag {
        public static final AppBlockerTag INSTANCE = new AppBlockerTag();

        public AppBlockerTag() {
            super("[AppBlocker]");
        }
    }

    public static final class OptimismMigrationTag extends LogTag {
        public static final OptimismMigrationTag INSTANCE = new OptimismMigrationTag();

        public OptimismMigrationTag() {
            super("[OptimismMigration]");
        }
    }

    public static final class TransactionStatusTag extends LogTag {
        public static final TransactionStatusTag INSTANCE = new TransactionStatusTag();

        public TransactionStatusTag() {
            super("[TransactionStatus]");
        }
    }

    public static final class UtilitiesTag extends LogTag {
        public static final UtilitiesTag INSTANCE = new UtilitiesTag();

        public UtilitiesTag() {
            super("[Utilities]");
        }
    }

    public static final class AppCompatibilityTag extends LogTag {
        public static final AppCompatibilityTag INSTANCE = new AppCompatibilityTag();

        public AppCompatibilityTag() {
            super("[AppCompatibility]");
        }
    }

    public static final class GlobeTag extends LogTag {
        public static final GlobeTag INSTANCE = new GlobeTag();

        public GlobeTag() {
            super("[Globe]");
        }
    }

    public static final class TokenClaimingTag extends LogTag {
        public static final TokenClaimingTag INSTANCE = new TokenClaimingTag();

        public TokenClaimingTag() {
            super("[TokenClaiming]");
        }
    }

    public static final class AttestationTag extends LogTag {
        public static final AttestationTag INSTANCE = new AttestationTag();

        public AttestationTag() {
            super("[Attestation]");
        }
    }

    public static final class IntegrityTag extends LogTag {
        public static final IntegrityTag INSTANCE = new IntegrityTag();

        public IntegrityTag() {
            super("[Integrity]");
        }
    }

    public static final class DepositTag extends LogTag {
        public static final DepositTag INSTANCE = new DepositTag();

        public DepositTag() {
            super("[Deposit]");
        }
    }

    public static final class NotificationsTag extends LogTag {
        public static final NotificationsTag INSTANCE = new NotificationsTag();

        public NotificationsTag() {
            super("[Notifications]");
        }
    }

    public static final class SupportTag extends LogTag {
        public static final SupportTag INSTANCE = new SupportTag();

        public SupportTag() {
            super("[Support]");
        }
    }

    public static final class BuySellTag extends LogTag {
        public static final BuySellTag INSTANCE = new BuySellTag();

        public BuySellTag() {
            super("[BuySell]");
        }
    }

    public static final class NavigationTag extends LogTag {
        public static final NavigationTag INSTANCE = new NavigationTag();

        public NavigationTag() {
            super("[Navigation]");
        }
    }

    /**
     * Its string "[AppBloc]" is distinct from "[AppBlocker]"; one is a prefix of the other.
     */
    public static final class AppBlocTag extends LogTag {
        public static final AppBlocTag INSTANCE = new AppBlocTag();

        public AppBlocTag() {
            super("[AppBloc]");
        }
    }

    public static final class LorleLiaTag extends LogTag {
        public static final LorleLiaTag INSTANCE = new LorleLiaTag();

        public LorleLiaTag() {
            super("[LorleLia]");
        }
    }

    public static final class UserConfigurationTag extends LogTag {
        public static final UserConfigurationTag INSTANCE = new UserConfigurationTag();

        public UserConfigurationTag() {
            super("[UserConfiguration]");
        }
    }

    public static final class IdentityCommitmentTag extends LogTag {
        public static final IdentityCommitmentTag INSTANCE = new IdentityCommitmentTag();

        public IdentityCommitmentTag() {
            super("[IdentityCommitment]");
        }
    }

    public static final class CryptoTag extends LogTag {
        public static final CryptoTag INSTANCE = new CryptoTag();

        public CryptoTag() {
            super("[Crypto]");
        }
    }

    public static final class NetworkRequestTag extends LogTag {
        public static final NetworkRequestTag INSTANCE = new NetworkRequestTag();

        public NetworkRequestTag() {
            super("[NetworkRequest]");
        }
    }

    public static final class AirdropsTag extends LogTag {
        public static final AirdropsTag INSTANCE = new AirdropsTag();

        public AirdropsTag() {
            super("[Airdrops]");
        }
    }

    public static final class DigitalIdTelemetryTag extends LogTag {
        public static final DigitalIdTelemetryTag INSTANCE = new DigitalIdTelemetryTag();

        public DigitalIdTelemetryTag() {
            // Joins two bracketed parts. A match on the "[DigitalId]" prefix covers both this tag
            // and DigitalIdTag.
            super("[DigitalId][Telemetry]");
        }
    }

    public static final class DigitalIdTag extends LogTag {
        public static final DigitalIdTag INSTANCE = new DigitalIdTag();

        public DigitalIdTag() {
            super("[DigitalId]");
        }
    }

    public static final class WalletTokensTag extends LogTag {
        public static final WalletTokensTag INSTANCE = new WalletTokensTag();

        public WalletTokensTag() {
            super("[WalletTokens]");
        }
    }

    public static final class DeleteProfileDataTag extends LogTag {
        public static final DeleteProfileDataTag INSTANCE = new DeleteProfileDataTag();

        public DeleteProfileDataTag() {
            super("[DeleteProfileData]");
        }
    }

    public static final class FingerprintTag extends LogTag {
        public static final FingerprintTag INSTANCE = new FingerprintTag();

        public FingerprintTag() {
            super("[Fingerprint]");
        }
    }

    public static final class ConfigurationTag extends LogTag {
        public static final ConfigurationTag INSTANCE = new ConfigurationTag();

        public ConfigurationTag() {
            super("[Configuration]");
        }
    }

    public static final class LifecycleTag extends LogTag {
        public static final LifecycleTag INSTANCE = new LifecycleTag();

        public LifecycleTag() {
            super("[Lifecycle]");
        }
    }

    public static final class CloudBackupGoogleDriveTag extends LogTag {
        public static final CloudBackupGoogleDriveTag INSTANCE = new CloudBackupGoogleDriveTag();

        public CloudBackupGoogleDriveTag() {
            // Two bracketed parts, so it shares the "[CloudBackup]" prefix with CloudBackupTag and
            // CloudBackupGoogleAuthTag.
            super("[CloudBackup][GoogleDrive]");
        }
    }

    public static final class CloudBackupGoogleAuthTag extends LogTag {
        public static final CloudBackupGoogleAuthTag INSTANCE = new CloudBackupGoogleAuthTag();

        public CloudBackupGoogleAuthTag() {
            super("[CloudBackup][GoogleAuth]");
        }
    }

    public static final class CloudBackupTag extends LogTag {
        public static final CloudBackupTag INSTANCE = new CloudBackupTag();

        public CloudBackupTag() {
            super("[CloudBackup]");
        }
    }

    public static final class InAppReviewTag extends LogTag {
        public static final InAppReviewTag INSTANCE = new InAppReviewTag();

        public InAppReviewTag() {
            super("[InAppReview]");
        }
    }

    public static final class MessagingTag extends LogTag {
        public static final MessagingTag INSTANCE = new MessagingTag();

        public MessagingTag() {
            super("[Messaging]");
        }
    }

    public static final class ActivityTag extends LogTag {
        public static final ActivityTag INSTANCE = new ActivityTag();

        public ActivityTag() {
            super("[Activity]");
        }
    }

    public static final class WithdrawTag extends LogTag {
        public static final WithdrawTag INSTANCE = new WithdrawTag();

        public WithdrawTag() {
            super("[Withdraw]");
        }
    }

    public static final class PaymentTag extends LogTag {
        public static final PaymentTag INSTANCE = new PaymentTag();

        public PaymentTag() {
            super("[Payment]");
        }
    }

    public static final class OrbVerificationTag extends LogTag {
        public static final OrbVerificationTag INSTANCE = new OrbVerificationTag();

        public OrbVerificationTag() {
            super("[OrbVerification]");
        }
    }

    public static final class ProfileUpdateTag extends LogTag {
        public static final ProfileUpdateTag INSTANCE = new ProfileUpdateTag();

        public ProfileUpdateTag() {
            super("[ProfileUpdate]");
        }
    }

    public static final class AppAccessTag extends LogTag {
        public static final AppAccessTag INSTANCE = new AppAccessTag();

        public AppAccessTag() {
            super("[AppAccess]");
        }
    }

    public static final class AppStartupTag extends LogTag {
        public static final AppStartupTag INSTANCE = new AppStartupTag();

        public AppStartupTag() {
            super("[AppStartup]");
        }
    }

    public static final class LegalTag extends LogTag {
        public static final LegalTag INSTANCE = new LegalTag();

        public LegalTag() {
            super("[Legal]");
        }
    }

    public static final class QrCodeScannerTag extends LogTag {
        public static final QrCodeScannerTag INSTANCE = new QrCodeScannerTag();

        public QrCodeScannerTag() {
            super("[QrCodeScanner]");
        }
    }

    public static final class GatekeepersTag extends LogTag {
        public static final GatekeepersTag INSTANCE = new GatekeepersTag();

        public GatekeepersTag() {
            super("[Gatekeepers]");
        }
    }

    public static final class NetworkingAuthorizationTag extends LogTag {
        public static final NetworkingAuthorizationTag INSTANCE = new NetworkingAuthorizationTag();

        public NetworkingAuthorizationTag() {
            super("[NetworkingAuthorization]");
        }
    }

    public static final class StateTransitionTag extends LogTag {
        public static final StateTransitionTag INSTANCE = new StateTransitionTag();

        public StateTransitionTag() {
            super("[StateTransition]");
        }
    }

    public static final class ErrorHandlerTag extends LogTag {
        public static final ErrorHandlerTag INSTANCE = new ErrorHandlerTag();

        public ErrorHandlerTag() {
            super("[ErrorHandler]");
        }
    }
}
