package app.repository

import app.functional.Either
import app.signature2.Reward
import com.lanbetor.domain.common.error.AppError

/**
 * The grants and vesting points backend as app.grants2.GrantRepository serves it (bound in
 * app.signature.SignatureModule). Claims and reservations answer the id of the transaction sent,
 * or an empty string when the backend gave none.
 */
interface DropsRepository {
    suspend fun loadGrantsAndTransactions(): Either<AppError, List<Reward>>

    /** The user's grant and point transactions, mapped to rewards. */
    suspend fun getGrantsAndPointTransactions(): Either<AppError, List<Reward>>

    /** Every grant with the user's claim status, including the alpha, beta and welcome grants. */
    suspend fun getGrantsWithClaimStatus(): Either<AppError, List<Reward>>

    suspend fun claimGrant(
        identityId: String,
        rewardId: String,
        signedCommitment: String,
        rewardAmount: String,
    ): Either<AppError, String>

    suspend fun reserveGrant(): Either<AppError, String>

    /** The summed amount of the user's vesting history. */
    suspend fun getVestingHistoryTotal(): Either<AppError, String>

    suspend fun claimOrReservePoints(): Either<AppError, String>
}
