/*
 * Registers a RegisterTokenRequest's token with MessagingService and maps failures to an AppError.
 * The logged-in username query is emitted first, and registration then runs in its own inner flow
 * so that its Either can be remapped before being emitted to the outer flow.
 */
package app.messaging.registration

import app.flow.emit
import app.flow.flow
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.messaging.MessagingService
import app.notifications.MessagingToken
import app.usecase.UseCase
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError

/**
 * Receives token registration requests & delegates the registration
 * to the MessagingService
 */
interface RegistrationRequestSource : UseCase.Middleware<RegistrationRequestSource.RegisterTokenRequest> {
    data class RegisterTokenRequest(val token: String) {
        /**
         * The token is shown through MessagingToken's string form instead of the data class's
         * default field listing.
         */
        override fun toString(): String {
            return "Request(token=${MessagingToken(token)})"
        }
    }

    class MyIdRegistrationRequestSource(
        private val myIdQuery: GetLoggedInUsername,
        private val messagingService: MessagingService
    ) : RegistrationRequestSource {
        override suspend fun execute(request: RegisterTokenRequest): Either<AppError, Unit> {
            return flow outer@{
                val user = emit(myIdQuery.execute())
                // The inner flow emits into its own emitter
                val result = flow {
                    emit(messagingService.registerUserDevice(request.token))
                }.toEither()
                // A Right passes on with its value unchanged. A Left must hold an ApiError, or the
                // cast throws ClassCastException. Its message, or an empty string when it is null,
                // becomes a MessagingServiceTokenRegistrationError.
                emit(
                    when (result) {
                        is Either.Right -> Either.Right(result.value)
                        is Either.Left -> Either.Left(AppError.MessagingServiceTokenRegistrationError((result.value as ApiError).message.orEmpty()))
                    }
                )
            }.toEither()
        }
    }
}
