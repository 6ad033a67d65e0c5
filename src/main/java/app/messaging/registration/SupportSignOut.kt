/*
 * Unregisters the push token from the support account repository inside a FlowBuilder block and
 * returns that block's outcome as an Either.
 */
package app.messaging.registration

import support.AccountRepository
import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.usecase.UseCase

/**
 * Signs the user out of the support service.
 */
interface SupportSignOut : UseCase {
  class SupportSignOutImpl(
    private val supportService: AccountRepository
  ) : SupportSignOut {
    override suspend fun execute(): Either<AppError, Unit> = FlowBuilder.create {
      supportService.unregisterPushToken()
    }.toEither()
  }
}
