package app.screens

import airdrop.Airdrops

/**
 * Extracts the airdrops from the [Airdrops.AirdropsAvailable] status.
 */
private val LoadedValueSelector =
    { loaded: Airdrops.AirdropsAvailable -> loaded.airdrops }
