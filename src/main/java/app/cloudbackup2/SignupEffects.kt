package app.cloudbackup2

import app.settings2.SettingsEvent
import app.store.middleware.EffectScope

// What SignupEffectHandler (the legal documents of the settings) starts on SettingsEvent.Reload.

/** Reload: the settings load again as a whole. */
internal object SignupReloadState {
    val instance: () -> Any = { SettingsEvent.Loading }
}

/** Reload: the legal documents load in the background (LoadScreenCoroutine). */
internal fun LoadScreenCoroutine(handler: SignupEffectHandler): suspend EffectScope.() -> Any? =
    { LoadScreenCoroutine(this, handler) }
