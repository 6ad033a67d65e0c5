/*
 * Defines the app's navigation destinations as Route subclasses, each carrying one fixed route
 * pattern string. Every nested class passes a literal to the Route constructor and exposes a
 * shared object through its static instance field, which is built when that nested class is first
 * initialized. Patterns are slash-separated paths, many rooted at onboarding/, home/ or
 * home/settings/, and some add a query string whose values are placeholder names in braces.
 * Nothing here fills placeholders or parses the strings; the only state is each object's immutable
 * route field.
 */
package app.navigation4;

/** A navigation destination, identified by its route pattern. */
public abstract class Route {

    /**
     * Set once in the constructor and never reassigned. Being public and final, callers read it
     * directly and no subclass can change it afterwards. A null argument is not rejected, so it
     * would be stored as is.
     */
    public final String route;

    /**
     * Stores the pattern exactly as given, with no validation, trimming or normalisation, so
     * slashes and brace placeholders reach readers unchanged. Route overrides neither equals nor
     * hashCode, so two instances of one subclass with equal patterns still differ under equals; a
     * match against a shared instance field works by identity.
     */
    public Route(String route) {
        this.route = route;
    }

    /**
     * Each nested destination has the same shape: a public static final instance built during
     * class initialization plus a public no-argument constructor. Because the constructor is
     * public, further objects can still be made with new, and they are not identical to instance.
     */
    public static final class Startup extends Route {
        public static final Startup instance = new Startup();

        public Startup() {
            super("startup");
        }
    }

    /**
     * Onboarding screens share the onboarding/ prefix and have no query part, so each pattern is
     * the whole path.
     */
    public static final class OnboardingWelcome extends Route {
        public static final OnboardingWelcome instance = new OnboardingWelcome();

        public OnboardingWelcome() {
            super("onboarding/welcome");
        }
    }

    public static final class CreateAccountLoading extends Route {
        public static final CreateAccountLoading instance = new CreateAccountLoading();

        public CreateAccountLoading() {
            super("onboarding/create-account-loading");
        }
    }

    public static final class CreateAccountSuccess extends Route {
        public static final CreateAccountSuccess instance = new CreateAccountSuccess();

        public CreateAccountSuccess() {
            super("onboarding/create-account-success");
        }
    }

    public static final class CreateAccountFailed extends Route {
        public static final CreateAccountFailed instance = new CreateAccountFailed();

        public CreateAccountFailed() {
            super("onboarding/create-account-failed");
        }
    }

    public static final class EnterCloudBackupPassword extends Route {
        public static final EnterCloudBackupPassword instance = new EnterCloudBackupPassword();

        public EnterCloudBackupPassword() {
            super("onboarding/enter-cloud-backup-password");
        }
    }

    public static final class AccountPicker extends Route {
        public static final AccountPicker instance = new AccountPicker();

        public AccountPicker() {
            super("onboarding/account-picker");
        }
    }

    public static final class CloudBackupRestore extends Route {
        public static final CloudBackupRestore instance = new CloudBackupRestore();

        public CloudBackupRestore() {
            super("onboarding/cloud-backup-restore");
        }
    }

    /**
     * Restore has three sibling outcome segments under onboarding/: this failed one, the plain
     * restore above and the success one below.
     */
    public static final class CloudBackupRestoreFailed extends Route {
        public static final CloudBackupRestoreFailed instance = new CloudBackupRestoreFailed();

        public CloudBackupRestoreFailed() {
            super("onboarding/cloud-backup-restore-failed");
        }
    }

    public static final class CloudBackupRestoreSuccess extends Route {
        public static final CloudBackupRestoreSuccess instance = new CloudBackupRestoreSuccess();

        public CloudBackupRestoreSuccess() {
            super("onboarding/cloud-backup-restore-success");
        }
    }

    public static final class FraudDetected extends Route {
        public static final FraudDetected instance = new FraudDetected();

        public FraudDetected() {
            super("onboarding/fraud-detected");
        }
    }

    public static final class AccountTypePicker extends Route {
        public static final AccountTypePicker instance = new AccountTypePicker();

        public AccountTypePicker() {
            super("onboarding/account-type-picker");
        }
    }

    public static final class ConnectCloudAccount extends Route {
        public static final ConnectCloudAccount instance = new ConnectCloudAccount();

        public ConnectCloudAccount() {
            super("onboarding/connect-cloud-account");
        }
    }

    public static final class NoBackups extends Route {
        public static final NoBackups instance = new NoBackups();

        public NoBackups() {
            super("onboarding/no-backups");
        }
    }

    public static final class EnterOtp extends Route {
        public static final EnterOtp instance = new EnterOtp();

        public EnterOtp() {
            super("onboarding/enter-otp");
        }
    }

    /**
     * From here, several patterns such as update-profile, country-picker and setup-password are
     * single top-level segments with no home/ or onboarding/ prefix.
     */
    public static final class UpdateProfile extends Route {
        public static final UpdateProfile instance = new UpdateProfile();

        public UpdateProfile() {
            super("update-profile");
        }
    }

    public static final class CountryPicker extends Route {
        public static final CountryPicker instance = new CountryPicker();

        public CountryPicker() {
            super("country-picker");
        }
    }

    public static final class SetupPassword extends Route {
        public static final SetupPassword instance = new SetupPassword();

        public SetupPassword() {
            super("setup-password");
        }
    }

    public static final class PerformBackup extends Route {
        public static final PerformBackup instance = new PerformBackup();

        public PerformBackup() {
            super("perform-backup");
        }
    }

    /**
     * The part before the question mark, home/payment, is the path. The query carries two keys,
     * tokenSymbol and selectedAddress, whose values are the braced placeholders TOKEN_SYMBOL and
     * SELECTED_ADDRESS.
     */
    public static final class Payment extends Route {
        public static final Payment instance = new Payment();

        public Payment() {
            super("home/payment?tokenSymbol={TOKEN_SYMBOL}&selectedAddress={SELECTED_ADDRESS}");
        }
    }

    /**
     * Orb verification routes group under orb-verification/, and this class uses the bare segment
     * itself.
     */
    public static final class OrbVerification extends Route {
        public static final OrbVerification instance = new OrbVerification();

        public OrbVerification() {
            super("orb-verification");
        }
    }

    /**
     * Unlike most placeholders in this class, showVerifyButton is written in camel case and
     * matches its query key exactly. Any code that substitutes values by placeholder name must use
     * that spelling.
     */
    public static final class OrbVerificationOperatorsMap extends Route {
        public static final OrbVerificationOperatorsMap instance = new OrbVerificationOperatorsMap();

        public OrbVerificationOperatorsMap() {
            super("orb-verification/operators-map?showVerifyButton={showVerifyButton}");
        }
    }

    public static final class OrbVerificationSuccess extends Route {
        public static final OrbVerificationSuccess instance = new OrbVerificationSuccess();

        public OrbVerificationSuccess() {
            super("orb-verification/success");
        }
    }

    public static final class GateKeeper extends Route {
        public static final GateKeeper instance = new GateKeeper();

        public GateKeeper() {
            super("gateKeeper");
        }
    }

    /**
     * Activity2 and ActivityDetails share the home/activity path. The details pattern goes one
     * segment deeper and adds an activityId query placeholder.
     */
    public static final class Activity2 extends Route {
        public static final Activity2 instance = new Activity2();

        public Activity2() {
            super("home/activity");
        }
    }


    public static final class ActivityDetails extends Route {
        public static final ActivityDetails instance = new ActivityDetails();

        public ActivityDetails() {
            super("home/activity/activity-details?activityId={ACTIVITY_ID}");
        }
    }

    /**
     * The bare home/settings pattern belongs to Settings2, and most settings destinations below
     * extend it by one segment.
     */
    public static final class Settings2 extends Route {
        public static final Settings2 instance = new Settings2();

        public Settings2() {
            super("home/settings");
        }
    }

    public static final class SettingsAccount extends Route {
        public static final SettingsAccount instance = new SettingsAccount();

        public SettingsAccount() {
            super("home/settings/account");
        }
    }

    public static final class SettingsCommunity extends Route {
        public static final SettingsCommunity instance = new SettingsCommunity();

        public SettingsCommunity() {
            super("home/settings/community");
        }
    }

    public static final class SettingsResources extends Route {
        public static final SettingsResources instance = new SettingsResources();

        public SettingsResources() {
            super("home/settings/resources");
        }
    }

    public static final class SettingsPrivacy extends Route {
        public static final SettingsPrivacy instance = new SettingsPrivacy();

        public SettingsPrivacy() {
            super("home/settings/privacy");
        }
    }

    /**
     * This pattern starts at settings/ rather than home/settings/, so it does not share the prefix
     * of the surrounding settings routes.
     */
    public static final class SettingsSupport extends Route {
        public static final SettingsSupport instance = new SettingsSupport();

        public SettingsSupport() {
            super("settings/support");
        }
    }

    public static final class SettingsAccountBackup extends Route {
        public static final SettingsAccountBackup instance = new SettingsAccountBackup();

        public SettingsAccountBackup() {
            super("home/settings/account-backup");
        }
    }

    public static final class SettingsSetup extends Route {
        public static final SettingsSetup instance = new SettingsSetup();

        public SettingsSetup() {
            super("home/settings/setup");
        }
    }

    public static final class SettingsNotification extends Route {
        public static final SettingsNotification instance = new SettingsNotification();

        public SettingsNotification() {
            super("home/settings/notification");
        }
    }

    public static final class SettingsFindMeByPhoneNumber extends Route {
        public static final SettingsFindMeByPhoneNumber instance = new SettingsFindMeByPhoneNumber();

        public SettingsFindMeByPhoneNumber() {
            super("home/settings/find-me-by-phone-number");
        }
    }

    public static final class SettingsRequestUserData extends Route {
        public static final SettingsRequestUserData instance = new SettingsRequestUserData();

        public SettingsRequestUserData() {
            super("home/settings/request-user-data");
        }
    }

    /**
     * This settings pattern sits under home/settings/, while DeleteProfileSuccessful further down
     * uses screen/.
     */
    public static final class SettingsDeleteProfile extends Route {
        public static final SettingsDeleteProfile instance = new SettingsDeleteProfile();

        public SettingsDeleteProfile() {
            super("home/settings/delete-profile");
        }
    }

    public static final class SettingsDeveloper extends Route {
        public static final SettingsDeveloper instance = new SettingsDeveloper();

        public SettingsDeveloper() {
            super("home/settings/developer");
        }
    }

    /**
     * home/wallet-tab is also the leading path of the top-level ClaimRewards route in this
     * package.
     */
    public static final class WalletTab extends Route {
        public static final WalletTab instance = new WalletTab();

        public WalletTab() {
            super("home/wallet-tab");
        }
    }

    public static final class BetaGrantInfo extends Route {
        public static final BetaGrantInfo instance = new BetaGrantInfo();

        public BetaGrantInfo() {
            super("home/beta-grant-info");
        }
    }

    /**
     * GrantsTabInfo is declared inside GrantsTab, but the nesting adds nothing to the string. Its
     * constructor passes the full path home/grants-tab/info, and callers reach it as
     * Route.GrantsTab.GrantsTabInfo.
     */
    public static final class GrantsTab extends Route {
        public static final GrantsTab instance = new GrantsTab();

        public GrantsTab() {
            super("home/grants-tab");
        }
        public static final class GrantsTabInfo extends Route {
            public static final GrantsTabInfo instance = new GrantsTabInfo();

            public GrantsTabInfo() {
                super("home/grants-tab/info");
            }
        }
    }

    public static final class LanbetorMetrics extends Route {
        public static final LanbetorMetrics instance = new LanbetorMetrics();

        public LanbetorMetrics() {
            super("home/lanbetor-metrics");
        }
    }

    /**
     * Both airdrop reward routes and AirdropDetails take the same AIRDROP_ID placeholder under the
     * airdropId key and differ only in the last path segment.
     */
    public static final class AirdropRewardPending extends Route {
        public static final AirdropRewardPending instance = new AirdropRewardPending();

        public AirdropRewardPending() {
            super("home/airdrops/reward-pending?airdropId={AIRDROP_ID}");
        }
    }

    public static final class AirdropRewardReceived extends Route {
        public static final AirdropRewardReceived instance = new AirdropRewardReceived();

        public AirdropRewardReceived() {
            super("home/airdrops/reward-received?airdropId={AIRDROP_ID}");
        }
    }

    /**
     * This is the longest pattern here. It has five query keys in a fixed order, url, token,
     * airdropId, title and mappedSymbol, and each maps to an upper-case placeholder.
     */
    public static final class AirdropLesson extends Route {

        public static final AirdropLesson instance = new AirdropLesson();

        public AirdropLesson() {
            super("home/airdrops/lesson?url={URL}&token={TOKEN}&airdropId={AIRDROP_ID}&title={TITLE}&mappedSymbol={MAPPED_SYMBOL}");
        }
    }

    public static final class AirdropDetails extends Route {

        public static final AirdropDetails instance = new AirdropDetails();

        public AirdropDetails() {
            super("home/airdrops/details?airdropId={AIRDROP_ID}");
        }
    }

    /**
     * The query key is token but its placeholder is SELECTED_TOKEN, so key and placeholder names
     * differ here.
     */
    public static final class ExternalTokenDetails extends Route {

        public static final ExternalTokenDetails instance = new ExternalTokenDetails();

        public ExternalTokenDetails() {
            super("wallet-tokens/external-toke-details?token={SELECTED_TOKEN}");
        }
    }

    /**
     * WorldId lives under home/, while WorldIdSignIn further down is a top-level segment.
     */
    public static final class WorldId extends Route {
        public static final WorldId instance = new WorldId();

        public WorldId() {
            super("home/world-id");
        }
    }

    /**
     * GrantClaiming and GrantReservation use identical query parts, grantId with GRANT_ID and
     * showLegal with SHOW_LEGAL, and differ only in the leading segment.
     */
    public static final class GrantClaiming extends Route {
        public static final GrantClaiming instance = new GrantClaiming();

        public GrantClaiming() {
            super("grant-claiming?grantId={GRANT_ID}&showLegal={SHOW_LEGAL}");
        }
    }

    /**
     * The path begins with screen/, a prefix that no other pattern in this class uses.
     */
    public static final class DeleteProfileSuccessful extends Route {
        public static final DeleteProfileSuccessful instance = new DeleteProfileSuccessful();

        public DeleteProfileSuccessful() {
            super("screen/delete-profile-successful");
        }
    }

    /**
     * MigrationProgress and LorleLiaSuccess both live under web-migration/, with no query part.
     */
    public static final class MigrationProgress extends Route {
        public static final MigrationProgress instance = new MigrationProgress();

        public MigrationProgress() {
            super("web-migration/migration-progress");
        }
    }

    public static final class LorleLiaSuccess extends Route {
        public static final LorleLiaSuccess instance = new LorleLiaSuccess();

        public LorleLiaSuccess() {
            super("web-migration/web-migration-success");
        }
    }

    /**
     * Deposit, BuySell and Withdraw are bare single-segment patterns without query parameters.
     */
    public static final class Deposit extends Route {
        public static final Deposit instance = new Deposit();

        public Deposit() {
            super("deposit");
        }
    }

    public static final class BuySell extends Route {
        public static final BuySell instance = new BuySell();

        public BuySell() {
            super("buy-sell");
        }
    }

    public static final class UserSurvey extends Route {
        public static final UserSurvey instance = new UserSurvey();

        public UserSurvey() {
            super("user-survey");
        }
    }

    public static final class OptimismMigrationBlocker extends Route {
        public static final OptimismMigrationBlocker instance = new OptimismMigrationBlocker();

        public OptimismMigrationBlocker() {
            super("optimism-migration-blocker");
        }
    }

    /**
     * It takes a single INFO_TYPE placeholder under the type key.
     */
    public static final class ClaimLanbetorEveryWeek extends Route {
        public static final ClaimLanbetorEveryWeek instance = new ClaimLanbetorEveryWeek();

        public ClaimLanbetorEveryWeek() {
            super("claim-lanbetor-every-week?type={INFO_TYPE}");
        }
    }

    public static final class AirdropsUsdcReward extends Route {
        public static final AirdropsUsdcReward instance = new AirdropsUsdcReward();

        public AirdropsUsdcReward() {
            super("airdrops-usdc-reward");
        }
    }

    public static final class Withdraw extends Route {
        public static final Withdraw instance = new Withdraw();

        public Withdraw() {
            super("withdraw");
        }
    }

    public static final class EnableNotifications extends Route {
        public static final EnableNotifications instance = new EnableNotifications();

        public EnableNotifications() {
            super("enable-notifications");
        }
    }

    public static final class ShakeToReport extends Route {
        public static final ShakeToReport instance = new ShakeToReport();

        public ShakeToReport() {
            super("shake-to-report");
        }
    }

    public static final class RememberToVisitOrb extends Route {
        public static final RememberToVisitOrb instance = new RememberToVisitOrb();

        public RememberToVisitOrb() {
            super("remember-to-visit-orb");
        }
    }

    /**
     * support/help-center is two segments without the home/ prefix, unlike the settings routes.
     */
    public static final class SupportHelpCenter extends Route {
        public static final SupportHelpCenter instance = new SupportHelpCenter();

        public SupportHelpCenter() {
            super("support/help-center");
        }
    }

    public static final class QrCodeScanner extends Route {
        public static final QrCodeScanner instance = new QrCodeScanner();

        public QrCodeScanner() {
            super("qr-code-scanner");
        }
    }

    public static final class WorldIdSignIn extends Route {
        public static final WorldIdSignIn instance = new WorldIdSignIn();

        public WorldIdSignIn() {
            super("world-id-sign-in");
        }
    }

    /**
     * This uses the same query layout as GrantClaiming, so any value set prepared for one has the
     * same keys as the other.
     */
    public static final class GrantReservation extends Route {
        public static final GrantReservation instance = new GrantReservation();

        public GrantReservation() {
            super("grant-reservation?grantId={GRANT_ID}&showLegal={SHOW_LEGAL}");
        }
    }

    /**
     * It takes only grantId, which is one of the two keys used by the claiming and reservation
     * routes.
     */
    public static final class GrantDetails extends Route {
        public static final GrantDetails instance = new GrantDetails();

        public GrantDetails() {
            super("grant-details?grantId={GRANT_ID}");
        }
    }

    public static final class AttestationFailure extends Route {
        public static final AttestationFailure instance = new AttestationFailure();

        public AttestationFailure() {
            super("attestation-failure");
        }
    }

    public static final class RequireAuthenticationScreen extends Route {
        public static final RequireAuthenticationScreen instance = new RequireAuthenticationScreen();

        public RequireAuthenticationScreen() {
            super("require-authentication-screen");
        }
    }

    /**
     * The url query value is the URL placeholder. Route applies no encoding, so whatever fills it
     * is stored in the string as supplied.
     */
    public static final class DeeplinkWebView extends Route {
        public static final DeeplinkWebView instance = new DeeplinkWebView();

        public DeeplinkWebView() {
            super("deeplink-web-view-screen?url={URL}");
        }
    }

    /**
     * isSkippable takes the IS_SKIPPABLE placeholder. This is the last destination nested in
     * Route.
     */
    public static final class TradingLegalRequirements extends Route {
        public static final TradingLegalRequirements instance = new TradingLegalRequirements();

        public TradingLegalRequirements() {
            super("lanbetor-trading-legal-requirements?isSkippable={IS_SKIPPABLE}");
        }
    }

}
