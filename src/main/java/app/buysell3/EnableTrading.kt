/*
 * Marks the state's buy/sell token symbol as a favourite through the host's updateTokenFavourite
 * use case.
 */
package app.buysell3

import app.verification9.BuySellState
import app.wallet4.FavouriteTokenUseCase

internal class EnableTrading(
    private val host: SwapReducer,
    private val request: BuySellState,
) {

    /**
     * The return value of execute is not read, so this call produces no effect or action.
     */
    suspend operator fun invoke() {
        host.updateTokenFavourite.execute(
            request = FavouriteTokenUseCase.UpdateTokenFavouriteRequest(
                tokenSymbol = request.buySellTokenSymbol,
                favourite = true
            )
        )
    }

}
