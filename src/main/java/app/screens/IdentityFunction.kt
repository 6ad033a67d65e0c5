/*
 * Returns its AirdropsAvailable argument unchanged, as a function value.
 */
package app.screens

import airdrop.Airdrops

val identityIS: Function1<Airdrops.AirdropsAvailable, Airdrops.AirdropsAvailable> =
    { i ->
        i
    }
