/*
 * Adapts a MetricsFetcher to UseCase2: execute returns the fetcher's result, either an AppError or
 * the entry, unchanged.
 */
package app.gateway

import app.functional.Either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import metrics.domain.MetricsFetcher as Repository
import metrics.model.MetricsData as CampaignEntry

interface Gateway : UseCase2<CampaignEntry> {
  class RepositoryGateway(val repository: Repository) : Gateway {
    override suspend fun execute(): Either<AppError, CampaignEntry> {
      return repository.fetchMetrics()
    }
  }
}
