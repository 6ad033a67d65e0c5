/*
 * Verifies a phone code through VerificationRepository and, on success, dispatches
 * VerificationCodeVerifiedAction with the same number. The request subtype decides whether the
 * usage check is skipped. Every error from the repository call is mapped to one of two domain
 * errors before it is returned.
 */
package app.phoneverification

import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.UserProfileError
import app.functional.Either
import app.functional.effect.effect
import app.profile.model.PhoneNumber
import app.usecase.Dispatcher
import app.usecase.UseCase
import auth.verification.remote.VerificationRepository

interface VerifyPhoneCodeAction : UseCase.Middleware<VerifyPhoneCodeAction.VerificationRequest> {
    /**
     * Callers cannot set skipUsageCheck directly, because each subclass fixes it:
     * WithoutUsageCheck passes true and WithUsageCheck passes false.
     */
    sealed class VerificationRequest(open val phoneNumber: PhoneNumber, open val verificationCode: String, val skipUsageCheck: Boolean) {
        data class WithoutUsageCheck(override val phoneNumber: PhoneNumber, override val verificationCode: String) :
            VerificationRequest(phoneNumber = phoneNumber, verificationCode = verificationCode, skipUsageCheck = true)

        data class WithUsageCheck(override val phoneNumber: PhoneNumber, override val verificationCode: String) :
            VerificationRequest(phoneNumber = phoneNumber, verificationCode = verificationCode, skipUsageCheck = false)
    }

    /**
     * Dispatched only when the repository call succeeded, carrying the phone number from the
     * request.
     */
    data class VerificationCodeVerifiedAction(val phoneNumber: PhoneNumber)

    class VerifyPhoneCodeHandler(private val userService: VerificationRepository, private val dispatch: Dispatcher) :
        VerifyPhoneCodeAction {
        override suspend fun execute(request: VerificationRequest): Either<AppError, Unit> {
            val result: Either<AppError, Unit> = effect<AppError, Unit> {
                // bind ends the effect block at the first Left, so the dispatch below runs only
                // after startVerification returns Right.
                userService.startVerification(request.phoneNumber, request.verificationCode, request.skipUsageCheck).bind()
                // The Right value is whatever dispatch returns, which the Unit result type
                // requires here.
                dispatch(
                    action = VerificationCodeVerifiedAction(
                        phoneNumber = request.phoneNumber,
                    ),
                )
            }.fold({ Either.Left(it) }, { Either.Right(it) })

            // Any failure is reported either as a number already in use or as a wrong code
            return when (result) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(
                    when (result.value) {
                        is ApiError.ConfirmationRequired -> UserProfileError.PhoneNumberAlreadyInUseError
                        else -> AppAccessError.VerificationCodeWrongError
                    },
                )
            }
        }
    }
}
