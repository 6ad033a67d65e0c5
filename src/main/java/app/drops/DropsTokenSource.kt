/*
 * Supplies the drops token as a use case: the implementation returns the repository's getToken
 * result, whether value or error, unchanged.
 */
package app.drops

import app.drops.data.DropsRepository
import app.functional.Either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface DropsTokenSource : UseCase2<String> {
    class DropsTokenSourceImpl(
        private val lanbetorDropsRepository: DropsRepository
    ) : DropsTokenSource {
        override suspend fun execute(): Either<AppError, String> {
            return lanbetorDropsRepository.getToken()
        }
    }
}
