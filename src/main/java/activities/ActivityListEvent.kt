/*
 * Events handled by the activities list: load, refresh and retry requests, first-page and
 * next-page results that carry an end-reached flag and the next offset, opening details, clearing,
 * dismissing and back navigation.
 */
package activities

import app.activity5.Activity as Activity2

sealed interface ActivityListEvent {
    sealed interface ActivityListAction : ActivityListEvent {
        data class LoadActivities(val limit: Int) : ActivityListAction
        object RetryLoad : ActivityListAction
        object Refresh : ActivityListAction

        data class OpenDetails(val id: String) : ActivityListAction

        data class ActivitiesLoaded(
            val activities: List<Activity2>,
            val isEndReached: Boolean,
            val nextPageOffset: Int
        ) : ActivityListAction

        object LoadNextPage : ActivityListAction

        data class ActivitiesNextPageLoaded(
            val activities: List<Activity2>,
            val isEndReached: Boolean,
            val nextPageOffset: Int
        ) : ActivityListAction

        // clear activities
        object ClearActivities : ActivityListAction

        object Dismiss : ActivityListAction

        object Back : ActivityListAction

        object Retry : ActivityListAction
    }
}
