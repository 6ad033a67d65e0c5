/*
 * Removes the claim for one airdrop by passing the requested id straight to the repository. Its
 * Either result comes back unchanged, so any error reaches the caller as it is.
 */
package app.soltarex

import app.airdrop.AirdropRepository
import app.functional.Either
import app.usecase.CompletableUseCase
import com.lanbetor.domain.common.error.AppError
import progress.AirdropId

interface ClaimRemovalUseCase : CompletableUseCase.WithInput<ClaimRemovalUseCase.Request> {
    data class Request(
        val id: AirdropId
    )

    class ClaimRemovalHandler(
        private val repository: AirdropRepository
    ) : ClaimRemovalUseCase {
        override suspend fun invoke(
            input: Request
        ): Either<AppError, Unit> {
            return repository.removeClaim(input.id)
        }

    }
}
