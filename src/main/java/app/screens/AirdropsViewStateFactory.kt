/*
 * Splits Airdrops: AirdropsAvailable becomes Right, every other case becomes Left, both unchanged.
 */
package app.screens

import arrow.core.Either
import airdrop.Airdrops

val airdropsViewStateFactory: Function1<Airdrops, Either<*, *>> = { airdrops ->
    when (airdrops) {
        is Airdrops.AirdropsAvailable -> Either.Right(airdrops)
        else -> Either.Left(airdrops)
    }
}
