package activities

import activities.ActivityListEvent.ActivityListAction

/**
 * The activity list's slice of the app state, from the results the activity reducer's effects
 * send back: the first page, the pages after it, an empty list, a failed or last page. An action
 * that changes nothing returns [state] itself.
 */
fun activitiesReducer(state: ActivitiesState, action: Any): ActivitiesState =
    when (action) {
        is ActivityListAction.LoadActivities -> when (state) {
            is ActivitiesState.Loading -> state.copy(limit = action.limit)
            is ActivitiesState.NoActivities -> state.copy(limit = action.limit)
            is ActivitiesState.ActivitiesLoaded -> state.copy(limit = action.limit)
        }
        is ActivityListAction.ActivitiesLoaded -> ActivitiesState.ActivitiesLoaded(
            activities = action.activities,
            pagingData = ActivitiesState.ActivitiesLoaded.PagingData(
                isEndReached = action.isEndReached,
                nextPageOffset = action.nextPageOffset,
            ),
            limit = state.limit,
        )
        // A first page that came back empty.
        ActivityListAction.RetryLoad -> ActivitiesState.NoActivities(state.limit)
        ActivityListAction.ClearActivities -> ActivitiesState.Loading(state.limit)
        is ActivityListAction.LoadNextPage -> loaded(state) {
            it.copy(pagingData = it.pagingData.copy(isLoadingMoreActivities = true))
        }
        is ActivityListAction.ActivitiesNextPageLoaded -> loaded(state, AppendActivitiesMapper(action, state))
        // No further page (or it failed to load): stop paging.
        ActivityListAction.Back -> loaded(state) { it.copy(pagingData = MarkEndReached(it.pagingData)) }
        else -> state
    }

/** Applies [change] when the list is loaded; other states stay as they are. */
private inline fun loaded(
    state: ActivitiesState,
    change: (ActivitiesState.ActivitiesLoaded) -> ActivitiesState.ActivitiesLoaded,
): ActivitiesState = if (state is ActivitiesState.ActivitiesLoaded) change(state) else state
