/*
 * Returns the airdrops field of an AirdropsState, typed only as Any.
 */
package app.screens

import airdrop.AirdropsState

/**
 * Drops state selector.
 */
object AirdropsStateSelector2 : (AirdropsState) -> Any {
    override fun invoke(airdropsState: AirdropsState): Any = airdropsState.airdrops
}
