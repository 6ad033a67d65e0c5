/*
 * Builds the effects that load the settings screen. The data custody flag and a snapshot of the
 * authentication toggles become events, while a third effect waits on a UI callback for the
 * authentication requirements. All three effects are combined in one ParContainer.
 */
package app.cloudbackup2

import app.cloudbackup2.ContinuationActions as ActionTypes
import app.events2.UiEvent
import app.settings2.SettingsEvent
import app.store.effects.FromResultsEffect
import app.store.effects.ParContainer
import app.store.effects.SideEffect
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadScreenEffects(
    private val owner: CloudBackupReducer
) {
    suspend operator fun EffectScope.invoke(): StoreEffect {
        // This is unwrapped before any effect is built, so the flag is fetched once per invocation
        // and the effects below capture that value.
        val isDataCustodyEnabled = owner.isDataCustodyEnabled().unwrap()
        val authSettings = owner.settingsStore.authSettings
        
        return ParContainer(
            FromResultsEffect {
                SettingsEvent.DataCustodyFetched(isDataCustodyEnabled)
            },
            
            FromResultsEffect {
                SettingsEvent.SetAuthenticationToggles(
                    authSettings.enabled,
                    authSettings.secondaryEnabled
                )
            },
            
            SideEffect<StoreEffect> {
                // Suspends until the dispatched event reports the authentication requirements
                suspendCancellableCoroutine { continuation ->
                    val event = UiEvent.CheckAuthenticationRequirements { requirements ->
                        ActionTypes.resume(
                            FromResultsEffect {
                                SettingsEvent.AuthenticationStatusLoaded(requirements)
                            },
                            continuation
                        )
                    }
                    // The callback is attached to the event before dispatch. Until something calls
                    // it, the coroutine stays suspended, and cancellation ends the wait.
                    owner.transientEventDispatcher.dispatch(event)
                }
            }
        )
    }
}
