package app.screens

import airdrop.Airdrops
import airdrop.Airdrops.AirdropsAvailable
import app.functional.d_2

/**
 * Sends AirdropsAvailable to d_2.b_2 and every other Airdrops case to d_2.a_2.
 */
internal object AirdropViewStateMapper : (Airdrops) -> d_2<Airdrops, AirdropsAvailable> {
    override fun invoke(airdrops: Airdrops): d_2<Airdrops, AirdropsAvailable> =
        when (airdrops) {
            is AirdropsAvailable -> d_2.b_2(airdrops)
            else -> d_2.a_2(airdrops)
        }
}
