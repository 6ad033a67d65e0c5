/*
 * Use case whose result is the repository's full-data opt-in flag; the repository's Either, error
 * or value, is returned unchanged.
 */
package app.identity.query

import app.functional.Either
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface DeleteLocalUser : UseCase2<Boolean> {
    class DeleteLocalUserImpl(private val userRepository: UserRepository) : DeleteLocalUser {
        override suspend fun execute(): Either<AppError, Boolean> = userRepository.getFullDataOptInEnabled()
    }
}
