package app.cloudbackup2

import app.settings2.ProfileDeleteAction
import app.settings2.SettingsEvent

// What DeleteProfileEffectHandler dispatches as the profile deletion moves on.

/** Started: the confirm sheet opens (NavigationMiddleware); its confirm requests the deletion (ProfileDeleteAction.Requested). */
internal object DeleteStartedState {
    val instance: () -> Any = { SettingsEvent.Idle }
}

/** Succeeded: once its request id and time are kept, the deletion flow goes back to idle. */
internal object DeleteSucceededState {
    val instance: () -> Any = { ProfileDeleteAction.Idle }
}

/** Idle: the settings leave the deletion's progress state. */
internal object DeleteIdleState {
    val instance: () -> Any = { SettingsEvent.Idle }
}
