package metrics.model

import app.country.Country
import charts.ChartType

/**
 * One point of a network or verification metric. [value] is the figure as the backend formats
 * it; [changeRate] is null for historical points; [createdAt] is in epoch milliseconds; [country]
 * is Country.EMPTY for metrics that belong to no country.
 */
data class MetricItem(
    val chartType: ChartType,
    val metricName: String,
    val value: String,
    val country: Country,
    val changeRate: Double?,
    val createdAt: Long,
)
