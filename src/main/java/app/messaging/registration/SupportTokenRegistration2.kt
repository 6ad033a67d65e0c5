/*
 * Registers a push token with the support account repository. The call runs in a nested
 * FlowBuilder block, so that a failure becomes a support-specific AppError before the outer block
 * emits it. The request's text form shows the token only through MessagingToken.describe.
 */
package app.messaging.registration

import support.AccountRepository
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.flow.emit
import app.functional.Either
import app.notifications.MessagingToken
import usecase.UseCase

interface SupportTokenRegistration2 :
  UseCase.Middleware<SupportTokenRegistration2.TokenRequest> {
  data class TokenRequest(
    val token: String
  ) {
    override fun toString() = "Request(token=${MessagingToken.describe(token)})"
  }

  @Suppress("UNCHECKED_CAST")
  class SupportTokenRegistrationImpl(
    private val supportService: AccountRepository
  ) : SupportTokenRegistration2 {
    override suspend fun execute(request: TokenRequest) = FlowBuilder.create {
      // Registration failures are mapped to a support-specific AppError before being raised
      emit(
        when (
          val registerResponse = FlowBuilder.create {
            supportService.registerPushToken(request.token).bind()
          }.toEither()
        ) {
          is Either.Right -> Either.Right(registerResponse.value)
          is Either.Left -> {
            // The cast requires every Left from the inner block to hold an ApiError, and a null
            // message becomes an empty string.
            val apiError = (registerResponse.value as ApiError)
            Either.Left(
              AppError.SupportServiceTokenRegistrationError(
                apiError.message.orEmpty()
              )
            )
          }
        }
      )
    }.toEither()
  }
}
