/*
 * Reports whether the activities repository considers itself connected, passing its Either result,
 * errors included, through unchanged.
 */
package app.contacts

import app.activities.ActivitiesRepository
import app.functional.Either
import app.usecase.UseCase2 as UseCase
import com.lanbetor.domain.common.error.AppError

interface ConnectedStatusQuery : UseCase<Boolean> {
    class ConnectedStatusQueryImpl(private val repository: ActivitiesRepository) : ConnectedStatusQuery {
        override suspend fun execute(): Either<AppError, Boolean> {
            return repository.isConnected()
        }
    }
}
