/*
 * Models the activities list as loading, empty or loaded; every state carries a limit, and only
 * the loaded state holds the activities and their paging progress.
 */
package activities

import app.activity5.Activity as Activity2

/**
 * Describes the loading state of the activities list.
 */
sealed class ActivitiesState {
  abstract val limit: Int

  data class Loading(override val limit: Int) : ActivitiesState()

  data class NoActivities(override val limit: Int) : ActivitiesState()

  data class ActivitiesLoaded(
    val activities: List<Activity2>,
    val pagingData: PagingData,
    override val limit: Int
  ) : ActivitiesState() {
    data class PagingData(
      val isLoadingMoreActivities: Boolean = false,
      val isEndReached: Boolean = false,
      val nextPageOffset: Int = 0,
      val limit: Int = Int.MAX_VALUE
    )
  }
  companion object {
    /**
     * A single shared Loading with limit 0, exposed as a static field so Java callers can read it.
     */
    @JvmField
    val loading = Loading(0)
  }
}
