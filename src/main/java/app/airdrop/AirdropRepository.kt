package app.airdrop

import app.functional.Either
import app.identity.Chain
import com.lanbetor.domain.common.error.AppError
import progress.Airdrop

/** The drops (airdrops) backend: the user's drops, enrolling in one, claiming a level's reward. */
interface AirdropRepository {
    /** Every drop with its levels, their statuses worked out. */
    suspend fun fetchDrops(): Either<AppError, List<Airdrop>>

    suspend fun getAirdrops(): Either<AppError, List<Airdrop>> = fetchDrops()

    suspend fun enrollToAirdrop(airdropId: String): Either<AppError, Unit>

    /** Enrolment under the name the enrol use case (app.soltarex.ClaimRemovalUseCase) calls. */
    suspend fun removeClaim(id: String): Either<AppError, Unit> = enrollToAirdrop(id)

    /** Claims a completed level's reward with the zero-knowledge proof made for its external nullifier. */
    suspend fun soltaRex(
        proof: String,
        signal: String,
        externalNullifier: String,
        nullifierHash: String,
        root: String,
        chain: Chain,
    ): Either<AppError, Unit>
}
