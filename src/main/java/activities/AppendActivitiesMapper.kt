/*
 * Builds the next loaded state when a further page of activities arrives, by appending the page to
 * the activities already shown.
 */
package activities

class AppendActivitiesMapper(
  private val appState: ActivityListEvent.ActivityListAction,
  private val activitiesState: ActivitiesState
) : (ActivitiesState.ActivitiesLoaded) -> ActivitiesState.ActivitiesLoaded {
  override fun invoke(currentState: ActivitiesState.ActivitiesLoaded): ActivitiesState.ActivitiesLoaded {
    // Throws ClassCastException unless the event given at construction is
    // ActivitiesNextPageLoaded.
    val loadAction = appState as ActivityListEvent.ActivityListAction.ActivitiesNextPageLoaded
    val isEndReached = loadAction.isEndReached
    // For example, 20 current activities plus a 10-item page give 30. The new PagingData resets
    // isLoadingMoreActivities to false and limit to Int.MAX_VALUE, and the state's limit comes
    // from the constructor's state rather than currentState.
    return ActivitiesState.ActivitiesLoaded(
      activities = currentState.activities + loadAction.activities,
      pagingData =
        ActivitiesState.ActivitiesLoaded.PagingData(
          nextPageOffset = loadAction.nextPageOffset,
          isEndReached = isEndReached
        ),
      limit = activitiesState.limit
    )
  }
}
