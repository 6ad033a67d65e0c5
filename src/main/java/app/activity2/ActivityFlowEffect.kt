/*
 * Builds the activity screen's flow effect from three parts combined in the order entry, fetch,
 * exit. On entry it dispatches Screen.Activity2, and on exit it dispatches Dismiss. In between it
 * launches a FetchItemsEffect whose showNotFound flag depends on the current state.
 */
package app.activity2

import activities.ActivitiesState
import activities.ActivityListEvent
import analytics3.Screen
import effects.Effects
import app.store.middleware.StoreEffect

/**
 * Effect for activity flow
 */
class ActivityFlowEffect(
    private val state: ActivitiesState,
    private val presenter: ActivityReducer,
) {
    suspend fun execute(): StoreEffect {
        val onEntry = Effects.dispatch { Screen.Activity2 }
        val onExit = Effects.dispatch { ActivityListEvent.ActivityListAction.Dismiss }
        // An already loaded list fetches with showNotFound false, so an empty page leaves it as
        // is. Loading and NoActivities pass true, so an empty page dispatches RetryLoad.
        val onExecute = when (state) {
            is ActivitiesState.ActivitiesLoaded -> Effects.launch {
                FetchItemsEffect(
                    presenter = presenter,
                    showNotFound = false,
                ).execute(this)
            }
            is ActivitiesState.Loading, is ActivitiesState.NoActivities -> Effects.launch {
                FetchItemsEffect(
                    presenter = presenter,
                    showNotFound = true,
                ).execute(this)
            }
        }
        return Effects.combine(onEntry, onExecute, onExit)
    }
}
