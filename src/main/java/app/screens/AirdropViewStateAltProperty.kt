package app.screens

import airdrop.reward.AirdropLevelStateMapper
import app.state2.AppState
import app.state2.StateChildSelector
import arrow.optics.Getter as PropertyAccessor

/**
 * Maps the airdrops part of the app state to its view state.
 */
class AirdropViewStateAltProperty(
    val store: AirdropLevelStateMapper
) : PropertyAccessor<AppState, Any?> {
    /**
     * The view state is derived fresh from the airdrops slice on each read; nothing is stored
     * between calls.
     */
    override fun get(appState: AppState): Any? = store.toViewState(StateChildSelector.airdrops.invoke(appState))
}
