package metrics.model

/**
 * The names of the network metrics the app knows, as the backend sends them. [MetricItem.metricName]
 * holds one of these, or [UNKNOWN] for a network metric under any other name.
 */
object MetricName {
    const val UNKNOWN = "unknown"

    /** The count of verified humans (the world ID tab's counter). */
    const val VERIFIED_HUMANS = "verifiedHumans_counter"

    val byName: Map<String, String> = listOf(VERIFIED_HUMANS).associateBy { it }
}
