/*
 * Declares the suspend contract for phone verification, sign-in challenge, registration and
 * profile calls, and every method reports failure as an AppError on the left of an Either.
 */
package auth.verification.remote

import app.functional.Either
import app.identity.Chain
import app.profile.model.DeleteProfileData
import app.profile.model.PhoneNumber
import app.user.model2.SignInDetails
import app.user.model2.SignUpDetails
import app.user.model2.UserVerificationToken
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress

interface VerificationRepository {
    /**
     * The phone number arrives as a PhoneNumber, and success carries nothing beyond Unit.
     */
    suspend fun startVerification(
        phoneNumber: PhoneNumber,
        id: String,
        forceService: Boolean
    ): Either<AppError, Unit>

    suspend fun submitCode(
        address: String,
        recoveryAddress: String?
    ): Either<AppError, String>

    suspend fun resendCode(
        phoneNumber: String,
        firstName: String
    ): Either<AppError, Unit>

    suspend fun isVerified(): Either<AppError, Boolean>

    suspend fun fetchState(): Either<AppError, UserVerificationToken>

    suspend fun fetchProfile(): Either<AppError, DeleteProfileData>

    /**
     * Yields a Boolean on success, so a false answer is distinct from an AppError failure.
     */
    suspend fun checkCode(
         verificationId: String,
         deviceId: String,
        challenge: String
    ): Either<AppError, Boolean>

    suspend fun clearSession(): Either<AppError, Unit>

    suspend fun fetchChallenge(
        country: String,
         phoneNumber: String
    ): Either<AppError, SignInDetails>

    /**
     * visitorId is the only nullable parameter, and the address must already be an EtherAddress
     * and the network a Chain.
     */
    suspend fun submitRegistration(
         challenge: String,
         signature: String,
         deviceFingerprint: String,
        visitorId: String?,
        address: EtherAddress,
        gsf: String,
         network: Chain
    ): Either<AppError, SignUpDetails>

    suspend fun updateProfile(
        phoneNumber: PhoneNumber
    ): Either<AppError, Unit>

    /**
     * Takes the phone number as a raw String, unlike startVerification and updateProfile.
     */
    suspend fun existsAccount(
         phoneNumber: String
    ): Either<AppError, Boolean>
}
