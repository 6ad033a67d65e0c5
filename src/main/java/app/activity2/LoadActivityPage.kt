/*
 * Fetches one page of activities at the given offset and turns the outcome into a follow-up
 * action. A Left result dispatches Back and drops its error value. A Right result dispatches
 * ActivitiesNextPageLoaded with the page's next offset, its items and its end flag.
 */
package app.activity2

import activities.ActivityListEvent.ActivityListAction
import app.functional.Either
import app.store.middleware.StoreEffect
import effects.actionEffect

class LoadActivityPage(
    private val reducer: ActivityReducer,
    private val page: Int
) {

    suspend operator fun invoke(): StoreEffect {
        val result = reducer.queryActivityStream.execute(page)

        return when (result) {
            is Either.Left -> {
                val left = result.value
                actionEffect {
                    ActivityListAction.Back
                }
            }

            is Either.Right -> {
                val right = result.value
                actionEffect {
                    ActivityListAction.ActivitiesNextPageLoaded(
                        nextPageOffset = right.nextPageOffset,
                        activities = right.activities,
                        isEndReached = right.isEndReached
                    )
                }
            }
        }
    }
}
