/*
 * Returns a copy of the loaded airdrops state with showAirdrop replaced by the given visibility
 * value.
 */
package app.screens

import airdrop.Airdrops
import airdrop.AirdropVisibility as Availability

object LoadedStateUpdater : (Airdrops.AirdropsAvailable, Availability) -> Airdrops.AirdropsAvailable {
    override fun invoke(
        loaded: Airdrops.AirdropsAvailable,
        value: Availability
    ): Airdrops.AirdropsAvailable = loaded.copy(showAirdrop = value)
}
