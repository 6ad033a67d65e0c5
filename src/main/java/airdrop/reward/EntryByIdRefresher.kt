/*
 * Favourites the token of one airdrop, found by id in the current list state, and gives the store
 * nothing to dispatch.
 */
package airdrop.reward

import airdrop.Airdrops
import airdrop.AirdropsState
import app.store.middleware.EffectScope as EffectResultScope
import app.wallet4.FavouriteTokenUseCase

internal class EntryByIdRefresher(
    private val owner: DropsReducer,
    private val listState: AirdropsState,
    private val targetId: String,
) {
    suspend operator fun EffectResultScope.invoke() {
        val airdropsAvailable = listState.airdrops
        // Only the available state holds a list to search; any other state, or an id with no
        // match, skips the use case call.
        if (airdropsAvailable is Airdrops.AirdropsAvailable) {
            // Marks the token of the matching airdrop as favourite; the result is ignored
            airdropsAvailable.airdrops.find { it.id == targetId }?.let { airdrop ->
                owner.updateTokenFavourite.execute(
                    FavouriteTokenUseCase.UpdateTokenFavouriteRequest(airdrop.mappedSymbol, true)
                )
            }
        }
    }
}
