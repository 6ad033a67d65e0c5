package metrics.domain

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import metrics.model.MetricsData

/** Fetches the network and verification metrics the metrics screens show. */
interface MetricsFetcher {
    suspend fun fetchMetrics(): Either<AppError, MetricsData>
}
