/*
 * Looks up the logged-in username and asks the messaging service to delete the device registered
 * under it. Both calls run inside one FlowBuilder block, whose outcome is returned as an Either.
 */
package app.messaging.registration

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.flow.emit
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.messaging.MessagingService
import app.usecase.UseCase

/**
 * Syncs the Messaging service with the id of the current account.
 */
interface MessagingSync : UseCase {
  class MessagingSyncImpl(
    private val myIdQuery: GetLoggedInUsername,
    private val messagingService: MessagingService
  ) : MessagingSync {
    override suspend fun execute(): Either<AppError, Unit> = FlowBuilder.create {
      // The username from this step is the id that deleteUserDevice receives, so the query has to
      // run first.
      val myId = emit(myIdQuery.execute())
      emit(messagingService.deleteUserDevice(myId))
    }.toEither()
  }
}
