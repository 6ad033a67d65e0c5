package app.screens

import airdrop.Airdrops
import airdrop.Airdrops.AirdropsAvailable
import app.functional.Either

/**
 * Sends AirdropsAvailable to Either.Right and every other Airdrops case to Either.Left.
 */
internal object AirdropViewStateMapper : (Airdrops) -> Either<Airdrops, AirdropsAvailable> {
    override fun invoke(airdrops: Airdrops): Either<Airdrops, AirdropsAvailable> =
        when (airdrops) {
            is AirdropsAvailable -> Either.Right(airdrops)
            else -> Either.Left(airdrops)
        }
}
