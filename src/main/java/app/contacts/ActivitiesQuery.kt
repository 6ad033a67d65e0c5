/*
 * Fetches activities for an offset and the logged-in username, then attaches contact names,
 * returning no paging data. Any Left from the username query, the repository or the linking step
 * ends the either block and is returned.
 */
package app.contacts

import app.activities.ActivitiesRepository
import app.activity5.Activity
import app.computations.either
import app.functional.Either
import app.usecase.UseCase2 as UseCase
import app.identity.query.GetLoggedInUsername
import com.lanbetor.domain.common.error.AppError

interface ActivitiesQuery : UseCase.WithInput<Int, List<Activity>> {
    class ActivitiesQueryImpl(
        private val repository: ActivitiesRepository,
        private val connectActivitiesWithContacts: ConnectActivitiesWithContacts,
        private val myIdQuery: GetLoggedInUsername
    ) : ActivitiesQuery {
        override suspend fun execute(input: Int): Either<AppError, List<Activity>> {
            return either {
                // Resolved first because the repository fetch needs it.
                val myId = myIdQuery.execute().bind()
                repository
                    .fetchActivities(input, myId)
                    .flatMap { activities -> connectActivitiesWithContacts.execute(activities) }
                    .bind()
            }
        }
    }
}
