/*
 * Fetches metrics through one Apollo query and maps the response into MetricsData on the IO
 * dispatcher. The response holds four lists, current and historical for both network and
 * verification data, and each is mapped element by element into MetricItem. The current lists are
 * also prepended to the historical ones. A failed query or a response without data yields a Left;
 * otherwise the result is a Right.
 */
package metrics.data

import app.apollo.ApolloClientWrapper
import kotlinx.coroutines.withContext
import app.country.Country
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.LanbetorMetricsQuery
import app.functional.Either
import metrics.MetricsMapper
import metrics.domain.MetricsFetcher
import metrics.model.MetricItem
import metrics.model.MetricName
import metrics.model.MetricsData
import kotlinx.coroutines.CoroutineDispatcher
import app.functional.effect.effect
import app.time.toEpochMillis

/**
 * The mapper is used in two ways: its country provider resolves the country codes of current
 * metrics, and its parsePeriod fills the country of historical metrics.
 */
class MetricsRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
    private val lanbetorMetricsMapper: MetricsMapper
) : MetricsFetcher {
    /**
     * Runs the network call and the mapping on the injected dispatcher, then folds the effect
     * block's outcome back into an Either, with failure as Left and success as Right.
     */
    override suspend fun fetchMetrics(): Either<AppError, MetricsData> =
        withContext(ioDispatcher) {
            effect {
                // bind unwraps the query result, and a failed execution ends up as the Left
                // returned by the fold below.
                val response = (
                    apolloClient
                        .execute(LanbetorMetricsQuery())
                ).bind()

                val metrics: Either<AppError, MetricsData> =
                    response.data?.let { data ->
                        val aggregatedNetworkData = data.currentNetworkData.map { networkData ->
                            val currentMetric = networkData.currentMetric
                            // Network metric names are looked up in MetricName.byName, and a name
                            // missing from that map becomes MetricName.UNKNOWN. A null country
                            // code gives Country.EMPTY; any other code is resolved by the
                            // provider.
                            MetricItem(
                                chartType = MetricsMapper.toChartType(currentMetric.type),
                                metricName = MetricName.byName[currentMetric.name]
                                    ?: MetricName.UNKNOWN,
                                value = currentMetric.value,
                                country = currentMetric.country
                                    ?.let(lanbetorMetricsMapper.countryProvider::findByCode)
                                    ?: Country.EMPTY,
                                changeRate = currentMetric.changeRate,
                                createdAt = currentMetric.updatedAt.toEpochMillis()
                            )
                        }

                        val aggregatedVerificationData =
                            data.currentVerificationData.map { networkData ->
                                val currentMetric = networkData.currentMetric
                                // Unlike the network list, the verification metric name is passed
                                // through unchanged, with no byName lookup.
                                MetricItem(
                                    chartType = MetricsMapper.toChartType(currentMetric.type),
                                    metricName = currentMetric.name,
                                    value = currentMetric.value,
                                    country = currentMetric.country
                                        ?.let(lanbetorMetricsMapper.countryProvider::findByCode)
                                        ?: Country.EMPTY,
                                    changeRate = currentMetric.changeRate,
                                    createdAt = currentMetric.updatedAt.toEpochMillis()
                                )
                            }

                        // Historical items carry no change rate. Their country comes from
                        // parsePeriod applied to the metric name rather than from a country code,
                        // and their timestamp comes from the metric's date.
                        val historicalAggregatedNetworkData =
                            data.historicalNetworkData.map { networkData ->
                                val historicalMetric = networkData.historicalMetric
                                MetricItem(
                                    chartType = MetricsMapper.toChartType(historicalMetric.type),
                                    metricName = MetricName.byName[historicalMetric.name]
                                        ?: MetricName.UNKNOWN,
                                    value = historicalMetric.value,
                                    changeRate = null,
                                    country = lanbetorMetricsMapper.parsePeriod(historicalMetric.name),
                                    createdAt = historicalMetric.date.toEpochMillis()
                                )
                            }

                        val historicalAggregatedVerificationData =
                            data.historicalVerificationData.map { networkData ->
                                val historicalMetric = networkData.historicalMetric
                                // Uses the same mapping as the historical network list, again
                                // keeping the raw metric name.
                                MetricItem(
                                    chartType = MetricsMapper.toChartType(historicalMetric.type),
                                    metricName = historicalMetric.name,
                                    value = historicalMetric.value,
                                    changeRate = null,
                                    country = lanbetorMetricsMapper.parsePeriod(historicalMetric.name),
                                    createdAt = historicalMetric.date.toEpochMillis()
                                )
                            }

                        // Each historical field is the current list followed by the historical
                        // one. For example, with 2 current and 5 historical items the field holds
                        // 7, with the 2 current items first.
                        Either.Right(
                            MetricsData(
                                currentAggregatedNetworkData = aggregatedNetworkData,
                                currentAggregatedVerificationData = aggregatedVerificationData,
                                historicalAggregatedNetworkData = aggregatedNetworkData + historicalAggregatedNetworkData,
                                historicalAggregatedVerificationData = aggregatedVerificationData +
                                        historicalAggregatedVerificationData
                            )
                        )
                    } ?: run {
                        // Reached only when response.data is null.
                        Either.Left(AppError.ReceiverNullError)
                    }

                // Unwraps the mapped Either, so a null-data Left ends the block the same way a
                // failed query does.
                metrics.bind()
            }.fold({ Either.Left(it) }, { Either.Right(it) })
        }
}
