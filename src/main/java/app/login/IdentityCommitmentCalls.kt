package app.login

import app.functional.Either
import app.identity.IdentityCommitment
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash
import domain.UserRepository

// The user's two identity commitments under the names the identity commitment repair uses: the
// orb commitment is the user's identity commitment, the other one the phone identity commitment.

internal suspend fun UserRepository.getIdCommitment(): Either<AppError, IdentityCommitment> = getPhoneIdComm()

internal suspend fun UserRepository.getOrbIdCommitment(): Either<AppError, IdentityCommitment> = getIdComm()

internal suspend fun UserRepository.setOrbIdCommitment(identityCommitment: String): Either<AppError, Unit> =
    updateIdentityCommitment(identityCommitment)

internal suspend fun UserRepository.setPhoneIdCommitment(identityCommitment: String): Either<AppError, Unit> =
    updatePhoneIdentityCommitment(identityCommitment)

/** No commitment stored: the value is empty or only the 0x prefix. */
internal val String.isEmptyValue: Boolean get() = Hash(this).isEmptyValue()
