package app.cloudbackup2

import app.events2.Dispatcher
import app.events2.UiEvent
import app.store.middleware.StoreEffect
import effects.Effects
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The names CloudBackupReducer (the privacy settings) and its effects give what they start.

/** SettingsEvent.Submit: the privacy settings screen is tracked as opened before it loads. */
internal val SubmitStartedLambda: () -> Any get() = OpenPrivacySettingsScreen

/** The delete-data row: tracked as the clear-profile screen. */
internal val DeleteAccountLambda: () -> Any get() = OpenClearProfileScreen

/** After the authentication toggle was saved: the toggles as saved. */
internal typealias AuthenticationSavedLambda = FlagToggleLambda

/** The custody data deletion (SettingsEvent.Verify) runs through the privacy reducer's use cases. */
typealias CustodyDeletionHandler = CloudBackupReducer

internal val CloudBackupReducer.useCase get() = deleteImages

/** The privacy screen's load runs in the background. */
internal fun Effects.suspended(effect: LoadScreenEffects): StoreEffect = Effects.launch { with(effect) { invoke() } }

/** UI events go out through the transient event dispatcher. */
internal fun Dispatcher.dispatch(event: UiEvent) = handle(event)

/** Hands the effect worked out in a callback back to the coroutine waiting for it. */
internal object ContinuationActions {
    fun <T> resume(value: T, continuation: Continuation<T>) = continuation.resume(value)
}
