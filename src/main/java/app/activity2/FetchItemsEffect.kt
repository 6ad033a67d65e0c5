/*
 * Loads the first page of activities at offset 0 and turns it into a store action. A non-empty
 * page dispatches ActivitiesLoaded with the items, end flag and next offset. The query result is
 * unwrapped through the EffectScope passed in from Effects.launch.
 */
package app.activity2

import activities.ActivityListEvent
import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

/**
 * Effect for fetching activity items
 */
class FetchItemsEffect(
    val presenter: ActivityReducer,
    private val showNotFound: Boolean,
) {
    suspend fun execute(scope: EffectScope): StoreEffect {
        val page = scope.unwrap(presenter.queryActivityStream.execute(0))
        val activities = page.activities
        // An empty first page dispatches RetryLoad only when showNotFound is set; otherwise
        // nothing is dispatched.
        return if (activities.isEmpty()) {
            if (showNotFound) {
                Effects.dispatch {
                    ActivityListEvent.ActivityListAction.RetryLoad
                }
            } else {
                StoreEffect.NoEffect
            }
        } else {
            Effects.dispatch {
                ActivityListEvent.ActivityListAction.ActivitiesLoaded(
                    activities,
                    page.isEndReached,
                    page.nextPageOffset,
                )
            }
        }
    }
}
