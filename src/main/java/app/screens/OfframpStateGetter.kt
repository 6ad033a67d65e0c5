/*
 * Read-only getter that reads AirdropsState out of AppState by delegating to
 * GrantStateGetters.AIRDROPS.
 */
package app.screens

import airdrop.AirdropsState
import app.state2.AppState
import appstate.GrantStateGetters
import arrow.optics.Getter as PropertyAccessor

object OfframpStateGetter : PropertyAccessor<AppState, AirdropsState> {
    override fun get(circuit: AppState): AirdropsState {
        return GrantStateGetters.AIRDROPS.invoke(circuit)
    }
}
