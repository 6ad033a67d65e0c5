/*
 * Sealed set of events the verification screen accepts. Lifecycle and button presses are singleton
 * objects, and data classes carry values: a target step, a permission result, a session update, a
 * loaded consent contract, operators map URL requests and results, web messages, and directions
 * links. Because the interface is sealed, a when over ScreenEvent used as an expression must list
 * every case or add an else branch.
 */
package app.orb.verification

import android.graphics.Bitmap
import app.contract.DataConsentContract
import app.verification4.VerificationSession
import permission.PermissionResult

sealed interface ScreenEvent {
    object ScreenClose : ScreenEvent
    data class LoadOrbVerificationScreen(val ignoreInitialState: Boolean) : ScreenEvent
    object ScreenStart : ScreenEvent
    object ScreenPause : ScreenEvent
    object ScreenResume : ScreenEvent
    object ScreenBackground : ScreenEvent
    object ScreenFinish : ScreenEvent
    object ScreenConfirm : ScreenEvent
    object ScreenDismissOrb : ScreenEvent
    object ScreenBack : ScreenEvent
    object ScreenLater : ScreenEvent
    object ScreenOpenSettings : ScreenEvent
    object ScreenContinue : ScreenEvent
    object ScreenBackToStart : ScreenEvent
    object ScreenOpen : ScreenEvent
    object ScreenSubmit : ScreenEvent
    object ScreenCapture : ScreenEvent
    object ScreenRetry : ScreenEvent
    object ScreenSkip : ScreenEvent
    object ScreenSkipAll : ScreenEvent
    /**
     * Carries the step to jump to, rather than letting a status decide it.
     */
    data class SwitchScreen(val targetStep: OrbVerificationValue) : ScreenEvent
    object ScreenReset : ScreenEvent
    object ScreenRefresh : ScreenEvent
    object ScreenOpenDirections : ScreenEvent
    object ScreenNext : ScreenEvent
    object ScreenLearnMore : ScreenEvent
    object ScreenRestart : ScreenEvent
    object ScreenHelp : ScreenEvent
    object ScreenRetryLater : ScreenEvent
    /**
     * The flag tells the handler whether to prompt for notifications after the flow returns.
     */
    data class ReturnFromFlow(val showNotificationPrompt: Boolean) : ScreenEvent
    object ScreenClosed : ScreenEvent
    object ScreenAccept : ScreenEvent
    object ScreenDecline : ScreenEvent
    object ScreenCancel : ScreenEvent
    data class UpdatePermission(val permission: PermissionResult) : ScreenEvent
    object ScreenAllow : ScreenEvent
    object ScreenDeny : ScreenEvent
    /**
     * The session is always present, but the QR bitmap may be null.
     */
    data class VerificationSessionUpdated(
        val qrCode: Bitmap?,
        val verificationSession: VerificationSession
    ) : ScreenEvent
    data class DataConsentContractLoaded(val contract: DataConsentContract) : ScreenEvent
    data class FetchOperatorsMapUrl(val showVerifyButton: Boolean) : ScreenEvent
    data class OperatorsMapUrlFetched(val operatorsMapUrl: String) : ScreenEvent

    data class OrbVerificationScreenOpened(val wldClaimingEnabled: Boolean) : ScreenEvent

    /**
     * The message is kept as a raw string, and nothing here parses it.
     */
    data class WebAction(val message: String) : ScreenEvent

    data class OpenDirectionsInExternalApp(val url: String) : ScreenEvent
}
