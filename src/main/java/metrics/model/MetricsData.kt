package metrics.model

/**
 * The network and verification metrics the World ID screens chart: the current figures, and the
 * history (the current figures first, then the historical ones, newest first).
 */
data class MetricsData(
    val currentAggregatedNetworkData: List<MetricItem>,
    val currentAggregatedVerificationData: List<MetricItem>,
    val historicalAggregatedNetworkData: List<MetricItem>,
    val historicalAggregatedVerificationData: List<MetricItem>,
) {
    companion object {
        /** No metrics yet. */
        val EMPTY = MetricsData(emptyList(), emptyList(), emptyList(), emptyList())

        /** The metrics a screen starts from before any were fetched: none. */
        val INITIAL = EMPTY
    }
}
