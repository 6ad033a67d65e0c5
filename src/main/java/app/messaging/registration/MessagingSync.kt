package app.messaging.registration

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import flow.FlowErrorHandler
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import messaging.MessagingService
import usecase.UseCase

/**
 * Syncs the Messaging service with the id of the current account.
 */
interface MessagingSync : UseCase<Either<AppError, Unit>> {
  class MessagingSyncImpl(
    private val myIdQuery: GetLoggedInUsername,
    private val messagingService: MessagingService
  ) : MessagingSync {
    override suspend fun execute(): Either<AppError, Unit> = FlowBuilder.create {
      // The id is resolved first because it is the value registered in the next step.
      val myId = emit(myIdQuery.execute())
      // The username, not a device token, is passed to registerToken.
      emit(messagingService.registerToken(myId))
    }.toEither()
  }
}
