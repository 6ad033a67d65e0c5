/*
 * Picks the credential type the user should verify with from the offered types, and says whether
 * the user can use it now. It reads the verified flag and the phone number, treating a failed read
 * as not verified or as no number. It logs these inputs, then applies its rules in a fixed order.
 */
package app.auth4

import androidx.biometric.n0_2
import app.functional.Either
import app.functional.effect.either as flowSuspend
import app.identity.query.GetUserString
import app.logging2.LogTag
import app.logging2.Logger2
import app.signup.IsUserVerified
import app.usecase.UseCase2
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError

interface CredentialTypeResolver :
    UseCase2.UseCase<CredentialTypeResolver.Request, CredentialStatus> {
    data class Request(
        val offeredCredentialTypes: List<CredentialType>,
    )

    class CredentialTypeResolverImpl(
        private val isUserVerified: IsUserVerified,
        private val myPhoneNumberQuery: GetUserString,
        private val logger: Logger2,
    ) : CredentialTypeResolver {
        override suspend fun execute(request: Request): Either<AppError, CredentialStatus> = flowSuspend {
            val phoneCredential = CredentialType.PHONE
            val orbCredential = CredentialType.ORB
            // A Left from isVerified becomes false, so a failed lookup is not passed on to the
            // caller and only lowers the result to phone or locked.
            val userIsVerified = when (val verified = isUserVerified.isVerified()) {
                is Either.Right -> verified.value
                is Either.Left -> false
            }
            val phoneNumber = when (val number = myPhoneNumberQuery.execute()) {
                is Either.Right -> number.value
                is Either.Left -> ""
            }
            // Any non-empty string counts as having a phone number, and its content is not
            // checked.
            val userHasPhoneNumber = phoneNumber.isNotEmpty()
            logger.logDebug(
                n0_2.m(
                    LogTag.WorldId,
                    "Determining credential status. Offered credential types: ${request.offeredCredentialTypes}, user verified: $userIsVerified, has phone number: $userHasPhoneNumber",
                ),
            )

            // An unlocked ORB credential wins over an unlocked PHONE one; otherwise a locked one is offered
            return@flowSuspend when {
                userIsVerified && request.offeredCredentialTypes.contains(orbCredential) ->
                    CredentialStatus(
                        neededCredential = orbCredential,
                        canVerifyWithCredential = true,
                    )

                // Example: PHONE and ORB are offered and the user is unverified but has a number,
                // so the first branch fails and this one returns PHONE, unlocked.
                userHasPhoneNumber && request.offeredCredentialTypes.contains(phoneCredential) -> CredentialStatus(
                    neededCredential = phoneCredential,
                    canVerifyWithCredential = true,
                )
                // If PHONE is offered and no number was found, the result is a locked PHONE.
                // Anything else, including an empty offer list, falls through to a locked ORB.
                request.offeredCredentialTypes.contains(phoneCredential) -> CredentialStatus(
                    neededCredential = phoneCredential,
                    canVerifyWithCredential = false,
                )
                else -> CredentialStatus(
                    neededCredential = orbCredential,
                    canVerifyWithCredential = false,
                )
            }
        }
    }
}
