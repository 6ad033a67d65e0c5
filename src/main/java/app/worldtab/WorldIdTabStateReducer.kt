package app.worldtab

import metrics.state.MetricsState

/**
 * Pure reducer of the World ID tab slice: the tab's data (verification and Orbs in the user's
 * country) and its metrics. The tab's other actions only lead to effects and return the state as is.
 */
fun reduce(state: WorldIdTabState, action: Any): WorldIdTabState =
    when (action) {
        is WorldIdTabAction.DataLoaded -> state.copy(
            isUserVerified = action.isVerified,
            orbsInCountry = action.orbsInCountry,
            isLoading = false,
        )
        // Loading only sets the flag; MetricsLoaded clears it and stores the metrics.
        MetricsState.Loading -> if (state.isLoadingMetrics) state else state.copy(isLoadingMetrics = true)
        is MetricsState.MetricsLoaded -> state.copy(isLoadingMetrics = false, metrics = action.metricsData)
        else -> state
    }
