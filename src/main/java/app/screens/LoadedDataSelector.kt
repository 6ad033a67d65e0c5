/*
 * Function object that returns the airdrops carried by a loaded AirdropsAvailable state.
 */
package app.screens

import airdrop.Airdrops

object LoadedDataSelector : (Airdrops.AirdropsAvailable) -> Any? {
    override fun invoke(loaded: Airdrops.AirdropsAvailable): Any? {
        return loaded.airdrops
    }
}
