/*
 * Turns each navigation request into a route string, an intent or a toast and hands it to one
 * NavigationHandler. Most methods end in one of three private helpers: open for in-app routes,
 * leave for intents that exit the app, and toast for plain text. Each helper posts its work with
 * onUi and returns Unit at once, so the caller's suspend call finishes before the screen changes.
 * Routes that carry values are built by fill, which URL-encodes each argument into the next
 * placeholder. The handler, the ui dispatcher and one NavigationRouter built from both are shared
 * by every method, and only clearPending touches deepLinkState.
 */
package app.navigation4;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.deeplink.DeepLinkState;
import app.logging2.Logger2;
import app.webview2.WebViewAccessToken;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The app's {@link ModalController}. Every show method opens its modal route ("modal/" and the
 * {@link ModalPath} string, the method's arguments filled into the route's placeholders in order)
 * through the {@link NavigationHandler}; the open methods go to a screen's {@link Route} or leave the
 * app through an intent. A modal that no ModalPath declares opens under "modal/" and its name in
 * kebab case with its arguments as query parameters: the NavHost opens it if it registers that
 * route, otherwise the NavigationHandler logs the failed navigation. The presentation kind is
 * decided by how the NavHost registers each route, so it is not used here.
 *
 * The methods that have a navigation lambda in this package (AddressCopyInfoModalLambda,
 * ShowFavouritesModal, ActivityDetailsNavigation, ...) run it with the {@link NavigationRouter}
 * over the same NavigationHandler and dispatcher, and suspend until it has opened its route; the
 * others return Unit at once. Navigation runs on the ui dispatcher.
 */
public final class ModalControllerImpl implements ModalController {

    /**
     * The prefix of every modal route built from a literal name here; dismissAll tests the current
     * route with startsWith against these six characters to decide whether it is looking at a
     * modal.
     */
    private static final String MODAL_PREFIX = "modal/";
    /**
     * Matches an opening brace, any run of characters other than a closing brace, then the closing
     * brace, so "a={x}&b={y}" holds two placeholders, "{x}" and "{y}". The name inside the braces
     * is never read; only the position of each placeholder decides which value goes into it.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{[^}]*\\}");

    /**
     * The dispatcher that onUi posts every helper's block to. showAddressCopyInfo and openWebView
     * also switch to it with withContext, and router is built with it.
     */
    private final CoroutineDispatcher uiDispatcher;
    /**
     * The single NavigationHandler behind in-app routes, external intents, the current route name
     * and the toast's Context.
     */
    private final NavigationHandler routes;
    private final DeepLinkState deepLinkState;
    private final Logger2 logger;
    /**
     * Built once in the constructor from the same handler and dispatcher the constructor receives,
     * and shared by every method that runs a navigation lambda, so those methods and the route
     * helpers reach the same NavigationHandler.
     */
    private final NavigationRouter router;

    public ModalControllerImpl(
            CoroutineDispatcher uiDispatcher,
            NavigationHandler routes,
            DeepLinkState deepLinkState,
            Logger2 logger
    ) {
        this.uiDispatcher = uiDispatcher;
        this.routes = routes;
        this.deepLinkState = deepLinkState;
        this.logger = logger;
        this.router = new NavigationRouter(routes, uiDispatcher);
    }

    /**
     * Posts block to the ui dispatcher and returns without waiting for it, so the block is not run
     * inside the helper call itself. EmptyCoroutineContext is passed because the block needs no
     * context elements of its own.
     */
    private void onUi(Runnable block) {
        uiDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Returns Unit.INSTANCE rather than the coroutine-suspended marker, so the caller's suspend
     * call completes at once, before the posted navigate has run.
     */
    private Object open(String route) {
        onUi(() -> routes.navigate(route));
        return Unit.INSTANCE;
    }

    /**
     * Sends the user out of the app with the intent that the function builds from a Context. When
     * navigateExternal returns false, the only trace is a verbose log line naming description; the
     * user sees no message.
     */
    private Object leave(String description, Function1<? super Context, ? extends Intent> intent) {
        onUi(() -> {
            // intent::invoke adapts the Kotlin Function1 to the functional type that
            // navigateExternal takes.
            if (!routes.navigateExternal(description, intent::invoke)) {
                logger.logVerbose("Could not open " + description);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Shows message as a long toast. If the handler has no Context when the block runs, nothing is
     * shown and nothing is logged.
     */
    private Object toast(String message) {
        onUi(() -> {
            // Read inside the posted block, not when toast is called, so the Context used is
            // whatever the handler holds at the moment the block runs on the ui dispatcher.
            Context context = routes.getContext();
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
        return Unit.INSTANCE;
    }

    /** Puts the values, URL-encoded, into the route's {PLACEHOLDER}s in order. */
    static String fill(String route, Object... values) {
        // Walks the placeholders from left to right and takes one value for each. If there are
        // more values than placeholders, the extra values are dropped; if there are fewer, the
        // remaining placeholders become empty. A null value becomes the text "null" through
        // String.valueOf. Example: "modal/info?title={title}&description={description}" with "Hi
        // there" and "a&b" gives "modal/info?title=Hi%20there&description=a%26b".
        Matcher matcher = PLACEHOLDER.matcher(route);
        StringBuffer filled = new StringBuffer();
        int index = 0;
        while (matcher.find()) {
            // index counts the placeholders seen so far, so it keeps rising past values.length,
            // and every later placeholder is filled with an empty string.
            String value = index < values.length ? String.valueOf(values[index]) : "";
            index++;
            // quoteReplacement stops appendReplacement from reading a dollar sign or a backslash
            // in the text as a group reference or an escape. appendReplacement also copies the
            // fixed text between the previous match and this one.
            matcher.appendReplacement(filled, Matcher.quoteReplacement(encode(value)));
        }
        // Copies whatever follows the last placeholder, such as a fixed trailing query part.
        // Without this call the route would end right after the last value.
        matcher.appendTail(filled);
        return filled.toString();
    }

    /**
     * URLEncoder already turns a literal "+" in the value into %2B, so the replace below touches
     * only the "+" that stands for a space: "+1 5" becomes "%2B1+5" and then "%2B1%205".
     */
    private static String encode(String value) {
        try {
            // The nav host decodes %20, not "+", as a space (a merchant's name in its sheet).
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset that every Java platform must support, so this branch cannot be
            // reached in practice. The checked exception is only rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getName() {
        // currentRoute may be null when nothing is shown yet. The name is then empty rather than
        // null, so callers that compare it need no null check.
        String current = routes.currentRoute();
        return current != null ? current : "";
    }

    @Override
    public Unit reset() {
        // dismissAll only posts its work to the ui dispatcher, so reset returns Unit before any
        // modal has been looked at.
        dismissAll();
        return Unit.INSTANCE;
    }

    @Override
    public Object navigateTo(Route route, Continuation<? super Unit> continuation) {
        // Uses the Route's own string as is, without MODAL_PREFIX and without fill, so nothing in
        // it is encoded here.
        return open(route.route);
    }

    @Override
    public Object showCannotFindBackup(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.AuthRoutes.INSTANCE.path);
    }

    @Override
    public Object showAccountRestored(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.AccountRestored.INSTANCE.path);
    }

    @Override
    public Object showPasswordNeededToRecoverWallet(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.PasswordNeededToRecoverWallet.INSTANCE.path);
    }

    @Override
    public Object showSkipBackupConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.SkipBackupConfirmation.INSTANCE.path);
    }

    @Override
    public Object openSettings(Continuation<? super Unit> continuation) {
        return open(Route.Settings2.instance.route);
    }

    @Override
    public Object openProfile(Continuation<? super Unit> continuation) {
        return open(Route.UpdateProfile.instance.route);
    }

    @Override
    public Object showSkipRequiredBackupConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.SkipRequiredBackupConfirmation.INSTANCE.path);
    }

    @Override
    public Object showPaymentGasFeeTooHigh(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.PaymentGasFeeTooHigh.INSTANCE.path);
    }

    @Override
    public Object showPaymentTransactionFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.PaymentTransactionFailed.INSTANCE.path);
    }

    @Override
    public Object showContactPermissionDisclaimer(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.PaymentRoutes.INSTANCE.path);
    }

    @Override
    public Object showDeleteBackupConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DeleteBackupConfirmation.INSTANCE.path);
    }

    @Override
    public Object showRequestUserDataSuccessful(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.RequestUserDataSuccessful.INSTANCE.path);
    }

    @Override
    public Object showChangePhoneNumberError(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.ChangePhoneNumberError.INSTANCE.path);
    }

    @Override
    public Object showDeletePhoneNumberConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.RecoveryRoutes.INSTANCE.path);
    }

    @Override
    public Object showDeletePhoneNumberSuccess(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DeletePhoneNumberSuccess.INSTANCE.path);
    }

    @Override
    public Object showDeletePhoneNumberError(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DeletePhoneNumberError.INSTANCE.path);
    }

    @Override
    public Object showDeleteProfileDisclaimer(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DeleteProfileDisclaimer.INSTANCE.path);
    }

    @Override
    public Object showPaymentPrivateAccount(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.PaymentPrivateAccount.INSTANCE.path);
    }

    @Override
    public Object showSkipPhoneNumberEdit(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.SkipPhoneNumberEdit.INSTANCE.path);
    }

    @Override
    public Object showDeviceLimitWarning(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DeviceLimitWarning.INSTANCE.path);
    }

    @Override
    public Object showVerificationClaimingWarning(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.VerificationClaimingWarning.INSTANCE.path);
    }

    @Override
    public Object showExitLessonConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.ExitLessonConfirmation.INSTANCE.path);
    }

    @Override
    public Object showIdentityInfo(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.IdentityInfo.INSTANCE.path);
    }

    @Override
    public Object showDashboardCameraDisclaimer(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.SettingsRoutes.INSTANCE.path);
    }

    @Override
    public Object showLorleLiaIdInfo(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.LorleLiaIdInfo.INSTANCE.path);
    }

    @Override
    public Object showLorleLiaCouponInfo(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.LorleLiaCouponInfo.INSTANCE.path);
    }

    @Override
    public Object showPaymentExternalAddressWarning(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.PaymentExternalAddressWarning.INSTANCE.path);
    }

    @Override
    public Object showQrNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.QrNotSupported.INSTANCE.path);
    }

    @Override
    public Object showWalletNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.SupportRoutes.INSTANCE.path);
    }

    @Override
    public Object showContinueToPayment(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.ContinueToPayment.INSTANCE.path);
    }

    @Override
    public Object showContinueToIdVerification(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.ContinueToIdVerification.INSTANCE.path);
    }

    @Override
    public Object showNotificationsDisabled(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.NotificationsDisabled.INSTANCE.path);
    }

    @Override
    public Object openDeepLink(String link, Continuation continuation) {
        // The link is neither encoded nor checked here; ViewUrlIntent receives it exactly as
        // passed, and a link that cannot be opened only leaves the verbose log line.
        return leave("Deep link", new ViewUrlIntent(link));
    }

    @Override
    public Object showWalletAdditionalOptions(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.WalletAdditionalOptions.INSTANCE.path);
    }

    @Override
    public Object openBackupSettings(Continuation<? super Unit> continuation) {
        return open(Route.SettingsAccountBackup.instance.route);
    }

    @Override
    public Object showDepositNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DepositNotAvailable.INSTANCE.path);
    }

    @Override
    public Object showPhoneNumberAlreadyInUse(ModalKind modalKind, Continuation continuation, boolean restoreOld) {
        // The lambda's own result is returned unchanged, so if the lambda suspends, the caller
        // waits until it resumes. restoreOld and modalKind travel into the lambda rather than into
        // a route string built here.
        return new PhoneNumberInUseModalLambda(router, restoreOld, modalKind).invoke(continuation);
    }

    @Override
    public Object showReservedAmount(ModalKind modalKind, Continuation continuation, boolean isVerified) {
        return new LanbetorReservedAmountModalLambda(router, isVerified, modalKind).invoke(continuation);
    }

    @Override
    public Object showUserUnverified(ModalKind modalKind, String airdropId, Continuation continuation) {
        return new UserUnverifiedModalLambda(router, modalKind, airdropId).invoke(continuation);
    }

    @Override
    public Object showBackupReminder(ModalKind modalKind, Continuation continuation, boolean isRequired) {
        // A boolean fills as "true" or "false", which gives for example
        // "modal/backup-reminder?isRequired=true".
        return open(fill(MODAL_PREFIX + "backup-reminder?isRequired={isRequired}", isRequired));
    }

    @Override
    public Object showP2pTimedOut(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DorbeFenTimedOut.INSTANCE.path);
    }

    @Override
    public Object showP2pAppConfirm(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DorbeFenAppConfirm.INSTANCE.path);
    }

    @Override
    public Object showTorleDor(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DorbeFenWithdrawalLimit.INSTANCE.path);
    }

    @Override
    public Object showMessage(String message, Continuation continuation) {
        // Only a toast is shown: no route is opened, so the value that getName reports does not
        // change, and no modal is left for dismissAll to find.
        return toast(message);
    }

    @Override
    public Object showP2pRateUnknown(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DorbeFenRateUnknown.INSTANCE.path);
    }

    @Override
    public Object showHelpUsImprove(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.HelpUsImprove.INSTANCE.path);
    }

    @Override
    public Object showReportSubmitted(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.ReportSubmitted.INSTANCE.path);
    }

    @Override
    public Object showBalanceDetails(ModalKind modalKind, Continuation continuation) {
        return open(MODAL_PREFIX + "balance-details");
    }

    @Override
    public Object showSwapsComingSoon(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.SwapsComingSoon.INSTANCE.path);
    }

    @Override
    public Object showExternalTokenOptions(ModalKind modalKind, String tokenSymbol, Continuation continuation) {
        // The interface passes no token name; the route carries only the symbol.
        return new ShowTokenOptionsModal(router, tokenSymbol, tokenSymbol, modalKind).invoke(continuation);
    }

    @Override
    public Object showP2pDepositPendingTransaction(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DorbeFenDepositPendingTransaction.INSTANCE.path);
    }

    @Override
    public Object showUnableToClaim(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.UnableToClaim.INSTANCE.path);
    }

    @Override
    public Object openScanner(Continuation continuation) {
        return open(Route.QrCodeScanner.instance.route);
    }

    @Override
    public Object showMetricsDataFetchError(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.MetricsDataFetchError.INSTANCE.path);
    }

    @Override
    public Object showOrbVerificationNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.OrbVerificationNotAvailable.INSTANCE.path);
    }

    @Override
    public Object showLocationReminder(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.LocationReminder.INSTANCE.path);
    }

    @Override
    public Object showGarreVel(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.GarreVel.INSTANCE.path);
    }

    @Override
    public Object showP2pComingSoon(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.P2pComingSoon.INSTANCE.path);
    }

    @Override
    public Object showAddressCopyInfo(ModalKind modalKind, String walletAddress, Continuation continuation) {
        // Unlike the lambdas that are invoked directly, this one runs inside withContext on the ui
        // dispatcher, so its body starts there whatever dispatcher the caller is on. The caller
        // resumes in its own context once the lambda has finished.
        return BuildersKt.withContext(uiDispatcher, new AddressCopyInfoModalLambda(router, modalKind, walletAddress), continuation);
    }

    @Override
    public Object showRecoverIdComingSoon(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.RecoverIdComingSoon.INSTANCE.path);
    }

    @Override
    public Object showDeleteImages(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(ModalPath.DeleteImages.INSTANCE.path);
    }

    @Override
    public Object showBackupCompleted(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "backup-completed");
    }

    @Override
    public Object showBackupFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "backup-failed");
    }

    @Override
    public Object showRestoreFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "restore-failed");
    }

    @Override
    public Object showRecoveryPhraseWarning(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "recovery-phrase-warning");
    }

    @Override
    public Object showCouponDetails(float legacyWalletAmount, ModalKind modalKind, Continuation<? super Unit> continuation) {
        // The float goes in through String.valueOf, so 12.5f fills as "12.5". It lands in the
        // first placeholder of the CouponDetails path; if that path has no placeholder, the amount
        // is dropped.
        return open(fill(ModalPath.CouponDetails.INSTANCE.path, legacyWalletAmount));
    }

    @Override
    public Object showAirdropDetails(ModalKind modalKind, String airdropId, Continuation<? super Unit> continuation) {
        return new AirdropDetailsNavigation(router, modalKind, airdropId).invoke(continuation);
    }

    @Override
    public Object showCloudBackupDisabled(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "cloud-backup-disabled");
    }

    @Override
    public Object showFavouritesConfirmation(ModalKind modalKind, String tokenSymbol, Continuation continuation) {
        return new ShowFavouritesModal(router, modalKind, tokenSymbol).invoke(continuation);
    }

    @Override
    public Object showContactDetails(ModalKind modalKind, String contactId, Continuation<? super Unit> continuation) {
        // A null contactId fills as the text "null" rather than leaving the parameter out, because
        // fill passes every value through String.valueOf.
        return open(fill(MODAL_PREFIX + "contact-details?contactId={contactId}", contactId));
    }

    @Override
    public Object showMaxAirdropEnrollment(int maxNumberOfActiveAirdrops, ModalKind modalKind, Continuation<? super Unit> continuation) {
        // An int such as 3 fills as "3" into the first placeholder of the MaxAirdropEnrollment
        // path, by the same left-to-right rule as every other fill call.
        return open(fill(ModalPath.MaxAirdropEnrollment.INSTANCE.path, maxNumberOfActiveAirdrops));
    }

    @Override
    public Object showPasscodeReset(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "passcode-reset");
    }

    @Override
    public Object showBiometricsDisabled(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "biometrics-disabled");
    }

    @Override
    public Object showLogoutConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "logout-confirmation");
    }

    @Override
    public Object showDeleteAccountConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "delete-account-confirmation");
    }

    @Override
    public Object showSessionExpired(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "session-expired");
    }

    @Override
    public Object showAppUpdateRequired(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "app-update-required");
    }

    @Override
    public Object showTransactionDetails(ModalKind modalKind, String transactionId, Continuation continuation) {
        return new ActivityDetailsNavigation(router, modalKind, transactionId).invoke(continuation);
    }

    @Override
    public Object openContactPicker(Continuation continuation) {
        return open(MODAL_PREFIX + "contact-picker");
    }

    @Override
    public Object openTokenPicker(Continuation continuation) {
        return open(MODAL_PREFIX + "token-picker");
    }

    @Override
    public Object showMaintenanceNotice(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "maintenance-notice");
    }

    @Override
    public Object showNetworkError(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "network-error");
    }

    @Override
    public Object showMerchantDetails(ModalKind modalKind, String merchantId, Continuation<? super Unit> continuation) {
        // merchantId is encoded like any other value, so an id that contains "/" or "?" arrives as
        // %2F or %3F and cannot split the route or start a new query part.
        return open(fill(MODAL_PREFIX + "merchant-details?merchantId={merchantId}", merchantId));
    }

    @Override
    public Object showGenericError(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "generic-error");
    }

    @Override
    public Object showTransactionPending(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "transaction-pending");
    }

    @Override
    public Object showTransactionSucceeded(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "transaction-succeeded");
    }

    @Override
    public Object showTransactionCancelled(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "transaction-cancelled");
    }

    @Override
    public Object showInsufficientBalance(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "insufficient-balance");
    }

    @Override
    public Object openNetworkPicker(Continuation continuation) {
        return open(MODAL_PREFIX + "network-picker");
    }

    @Override
    public Object openDepositOptions(Continuation continuation) {
        return open(Route.Deposit.instance.route);
    }

    @Override
    public Object openNotificationSettings(Continuation<? super Unit> continuation) {
        // The notifications-disabled sheet's way out: the system will not ask for the permission
        // any more, so notifications can only be turned on in the app's system settings.
        return leave("App details settings", AppDetailsIntent.INSTANCE);
    }

    @Override
    public Object showTokenVisibility(ModalKind modalKind, String tokenSymbol, boolean isVisible, Continuation<? super Unit> continuation) {
        // Two values fill the placeholders in the order written: "ABC" and false give
        // "modal/token-visibility?tokenSymbol=ABC&isVisible=false".
        return open(fill(MODAL_PREFIX + "token-visibility?tokenSymbol={tokenSymbol}&isVisible={isVisible}", tokenSymbol, isVisible));
    }

    @Override
    public Object showTokenDetails(ModalKind modalKind, String tokenSymbol, Continuation continuation) {
        return new ExternalTokenDetailsLambda(router, modalKind, tokenSymbol).invoke(continuation);
    }

    @Override
    public Object showSendLimitReached(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "send-limit-reached");
    }

    @Override
    public Object showReceiveInfo(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "receive-info");
    }

    @Override
    public Object showBuyNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "buy-not-available");
    }

    @Override
    public Object showSellNotAvailable(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "sell-not-available");
    }

    @Override
    public Object showSwapFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "swap-failed");
    }

    @Override
    public Object showSwapConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "swap-confirmation");
    }

    @Override
    public Object showInfo(ModalKind modalKind, String title, String description, Continuation<? super Unit> continuation) {
        // title and description are encoded separately, so an "&" or an "=" inside either one
        // cannot start a new query parameter. For example, "x=1" arrives as "x%3D1".
        return open(fill(MODAL_PREFIX + "info?title={title}&description={description}", title, description));
    }

    @Override
    public void dismissAll() {
        onUi(() -> {
            String current = routes.currentRoute();
            while (current != null && current.startsWith(MODAL_PREFIX) && routes.canGoBack()) {
                current = routes.currentRoute();
            }
        });
    }

    @Override
    public void clearPending() {
        // The only use of deepLinkState in this class; this call does not touch the navigation
        // stack or any open modal.
        deepLinkState.clear();
    }

    @Override
    public Object showWithdrawConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "withdraw-confirmation");
    }

    @Override
    public Object showWithdrawFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "withdraw-failed");
    }

    @Override
    public Object openWebPage(String url, Continuation<? super Unit> continuation) {
        // The URL is not put into a route, so fill's encoding does not apply; ViewUrlIntent
        // receives it exactly as passed.
        return leave("Web page", new ViewUrlIntent(url));
    }

    @Override
    public Object showSingleMerchant(String name, boolean isVerified, String imageUrl, String fiatAppName, ModalKind modalKind, Continuation<? super Unit> continuation) {
        // Four values fill the DorbeFenSingleMerchant path's placeholders in the order name,
        // isVerified, imageUrl, fiatAppName; reordering the arguments would put each value under a
        // different placeholder. An imageUrl such as "a/b.png" arrives as "a%2Fb.png".
        return open(fill(ModalPath.DorbeFenSingleMerchant.INSTANCE.path, name, isVerified, imageUrl, fiatAppName));
    }

    @Override
    public Object showDepositConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "deposit-confirmation");
    }

    @Override
    public Object showDepositFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "deposit-failed");
    }

    @Override
    public Object openSecuritySettings(Continuation<? super Unit> continuation) {
        // Goes to the device's security settings through leave, so when navigateExternal fails,
        // the only trace is the verbose log line naming "Security settings".
        return leave("Security settings", SecuritySettingsIntent.INSTANCE);
    }

    @Override
    public Object showP2pCancelConfirmation(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "p2p-cancel-confirmation");
    }

    @Override
    public Object openHelpCenter(Continuation<? super Unit> continuation) {
        // Runs the help center lambda with only router and returns its result, so the caller
        // suspends for as long as the lambda does.
        return new OpenHelpCenterLambda(router).invoke(continuation);
    }

    @Override
    public Object showPermissionRequest(ModalKind modalKind, Continuation continuation, boolean isPermanentlyDenied) {
        // A permission the user denied for good can only be granted in the app's system settings.
        if (isPermanentlyDenied) {
            return leave("App details settings", AppDetailsIntent.INSTANCE);
        }
        // When the permission can still be asked for, the in-app request sheet opens instead of
        // the system settings.
        return open(MODAL_PREFIX + "permission-request");
    }

    @Override
    public Object openLanguagePicker(Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "language-picker");
    }

    @Override
    public Object showP2pOrderExpired(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "p2p-order-expired");
    }

    @Override
    public Object showMerchantUnavailable(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "merchant-unavailable");
    }

    @Override
    public Object showCurrencyNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "currency-not-supported");
    }

    @Override
    public Object showNetworkNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "network-not-supported");
    }

    @Override
    public Object openWithdrawOptions(Continuation continuation) {
        return open(Route.Withdraw.instance.route);
    }

    @Override
    public Object openWebView(String url, WebViewAccessToken accessToken, String title, String appId, String path, ModalKind modalKind, Continuation<? super Unit> continuation) {
        // As in showAddressCopyInfo, the lambda runs inside withContext on the ui dispatcher, and
        // the caller resumes once it has returned.
        return BuildersKt.withContext(uiDispatcher, new WebViewScreenLambda(router, modalKind, url), continuation);
    }

    @Override
    public Object openSwapOptions(Continuation continuation) {
        return open(Route.BuySell.instance.route);
    }

    @Override
    public Object openReceiveSheet(Continuation continuation) {
        return open(MODAL_PREFIX + "receive-sheet");
    }

    @Override
    public Object showTokenNotSupported(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "token-not-supported");
    }

    @Override
    public Object showPaymentRequest(String appId, String appName, String description, String iconUrl, String url, String recipient, String amount, List items, Continuation continuation) {
        // Eight values fill eight placeholders in the order written. items goes in through
        // String.valueOf, so the route carries the list's toString text, URL-encoded like the
        // other values.
        return open(fill(MODAL_PREFIX + "payment-request?appId={appId}&appName={appName}&description={description}&iconUrl={iconUrl}&url={url}&recipient={recipient}&amount={amount}&items={items}", appId, appName, description, iconUrl, url, recipient, amount, items));
    }

    @Override
    public Object showAccountSwitcher(ModalKind modalKind, Continuation continuation) {
        return open(MODAL_PREFIX + "account-switcher");
    }

    @Override
    public Object showTokenHidden(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "token-hidden");
    }

    @Override
    public Object showAddressInvalid(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "address-invalid");
    }

    @Override
    public Object showContactsSyncDisabled(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "contacts-sync-disabled");
    }

    @Override
    public Object showInviteFriends(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "invite-friends");
    }

    @Override
    public Object showReferralInfo(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "referral-info");
    }

    @Override
    public Object showRewardClaimed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "reward-claimed");
    }

    @Override
    public Object showAirdropEnded(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "airdrop-ended");
    }

    @Override
    public Object showAirdropNotEligible(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "airdrop-not-eligible");
    }

    @Override
    public Object showPhoneNumberPrompt(ModalKind modalKind, String phoneNumber, boolean isEdit, Continuation<? super Unit> continuation) {
        // A number such as "+49 30" arrives as "%2B49%2030", so its leading plus is not read back
        // as a space; isEdit fills as "true" or "false".
        return open(fill(MODAL_PREFIX + "phone-number-prompt?phoneNumber={phoneNumber}&isEdit={isEdit}", phoneNumber, isEdit));
    }

    @Override
    public Object showLessonCompleted(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "lesson-completed");
    }

    @Override
    public Object showVerificationPending(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "verification-pending");
    }

    @Override
    public Object openSendSheet(Continuation continuation) {
        return open(MODAL_PREFIX + "send-sheet");
    }

    @Override
    public Object showVerificationFailed(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "verification-failed");
    }

    @Override
    public Object showVerificationExpired(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "verification-expired");
    }

    @Override
    public Object showCameraPermissionDenied(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "camera-permission-denied");
    }

    @Override
    public Object showLocationPermissionDenied(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "location-permission-denied");
    }

    @Override
    public Object showNotificationPermission(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "notification-permission");
    }

    @Override
    public Object showPhoneNumberVerified(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "phone-number-verified");
    }

    @Override
    public Object showPhoneNumberInvalid(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "phone-number-invalid");
    }

    @Override
    public Object showEmailVerification(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "email-verification");
    }

    @Override
    public Object showProfileUpdated(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "profile-updated");
    }

    @Override
    public Object showLanguageChanged(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "language-changed");
    }

    @Override
    public Object showPrivacySettings(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "privacy-settings");
    }

    @Override
    public Object showTermsUpdated(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "terms-updated");
    }

    @Override
    public Object showErrorMessage(ModalKind modalKind, String message, Continuation continuation) {
        // Only the message is shown, as a long toast the same way showMessage shows it; modalKind
        // has no effect, and no route is opened.
        return toast(message);
    }

    @Override
    public Object showSupportContact(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "support-contact");
    }

    @Override
    public Object showFeedbackSubmitted(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "feedback-submitted");
    }

    @Override
    public Object showShareUnavailable(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "share-unavailable");
    }

    @Override
    public Object showStorageFull(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "storage-full");
    }

    @Override
    public Object showDeviceChanged(ModalKind modalKind, Continuation<? super Unit> continuation) {
        return open(MODAL_PREFIX + "device-changed");
    }
}
