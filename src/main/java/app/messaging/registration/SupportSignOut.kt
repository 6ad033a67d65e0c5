package app.messaging.registration

import account.AccountRepository
import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import flow.FlowErrorHandler
import app.functional.Either
import usecase.UseCase

/**
 * Signs the user out of the support service.
 */
interface SupportSignOut : UseCase<Either<AppError, Unit>> {
  class SupportSignOutImpl(
    private val supportService: AccountRepository
  ) : SupportSignOut {
    override suspend fun execute(): Either<AppError, Unit> = FlowBuilder.create {
      // Only the support service is signed out; the use case makes no other calls.
      supportService.signOut()
    }.toEither()
  }
}
