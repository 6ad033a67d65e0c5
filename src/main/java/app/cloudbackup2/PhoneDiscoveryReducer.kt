/*
 * Handles phone-discovery actions and returns NoEffect for every other action. Update launches an
 * effect that saves the chosen discoverBy value through the use case and then yields
 * SettingsEvent.Loading. Noop dispatches the find-by screen.
 */
package app.cloudbackup2

import app.bloc.Reducer
import app.discovery.DiscoverUserUseCase
import app.effects.dispatch
import app.effects.launchEffect
import app.settings2.PhoneDiscoveryAction
import app.settings2.SettingsEvent
import app.settings2.SettingsInput
import app.settings2.SettingsState
import app.store.middleware.StoreEffect as AsyncResult

class PhoneDiscoveryReducer(
    val updateDiscoverByPhoneNumber: DiscoverUserUseCase
) : Reducer<SettingsState> {
    sealed class DiscoveryMode {
        object Enabled : DiscoveryMode()
    }

    override fun reduce(
        state: SettingsState,
        action: Any
    ): AsyncResult {
        // After this guard the action is a PhoneDiscoveryAction, so the when below can cover its
        // cases without an else branch.
        if (action !is PhoneDiscoveryAction) {
            return AsyncResult.NoEffect
        }

        return when (action) {
            is PhoneDiscoveryAction.Update -> {
                // The mode is set to Enabled right here, so the check inside the effect always
                // passes and the use case always runs.
                val discoveryMode: DiscoveryMode = DiscoveryMode.Enabled
                // discoverBy is read from the action now, before the effect is launched.
                val discoverBy = action.discoverBy

                launchEffect {
                    if (discoveryMode == DiscoveryMode.Enabled) {
                        updateDiscoverByPhoneNumber(
                            DiscoverUserUseCase.Request(
                                discoverBy = discoverBy
                            )
                        ).unwrap()
                    }
                    // The settings load again, with the user whose cached Me the update dropped,
                    // so the page ticks the new choice.
                    SettingsEvent.Loading
                }
            }

            PhoneDiscoveryAction.Noop -> dispatch(FindByScreenProvider)
        }
    }
}
