/*
 * Declares the contract for showing modal dialogs and opening screens, and for clearing them
 * again. All but four methods have the shape Kotlin gives suspend functions when seen from Java:
 * they take a Continuation and return Object, which is either the finished result or the coroutine
 * suspension marker, in which case the result arrives later through that Continuation. Most show
 * methods take a ModalKind singleton plus any payload, such as an id, a token symbol or a flag.
 * Most open methods take only the Continuation. getName, reset, dismissAll and clearPending return
 * directly and never suspend. Several payload parameters share their names with brace placeholders
 * in ModalPath routes.
 */
package app.navigation4;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.webview2.WebViewAccessToken;

public interface ModalController {

    /**
     * Four marker classes with no fields, so a kind carries nothing beyond its class; callers pass
     * the shared INSTANCE of the kind they want.
     */
    interface ModalKind {

        final class Sheet implements ModalKind {
            /**
             * Created once when the class initializes. The implicit constructor is public, so ==
             * matches only this shared object, not a second new Sheet().
             */
            public static final Sheet INSTANCE = new Sheet();
        }

        final class Centered implements ModalKind {
            public static final Centered INSTANCE = new Centered();
        }

        final class FullScreen implements ModalKind {
            public static final FullScreen INSTANCE = new FullScreen();
        }

        final class Overlay implements ModalKind {
            public static final Overlay INSTANCE = new Overlay();
        }
    }

    /**
     * Not a suspend function: the name string comes back directly, with no Continuation involved.
     */
    String getName();

    /**
     * Returns kotlin.Unit rather than void, which is how a Kotlin function with no result appears
     * from Java. It takes no Continuation, so it has finished when it returns.
     */
    Unit reset();

    /**
     * Takes a Route rather than a ModalKind. If the returned Object is the suspension marker,
     * completion is signalled later through the continuation.
     */
    Object navigateTo(Route route, Continuation<? super Unit> continuation);

    /**
     * Shows the common shape of the show methods: ModalKind first, Continuation last. The "? super
     * Unit" bound means the suspended call completes with Unit.
     */
    Object showCannotFindBackup(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showAccountRestored(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPasswordNeededToRecoverWallet(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showSkipBackupConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Open methods like this one take only the Continuation and no ModalKind.
     */
    Object openSettings(Continuation<? super Unit> continuation);

    Object openProfile(Continuation<? super Unit> continuation);

    Object showSkipRequiredBackupConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPaymentGasFeeTooHigh(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPaymentTransactionFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showContactPermissionDisclaimer(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeleteBackupConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showRequestUserDataSuccessful(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showChangePhoneNumberError(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeletePhoneNumberConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeletePhoneNumberSuccess(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeletePhoneNumberError(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeleteProfileDisclaimer(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPaymentPrivateAccount(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showSkipPhoneNumberEdit(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeviceLimitWarning(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showVerificationClaimingWarning(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showExitLessonConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showIdentityInfo(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDashboardCameraDisclaimer(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showLorleLiaIdInfo(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showLorleLiaCouponInfo(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPaymentExternalAddressWarning(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showQrNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showWalletNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showContinueToPayment(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showContinueToIdVerification(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showNotificationsDisabled(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * The Continuation here is a raw type, so the signature fixes no result type. The same holds
     * for every method below that is declared with a bare Continuation.
     */
    Object openDeepLink(String link, Continuation continuation);

    Object showWalletAdditionalOptions(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object openBackupSettings(Continuation<? super Unit> continuation);

    Object showDepositNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * The Continuation sits between ModalKind and the flag instead of last, so callers must keep
     * exactly this order. restoreOld shares its name with the RESTORE_OLD placeholder of
     * ModalPath.TokenSettingsItemB.
     */
    Object showPhoneNumberAlreadyInUse(ModalKind modalKind, Continuation continuation, boolean restoreOld);

    /**
     * Uses the same order, with the Continuation before the boolean. isVerified matches the
     * IS_VERIFIED placeholder of ModalPath.ReservedAmount.
     */
    Object showReservedAmount(ModalKind modalKind, Continuation continuation, boolean isVerified);

    /**
     * Here the airdropId String comes before the Continuation. It shares its name with the
     * AIRDROP_ID placeholder of ModalPath.UserUnverified.
     */
    Object showUserUnverified(ModalKind modalKind, String airdropId, Continuation continuation);

    /**
     * isRequired again follows the Continuation, like the other boolean-flag methods above.
     */
    Object showBackupReminder(ModalKind modalKind, Continuation continuation, boolean isRequired);

    Object showP2pTimedOut(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showP2pAppConfirm(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showTorleDor(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Takes no ModalKind at all, only the message text and a raw Continuation.
     */
    Object showMessage(String message, Continuation continuation);

    Object showP2pRateUnknown(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showHelpUsImprove(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showReportSubmitted(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Has no payload, yet its Continuation is raw rather than bounded by Unit.
     */
    Object showBalanceDetails(ModalKind modalKind, Continuation continuation);

    Object showSwapsComingSoon(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * tokenSymbol matches the TOKEN_SYMBOL placeholder of ModalPath.TokenSettingsItemA.
     */
    Object showExternalTokenOptions(ModalKind modalKind, String tokenSymbol, Continuation continuation);

    Object showP2pDepositPendingTransaction(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showUnableToClaim(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Like the other raw-Continuation open methods, its signature does not fix what it resumes
     * with.
     */
    Object openScanner(Continuation continuation);

    Object showMetricsDataFetchError(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showOrbVerificationNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showLocationReminder(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showGarreVel(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showP2pComingSoon(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * walletAddress shares its name with the WALLET_ADDRESS placeholder of
     * ModalPath.WalletSheetsBuilder.
     */
    Object showAddressCopyInfo(ModalKind modalKind, String walletAddress, Continuation continuation);

    Object showRecoverIdComingSoon(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeleteImages(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showBackupCompleted(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showBackupFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showRestoreFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showRecoveryPhraseWarning(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * The payload comes first here and ModalKind second. legacyWalletAmount is a float and matches
     * the LEGACY_WALLET_AMOUNT placeholder of ModalPath.CouponDetails.
     */
    Object showCouponDetails(float legacyWalletAmount, ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * airdropId follows ModalKind here, while showUserUnverified uses the same order but a raw
     * Continuation.
     */
    Object showAirdropDetails(ModalKind modalKind, String airdropId, Continuation<? super Unit> continuation);

    Object showCloudBackupDisabled(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * tokenSymbol matches the TOKEN_SYMBOL placeholder of ModalPath.FavouritesConfirmation, the
     * same token name that TokenSettingsItemA uses.
     */
    Object showFavouritesConfirmation(ModalKind modalKind, String tokenSymbol, Continuation continuation);

    Object showContactDetails(ModalKind modalKind, String contactId, Continuation<? super Unit> continuation);

    /**
     * The int payload leads and ModalKind follows. It matches MAX_NUMBER_OF_ACTIVE_AIRDROPS in
     * ModalPath.MaxAirdropEnrollment.
     */
    Object showMaxAirdropEnrollment(int maxNumberOfActiveAirdrops, ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPasscodeReset(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showBiometricsDisabled(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showLogoutConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDeleteAccountConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showSessionExpired(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showAppUpdateRequired(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * transactionId is typed as a String, and the Continuation is raw.
     */
    Object showTransactionDetails(ModalKind modalKind, String transactionId, Continuation continuation);

    Object openContactPicker(Continuation continuation);

    Object openTokenPicker(Continuation continuation);

    Object showMaintenanceNotice(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showNetworkError(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Like showContactDetails, it takes a String id after ModalKind with a Unit-bounded
     * Continuation.
     */
    Object showMerchantDetails(ModalKind modalKind, String merchantId, Continuation<? super Unit> continuation);

    Object showGenericError(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showTransactionPending(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showTransactionSucceeded(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showTransactionCancelled(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showInsufficientBalance(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object openNetworkPicker(Continuation continuation);

    Object openDepositOptions(Continuation continuation);

    Object openNotificationSettings(Continuation<? super Unit> continuation);

    /**
     * Carries both the symbol and the visibility flag before the Continuation, unlike the flag
     * methods above that put the flag last.
     */
    Object showTokenVisibility(ModalKind modalKind, String tokenSymbol, boolean isVisible, Continuation<? super Unit> continuation);

    Object showTokenDetails(ModalKind modalKind, String tokenSymbol, Continuation continuation);

    Object showSendLimitReached(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showReceiveInfo(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showBuyNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showSellNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showSwapFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showSwapConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Both title and description are text supplied by the caller, so this one method can show
     * varied content.
     */
    Object showInfo(ModalKind modalKind, String title, String description, Continuation<? super Unit> continuation);

    /**
     * Returns void and takes no Continuation, so it cannot suspend and has finished before the
     * caller goes on.
     */
    void dismissAll();

    /**
     * Also void and non-suspending, so it can be called outside a coroutine.
     */
    void clearPending();

    Object showWithdrawConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showWithdrawFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Takes only a URL string and no ModalKind.
     */
    Object openWebPage(String url, Continuation<? super Unit> continuation);

    /**
     * ModalKind comes after the four payload values here, not first as in most show methods. The
     * parameter names match the placeholders of ModalPath.DorbeFenSingleMerchant.
     */
    Object showSingleMerchant(String name, boolean isVerified, String imageUrl, String fiatAppName, ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * From here on come more show methods of the common ModalKind-then-Continuation shape.
     */
    Object showDepositConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showDepositFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object openSecuritySettings(Continuation<? super Unit> continuation);

    Object showP2pCancelConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object openHelpCenter(Continuation<? super Unit> continuation);

    /**
     * isPermanentlyDenied follows the Continuation, matching the other boolean-flag methods.
     */
    Object showPermissionRequest(ModalKind modalKind, Continuation continuation, boolean isPermanentlyDenied);

    Object openLanguagePicker(Continuation<? super Unit> continuation);

    Object showP2pOrderExpired(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showMerchantUnavailable(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showCurrencyNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showNetworkNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object openWithdrawOptions(Continuation continuation);

    /**
     * Unlike the other open methods, this one takes a ModalKind. It also carries a
     * WebViewAccessToken together with url, title, appId and path, all before the Continuation.
     */
    Object openWebView(String url, WebViewAccessToken accessToken, String title, String appId, String path, ModalKind modalKind, Continuation<? super Unit> continuation);

    Object openSwapOptions(Continuation continuation);

    Object openReceiveSheet(Continuation continuation);

    Object showTokenNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Takes the most payload of any method and no ModalKind. items is a raw List, so the signature
     * does not fix its element type.
     */
    Object showPaymentRequest(String appId, String appName, String description, String iconUrl, String url, String recipient, String amount, List items, Continuation continuation);

    /**
     * Has no payload but uses a raw Continuation.
     */
    Object showAccountSwitcher(ModalKind modalKind, Continuation continuation);

    Object showTokenHidden(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showAddressInvalid(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showContactsSyncDisabled(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showInviteFriends(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showReferralInfo(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showRewardClaimed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showAirdropEnded(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showAirdropNotEligible(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * phoneNumber and isEdit both come before the Continuation, in that order.
     */
    Object showPhoneNumberPrompt(ModalKind modalKind, String phoneNumber, boolean isEdit, Continuation<? super Unit> continuation);

    Object showLessonCompleted(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showVerificationPending(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Like the other picker and sheet openers, it takes only a raw Continuation.
     */
    Object openSendSheet(Continuation continuation);

    Object showVerificationFailed(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showVerificationExpired(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showCameraPermissionDenied(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showLocationPermissionDenied(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showNotificationPermission(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPhoneNumberVerified(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPhoneNumberInvalid(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showEmailVerification(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showProfileUpdated(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showLanguageChanged(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showPrivacySettings(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showTermsUpdated(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Unlike showMessage, it takes a ModalKind and places it before the text.
     */
    Object showErrorMessage(ModalKind modalKind, String message, Continuation continuation);

    Object showSupportContact(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showFeedbackSubmitted(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showShareUnavailable(ModalKind modalKind, Continuation<? super Unit> continuation);

    Object showStorageFull(ModalKind modalKind, Continuation<? super Unit> continuation);

    /**
     * Last of the plain show methods: ModalKind in, Unit out through the Continuation.
     */
    Object showDeviceChanged(ModalKind modalKind, Continuation<? super Unit> continuation);
}
