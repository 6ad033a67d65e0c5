package app.gateway

import app.campaign.CampaignEntry
import app.functional.Either
import app.repository.Repository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface Gateway : UseCase2<CampaignEntry> {
  /**
   * Returns the repository result unchanged, with errors passed through as Left.
   */
  class RepositoryGateway(val repository: Repository) : Gateway {
    override suspend fun get(): Either<AppError, CampaignEntry> {
      return repository.get()
    }
  }
}
