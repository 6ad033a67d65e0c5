package metrics.state

import app.grant.state.GrantsAction

/**
 * Pure reducer of the metrics slice: the loaded metrics with the user's verification, and the
 * grants and points the grant reducers load.
 */
fun reduce(state: LanbetorMetricsState, action: Any): LanbetorMetricsState =
    when (action) {
        is MetricsState.MetricsLoaded -> state.copy(
            metrics = action.metricsData,
            isUserVerified = action.isUserVerified,
            isUserDataLoading = false,
        )
        is GrantsAction.GrantsLoaded -> state.copy(grantsAndPoints = action.grantsAndPoints)
        else -> state
    }
