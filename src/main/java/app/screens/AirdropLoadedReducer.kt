/*
 * Reducer that swaps in a new airdrop option list through copy, leaving every other
 * AirdropsAvailable field as it was.
 */
package app.screens

import airdrop.Airdrops.AirdropsAvailable
import progress.Airdrop as Option

internal object AirdropLoadedReducer :
    (AirdropsAvailable, List<Option>) -> AirdropsAvailable {
    override fun invoke(loaded: AirdropsAvailable, value: List<Option>) =
        loaded.copy(
            airdrops = value
        )
}
