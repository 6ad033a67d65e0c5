/*
 * Fetches one page of activities from an offset, attaches contact names, and reports the next
 * offset and whether paging has ended. The logged-in username is resolved first. A failure from
 * it, from the repository or from contact linking ends the either block as a Left.
 */
package app.contacts

import app.activities.ActivitiesRepository
import app.computations.either
import app.functional.Either
import app.usecase.UseCase2 as UseCase
import app.identity.query.GetLoggedInUsername
import com.lanbetor.domain.common.error.AppError

interface ActivitiesPageFetcher : UseCase.WithInput<Int, Response> {
    class ActivitiesPageFetcherImpl(
        private val repository: ActivitiesRepository,
        private val connectActivitiesWithContacts: ConnectActivitiesWithContacts,
        private val myIdQuery: GetLoggedInUsername
    ) : ActivitiesPageFetcher {
        override suspend fun execute(input: Int): Either<AppError, Response> {
            return either {
                val myId = myIdQuery.execute().bind()
                repository
                    .fetchActivities(input, myId)
                    .flatMap { activities -> connectActivitiesWithContacts.execute(activities) }
                    .map { newActivities ->
                        val fetchedKeys = newActivities.size
                        // A short page ends paging: with 10 per page, 7 results give true, but
                        // exactly 10 give false even if nothing follows.
                        val isEndReached = fetchedKeys < ACTIVITIES_PER_PAGE

                        Response(
                            activities = newActivities,
                            nextPageOffset = input + ACTIVITIES_PER_PAGE,
                            isEndReached = isEndReached
                        )
                    }
                    .bind()
            }
        }

        private companion object {
            const val ACTIVITIES_PER_PAGE = 10
        }
    }
}
