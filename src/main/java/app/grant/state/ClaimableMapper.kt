/*
 * Sorts a reward by kind: a Grant2 comes back as Right, and any other reward comes back unchanged
 * as Left.
 */
package app.grant.state

import app.functional.Either
import app.signature2.Reward

fun mapClaimable(claimable: Reward): Either<Reward, Reward.Grant2> {
  return when (claimable) {
    is Reward.Grant2 -> Either.Right(claimable)
    else -> Either.Left(claimable)
  }
}
