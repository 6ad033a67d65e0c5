/*
 * Sends a phone number to the verification repository's profile update, through a middleware use
 * case whose Request holds only that number.
 */
package app.phoneverification

import app.functional.Either
import app.profile.model.PhoneNumber
import app.usecase.UseCase
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError

interface PhoneNumberAction : UseCase.Middleware<PhoneNumberAction.Request> {
    companion object {
        /** The request for [providedPhoneNumber], as the phone flow's effects build it. */
        fun PhoneNumberRequest(providedPhoneNumber: PhoneNumber) = Request(providedPhoneNumber)
    }

    class UserServicePhoneNumberAction(val userService: VerificationRepository) :
        PhoneNumberAction {
        /**
         * Returns the repository's Either unchanged, so any AppError reaches the caller as it was
         * produced, with no mapping or retry.
         */
        override suspend fun execute(request: Request): Either<AppError, Unit> {
            return userService.updateProfile(
                phoneNumber = request.phoneNumber
            )
        }
    }

    /**
     * The single field here is all the profile update receives.
     */
    data class Request(
        val phoneNumber: PhoneNumber,
    )
}
