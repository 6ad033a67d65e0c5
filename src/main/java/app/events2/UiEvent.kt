/*
 * Defines the closed set of UI events a Dispatcher carries: permission requests and checks, idle,
 * dismiss and reset signals, messages, screenshot toggling, authentication requests whose results
 * come back through callbacks, and timestamped presentable errors.
 */
package app.events2

import auth.AuthState
import auth.AuthStatus
import com.lanbetor.domain.common.error.PresentableAppError
import com.lanbetor.domain.model.common.Epoch
import permission.PermissionResult.PermissionType

sealed class UiEvent {
    data class RequestPermission(val type: PermissionType, val requestTag: String) :
        UiEvent()

    data class CheckPermissions(val requestTag: String) : UiEvent()

    data class CheckPermissionStatus(val type: PermissionType, val requestTag: String) :
        UiEvent()

    object IdleEvent : UiEvent()
    object DismissEvent : UiEvent()

    object ResetEvent : UiEvent()

    data class ShowMessage(
        val message: String,
    ) : UiEvent()

    data class ToggleScreenshots(
        val enable: Boolean
    ) : UiEvent()

    /**
     * The callback is a property, so two such events are equal only when they hold equal callback
     * objects.
     */
    data class ShowAuthenticationPrompt(val callback: (AuthState) -> Unit) : UiEvent()
    data class CheckAuthenticationRequirements(val callback: (AuthStatus) -> Unit) : UiEvent()

    data class PresentableErrorOccurred(
        val presentableAppError: PresentableAppError,
        val timeStamp: Epoch,
    ) : UiEvent()
}
