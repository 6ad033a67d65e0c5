/*
 * Defines the route strings for modal destinations, one singleton subclass per destination. Each
 * subclass hands a fixed segment to the shared constructor, which prefixes "modal/" and stores the
 * result in the final path field, so each path is built once and never changes. Some segments end
 * in a query whose values are brace placeholders such as {AIRDROP_ID}. The class stores these as
 * written and replaces none of them.
 */
package app.navigation4;

import app.routing.RouteBuilder;

/**
 * Abstract, so a path value always comes from a subclass.
 */
public abstract class ModalPath {
    /**
     * Always starts with "modal/" because the one constructor builds it. For example,
     * AccountRestored gives "modal/account-restored". equals is not overridden, so compare this
     * string and not two instances.
     */
    public final String path;

    public static final class AuthRoutes extends ModalPath {
        /**
         * Built during class initialization by calling the public constructor. Other instances
         * made with new hold an equal path but are not ==.
         */
        public static final AuthRoutes INSTANCE = new AuthRoutes();

        public AuthRoutes() {
            // The full path is "modal/cannot-find-backup"; matching goes by this string, not by
            // the class name.
            super("cannot-find-backup");
        }
    }

    public static final class AccountRestored extends ModalPath {
        public static final AccountRestored INSTANCE = new AccountRestored();

        public AccountRestored() {
            super("account-restored");
        }
    }

    public static final class PasswordNeededToRecoverWallet extends ModalPath {
        public static final PasswordNeededToRecoverWallet INSTANCE = new PasswordNeededToRecoverWallet();

        public PasswordNeededToRecoverWallet() {
            super("password-needed-to-recover-wallet");
        }
    }

    public static final class SkipBackupConfirmation extends ModalPath {
        public static final SkipBackupConfirmation INSTANCE = new SkipBackupConfirmation();

        public SkipBackupConfirmation() {
            super("skip-backup-confirmation");
        }
    }

    public static final class SkipRequiredBackupConfirmation extends ModalPath {
        public static final SkipRequiredBackupConfirmation INSTANCE = new SkipRequiredBackupConfirmation();

        public SkipRequiredBackupConfirmation() {
            super("skip-required-backup-confirmation");
        }
    }

    public static final class PaymentGasFeeTooHigh extends ModalPath {
        public static final PaymentGasFeeTooHigh INSTANCE = new PaymentGasFeeTooHigh();

        public PaymentGasFeeTooHigh() {
            super("payment-gas-fee-too-high");
        }
    }

    public static final class PaymentTransactionFailed extends ModalPath {
        public static final PaymentTransactionFailed INSTANCE = new PaymentTransactionFailed();

        public PaymentTransactionFailed() {
            super("payment-transaction-failed");
        }
    }

    public static final class PaymentRoutes extends ModalPath {
        public static final PaymentRoutes INSTANCE = new PaymentRoutes();

        public PaymentRoutes() {
            // The full path is "modal/contact-permission-disclaimer".
            super("contact-permission-disclaimer");
        }
    }

    public static final class DeleteBackupConfirmation extends ModalPath {
        public static final DeleteBackupConfirmation INSTANCE = new DeleteBackupConfirmation();

        public DeleteBackupConfirmation() {
            super("delete-backup-confirmation");
        }
    }

    public static final class RequestUserDataSuccessful extends ModalPath {
        public static final RequestUserDataSuccessful INSTANCE = new RequestUserDataSuccessful();

        public RequestUserDataSuccessful() {
            super("request-user-data-successful");
        }
    }

    public static final class TokenSettingsItemB extends ModalPath {
        public static final TokenSettingsItemB INSTANCE = new TokenSettingsItemB();

        public TokenSettingsItemB() {
            // The brace token stays literal here. If it were replaced with true, the path would
            // read "modal/phone-number-already-in-use?restoreOld=true".
            super("phone-number-already-in-use?restoreOld={RESTORE_OLD}");
        }
    }

    public static final class ChangePhoneNumberError extends ModalPath {
        public static final ChangePhoneNumberError INSTANCE = new ChangePhoneNumberError();

        public ChangePhoneNumberError() {
            super("change-phone-number-error");
        }
    }

    public static final class RecoveryRoutes extends ModalPath {
        public static final RecoveryRoutes INSTANCE = new RecoveryRoutes();

        public RecoveryRoutes() {
            // The full path is "modal/delete-phone-number-confirmation".
            super("delete-phone-number-confirmation");
        }
    }

    public static final class DeletePhoneNumberSuccess extends ModalPath {
        public static final DeletePhoneNumberSuccess INSTANCE = new DeletePhoneNumberSuccess();

        public DeletePhoneNumberSuccess() {
            super("delete-phone-number-success");
        }
    }

    public static final class DeletePhoneNumberError extends ModalPath {
        public static final DeletePhoneNumberError INSTANCE = new DeletePhoneNumberError();

        public DeletePhoneNumberError() {
            super("delete-phone-number-error");
        }
    }

    public static final class DeleteProfileDisclaimer extends ModalPath {
        public static final DeleteProfileDisclaimer INSTANCE = new DeleteProfileDisclaimer();

        public DeleteProfileDisclaimer() {
            super("delete-profile-disclaimer");
        }
    }

    public static final class PaymentPrivateAccount extends ModalPath {
        public static final PaymentPrivateAccount INSTANCE = new PaymentPrivateAccount();

        public PaymentPrivateAccount() {
            super("payment-private-account");
        }
    }

    public static final class SkipPhoneNumberEdit extends ModalPath {
        public static final SkipPhoneNumberEdit INSTANCE = new SkipPhoneNumberEdit();

        public SkipPhoneNumberEdit() {
            // This segment mixes a hyphen and an underscore, so any code matching this route must
            // use exactly "modal/skip-phone_number-edit".
            super("skip-phone_number-edit");
        }
    }

    public static final class DeviceLimitWarning extends ModalPath {
        public static final DeviceLimitWarning INSTANCE = new DeviceLimitWarning();

        public DeviceLimitWarning() {
            super("device-limit-warning");
        }
    }

    public static final class MaxAirdropEnrollment extends ModalPath {
        public static final MaxAirdropEnrollment INSTANCE = new MaxAirdropEnrollment();

        public MaxAirdropEnrollment() {
            // It holds one placeholder, MAX_NUMBER_OF_ACTIVE_AIRDROPS, in the query.
            super("max-airdrop-enrollment?maxNumberOfActiveAirdrops={MAX_NUMBER_OF_ACTIVE_AIRDROPS}");
        }
    }

    public static final class UserUnverified extends ModalPath {
        public static final UserUnverified INSTANCE = new UserUnverified();

        public UserUnverified() {
            // It holds one placeholder, AIRDROP_ID. DropInProgress also uses this token.
            super("user-unverified?airdropId={AIRDROP_ID}");
        }
    }

    public static final class VerificationClaimingWarning extends ModalPath {
        public static final VerificationClaimingWarning INSTANCE = new VerificationClaimingWarning();

        public VerificationClaimingWarning() {
            super("verification-claiming-warning");
        }
    }

    public static final class ExitLessonConfirmation extends ModalPath {
        public static final ExitLessonConfirmation INSTANCE = new ExitLessonConfirmation();

        public ExitLessonConfirmation() {
            super("exit-lesson-confirmation");
        }
    }

    public static final class IdentityInfo extends ModalPath {
        public static final IdentityInfo INSTANCE = new IdentityInfo();

        public IdentityInfo() {
            // The full path is "modal/world-id". Because it is a prefix of SecondarySettings'
            // "modal/world-id-verification", a startsWith check on this path would match both.
            super("world-id");
        }
    }

    public static final class SettingsRoutes extends ModalPath {
        public static final SettingsRoutes INSTANCE = new SettingsRoutes();

        public SettingsRoutes() {
            // The full path is "modal/dashboard-camera-disclaimer".
            super("dashboard-camera-disclaimer");
        }
    }

    public static final class LorleLiaIdInfo extends ModalPath {
        public static final LorleLiaIdInfo INSTANCE = new LorleLiaIdInfo();

        public LorleLiaIdInfo() {
            // The full path is "modal/web-migration-world-id-info".
            super("web-migration-world-id-info");
        }
    }

    public static final class LorleLiaCouponInfo extends ModalPath {
        public static final LorleLiaCouponInfo INSTANCE = new LorleLiaCouponInfo();

        public LorleLiaCouponInfo() {
            // The full path is "modal/web-migration-coupon-info".
            super("web-migration-coupon-info");
        }
    }

    public static final class CouponDetails extends ModalPath {
        public static final CouponDetails INSTANCE = new CouponDetails();

        public CouponDetails() {
            // It holds one placeholder, LEGACY_WALLET_AMOUNT, in the query of the
            // lanbetor-prefixed segment.
            super("lanbetor-coupon-details?legacyWalletAmount={LEGACY_WALLET_AMOUNT}");
        }
    }

    public static final class PaymentExternalAddressWarning extends ModalPath {
        public static final PaymentExternalAddressWarning INSTANCE = new PaymentExternalAddressWarning();

        public PaymentExternalAddressWarning() {
            super("payment-external-address-warning");
        }
    }

    public static final class QrNotSupported extends ModalPath {
        public static final QrNotSupported INSTANCE = new QrNotSupported();

        public QrNotSupported() {
            super("qr-not-supported");
        }
    }

    public static final class SupportRoutes extends ModalPath {
        public static final SupportRoutes INSTANCE = new SupportRoutes();

        public SupportRoutes() {
            // The full path is "modal/wallet-not-supported".
            super("wallet-not-supported");
        }
    }

    public static final class ContinueToPayment extends ModalPath {
        public static final ContinueToPayment INSTANCE = new ContinueToPayment();

        public ContinueToPayment() {
            super("continue-to-payment-modal");
        }
    }

    public static final class ContinueToIdVerification extends ModalPath {
        public static final ContinueToIdVerification INSTANCE = new ContinueToIdVerification();

        public ContinueToIdVerification() {
            super("continue-to-world-id-modal");
        }
    }

    public static final class NotificationsDisabled extends ModalPath {
        public static final NotificationsDisabled INSTANCE = new NotificationsDisabled();

        public NotificationsDisabled() {
            super("notifications-disabled");
        }
    }

    public static final class WalletAdditionalOptions extends ModalPath {
        public static final WalletAdditionalOptions INSTANCE = new WalletAdditionalOptions();

        public WalletAdditionalOptions() {
            super("wallet-additional-options");
        }
    }

    public static final class TokenSettingsItemA extends ModalPath {
        public static final TokenSettingsItemA INSTANCE = new TokenSettingsItemA();

        public TokenSettingsItemA() {
            // It holds one placeholder, TOKEN_SYMBOL; FavouritesConfirmation uses the same token
            // name.
            super("external-token-additional-options?tokenSymbol={TOKEN_SYMBOL}");
        }
    }

    public static final class DepositNotAvailable extends ModalPath {
        public static final DepositNotAvailable INSTANCE = new DepositNotAvailable();

        public DepositNotAvailable() {
            // Like several segments here, this one ends in "-modal", and that suffix is part of
            // the stored path.
            super("deposit-not-available-modal");
        }
    }

    public static final class DorbeFenTimedOut extends ModalPath {
        public static final DorbeFenTimedOut INSTANCE = new DorbeFenTimedOut();

        public DorbeFenTimedOut() {
            // The DorbeFen paths all begin with "modal/p2p-virtual-".
            super("p2p-virtual-timed-out-modal");
        }
    }

    public static final class DorbeFenAppConfirm extends ModalPath {
        public static final DorbeFenAppConfirm INSTANCE = new DorbeFenAppConfirm();

        public DorbeFenAppConfirm() {
            super("p2p-virtual-app-confirm");
        }
    }

    public static final class DorbeFenWithdrawalLimit extends ModalPath {
        public static final DorbeFenWithdrawalLimit INSTANCE = new DorbeFenWithdrawalLimit();

        public DorbeFenWithdrawalLimit() {
            super("p2p-virtual-withdrawal-limit-modal");
        }
    }

    public static final class DorbeFenRateUnknown extends ModalPath {
        public static final DorbeFenRateUnknown INSTANCE = new DorbeFenRateUnknown();

        public DorbeFenRateUnknown() {
            super("p2p-virtual-rate-unknown-modal");
        }
    }

    public static final class HelpUsImprove extends ModalPath {
        public static final HelpUsImprove INSTANCE = new HelpUsImprove();

        public HelpUsImprove() {
            super("help-us-improve-modal");
        }
    }

    public static final class ReportSubmitted extends ModalPath {
        public static final ReportSubmitted INSTANCE = new ReportSubmitted();

        public ReportSubmitted() {
            super("report-submitted-modal");
        }
    }

    public static final class WalletSheetsBuilder extends ModalPath {
        public static final WalletSheetsBuilder INSTANCE = new WalletSheetsBuilder();

        public WalletSheetsBuilder() {
            // It holds one placeholder, WALLET_ADDRESS, in the query.
            super("address-copy-info-modal?walletAddress={WALLET_ADDRESS}");
        }
    }

    public static final class ReservedAmount extends ModalPath {
        public static final ReservedAmount INSTANCE = new ReservedAmount();

        public ReservedAmount() {
            // It holds one placeholder, IS_VERIFIED, in the query.
            super("lanbetor-reserved-amount-modal?isVerified={IS_VERIFIED}");
        }
    }

    public static final class SwapsComingSoon extends ModalPath {
        public static final SwapsComingSoon INSTANCE = new SwapsComingSoon();

        public SwapsComingSoon() {
            super("lanbetor-swaps-coming-soon-modal");
        }
    }

    public static final class DorbeFenSingleMerchant extends ModalPath {
        public static final DorbeFenSingleMerchant INSTANCE = new DorbeFenSingleMerchant();

        public DorbeFenSingleMerchant() {
            // It holds four placeholders joined by "&". Replaced with Shop, true, an image URL and
            // Cash, the path would be
            // "modal/p2p-virtual-single-merchant-modal?name=Shop&isVerified=true&imageUrl=...&fiatAppName=Cash".
            // Nothing here encodes values, so any "&" or "=" inside a value would split the query.
            super("p2p-virtual-single-merchant-modal?name={NAME}&isVerified={IS_VERIFIED}&imageUrl={IMAGE_URL}&fiatAppName={FIAT_APP_NAME}");
        }
    }

    public static final class DorbeFenDepositPendingTransaction extends ModalPath {
        public static final DorbeFenDepositPendingTransaction INSTANCE = new DorbeFenDepositPendingTransaction();

        public DorbeFenDepositPendingTransaction() {
            super("p2p-virtual-deposit-pending-transaction-modal");
        }
    }

    public static final class DropInProgress extends ModalPath {
        public static final DropInProgress INSTANCE = new DropInProgress();

        public DropInProgress() {
            // It holds three placeholders, ICON_URL, LEVEL_TITLE and AIRDROP_ID, in that order.
            super("drop-in-progress-modal?iconUrl={ICON_URL}&levelTitle={LEVEL_TITLE}&airdropId={AIRDROP_ID}");
        }
    }

    public static final class UnableToClaim extends ModalPath {
        public static final UnableToClaim INSTANCE = new UnableToClaim();

        public UnableToClaim() {
            super("lanbetor-unable-to-claim-modal");
        }
    }

    public static final class MetricsDataFetchError extends ModalPath {
        public static final MetricsDataFetchError INSTANCE = new MetricsDataFetchError();

        public MetricsDataFetchError() {
            super("lanbetor-metrics-data-fetch-error-modal");
        }
    }

    public static final class FavouritesConfirmation extends ModalPath {
        public static final FavouritesConfirmation INSTANCE = new FavouritesConfirmation();

        public FavouritesConfirmation() {
            // It holds one placeholder, TOKEN_SYMBOL, in the query.
            super("favourites-confirmation?tokenSymbol={TOKEN_SYMBOL}");
        }
    }

    public static final class OrbVerificationNotAvailable extends ModalPath {
        public static final OrbVerificationNotAvailable INSTANCE = new OrbVerificationNotAvailable();

        public OrbVerificationNotAvailable() {
            super("orb-verification-not-available-modal");
        }
    }

    public static final class LocationReminder extends ModalPath {
        public static final LocationReminder INSTANCE = new LocationReminder();

        public LocationReminder() {
            super("location-reminder-modal");
        }
    }

    public static final class GarreVel extends ModalPath {
        public static final GarreVel INSTANCE = new GarreVel();

        public GarreVel() {
            // The full path is "modal/vpn-blocker-modal".
            super("vpn-blocker-modal");
        }
    }

    public static final class P2pComingSoon extends ModalPath {
        public static final P2pComingSoon INSTANCE = new P2pComingSoon();

        public P2pComingSoon() {
            super("lanbetor-p2p-coming-soon-modal");
        }
    }

    public static final class RecoverIdComingSoon extends ModalPath {
        public static final RecoverIdComingSoon INSTANCE = new RecoverIdComingSoon();

        public RecoverIdComingSoon() {
            super("recover-world-id-coming-soon");
        }
    }

    public static final class DeleteImages extends ModalPath {
        public static final DeleteImages INSTANCE = new DeleteImages();

        public DeleteImages() {
            // This is the only segment that contains slashes, so its full path
            // "modal/home/settings/delete-images" splits on "/" into four parts, not two.
            super("home/settings/delete-images");
        }
    }

    /**
     * The World ID verification sheet (its view model maps VerificationWorldIdState); the class
     * name is the one the World ID module registers it by.
     */
    public static final class SecondarySettings extends ModalPath {
        /**
         * Built at class initialization with the path "modal/world-id-verification".
         */
        public static final SecondarySettings INSTANCE = new SecondarySettings();

        public SecondarySettings() {
            super("world-id-verification");
        }
    }

    /**
     * The only constructor and the only place a path is built. It does no checks: an empty segment
     * yields "modal/", and a null yields "modal/null" by Java string concatenation.
     */
    public ModalPath(String str) {
        this.path = "modal/" + str;
    }
}
