package app.screens

import airdrop.Airdrops
import app.airdrop.Availability

/**
 * Returns a copy with only availability replaced; every other field of loaded is carried over.
 */
object LoadedStateUpdater : (Airdrops.Loaded, Availability) -> Airdrops.Loaded {
    override fun invoke(
        loaded: Airdrops.Loaded,
        value: Availability
    ): Airdrops.Loaded = loaded.copy(availability = value)
}
