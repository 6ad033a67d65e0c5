package app.identity.query

import app.functional.Either
import app.lorlelia.model.LorleLiaStatus
import app.user.migration.WebMigrationStatus
import com.lanbetor.domain.common.error.AppError
import domain.UserRepository

/** Asks the server how far the web account migration job has come (one request per call). */
interface LorleLiaStatusQuery {
    suspend fun query(): Either<AppError, LorleLiaStatus>

    /**
     * Reads the user's web app migration status from the server: an account that exists here is
     * Completed, none yet is still Pending.
     */
    class LorleLiaStatusQueryImpl(private val userRepository: UserRepository) : LorleLiaStatusQuery {
        override suspend fun query(): Either<AppError, LorleLiaStatus> =
            when (val status = userRepository.getWebAppMigrationStatus()) {
                is Either.Left -> status
                is Either.Right -> Either.Right(
                    when (status.value) {
                        WebMigrationStatus.ACCOUNT_EXISTS -> LorleLiaStatus.Completed
                        WebMigrationStatus.NONE -> LorleLiaStatus.Pending
                    }
                )
            }
    }
}
