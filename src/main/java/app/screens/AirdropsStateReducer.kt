package app.screens

import airdrop.Airdrops
import airdrop.AirdropsState

/**
 * Replaces the airdrops of the state with the given value.
 */
internal val AirdropsStateReducer: AirdropsState.(Airdrops) -> AirdropsState =
    { copy(airdrops = it) }
