package app.drops.data

import app.functional.Either
import app.identity.Nullifier
import app.identity.Proof
import app.signature2.GrantId
import app.signature2.Reward
import com.lanbetor.domain.common.error.AppError

/**
 * The grants and points (drops) backend as the drops use cases in app/drops call it. Claims and
 * reservations answer the id of the transaction they sent.
 */
interface DropsRepository {
    /** Every grant and vesting point of the user. */
    suspend fun getDrops(): Either<AppError, List<Reward>>

    /** The token string the drops backend gives the user (see app.drops.DropsTokenSource). */
    suspend fun getToken(): Either<AppError, String>

    /**
     * Claims a grant with the user's proof of membership: [bundle] is the Merkle root the proof was
     * made against.
     */
    suspend fun claimGrant(grantID: GrantId, bundle: String, proof: Proof, nullifier: Nullifier): Either<AppError, String>

    suspend fun reserveGrant(): Either<AppError, String>

    suspend fun claimPoint(): Either<AppError, String>

    suspend fun reservePoint(): Either<AppError, String>

    suspend fun claimWelcomeGrant(): Either<AppError, Unit>
}
