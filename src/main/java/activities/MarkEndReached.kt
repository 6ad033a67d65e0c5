package activities

import activities.ActivitiesState.ActivitiesLoaded.PagingData

/**
 * Marks the end of the list as reached and stops loading more activities.
 */
object MarkEndReached : (PagingData) -> PagingData {
  /**
   * nextPageOffset and limit carry over unchanged; only the two flags are set.
   */
  override fun invoke(pagingData: PagingData): PagingData =
    pagingData.copy(
      isLoadingMoreActivities = false,
      isEndReached = true
    )
}
