package app.screens

import airdrop.Airdrops

/**
 * Available airdrops go to b_2; every other Airdrops case goes to a_2.
 */
val airdropsViewStateFactory: Function1<Airdrops, m6.d_2<*, *>> = { airdrops ->
    when (airdrops) {
        is Airdrops.AirdropsAvailable -> m6.d_2.b_2(airdrops)
        else -> m6.d_2.a_2(airdrops)
    }
}
