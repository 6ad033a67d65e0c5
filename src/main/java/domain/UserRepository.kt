package domain

import app.deployment.DeploymentStatus
import app.functional.Either
import app.identity.Chain
import app.identity.IdentityCommitment
import app.notifications.NotificationsConfiguration
import app.user.migration.WebMigrationStatus
import app.user.model2.DiscoverBy
import app.user.model2.User
import com.lanbetor.domain.common.error.AppError

/**
 * The signed-in user's profile on the backend: reads of the Me record and the mutations that
 * change it. Every call returns the backend error as Left.
 */
interface UserRepository {
    suspend fun getFullDataOptInEnabled(): Either<AppError, Boolean>
    suspend fun setFullDataOptIn(enabled: Boolean): Either<AppError, Boolean>
    suspend fun getEoaAddress(): Either<AppError, String>
    suspend fun getPhoneNumber(): Either<AppError, String>
    suspend fun getWalletAddress(): Either<AppError, String>
    suspend fun getUserId(): Either<AppError, String>
    suspend fun getPublicKeyId(): Either<AppError, String>
    suspend fun getUserProfile(): Either<AppError, User>
    suspend fun updateUserLocale(locale: String, userId: String): Either<AppError, Unit>
    suspend fun getIdComm(): Either<AppError, IdentityCommitment>
    suspend fun updateIdentityCommitment(identityCommitment: String): Either<AppError, Unit>
    suspend fun getPhoneIdComm(): Either<AppError, IdentityCommitment>
    suspend fun updatePhoneIdentityCommitment(identityCommitment: String): Either<AppError, Unit>
    suspend fun setUserDiscoverableByPhoneNumber(phoneNumber: String, discoverBy: DiscoverBy): Either<AppError, Unit>
    suspend fun getWebAppMigrationStatus(): Either<AppError, WebMigrationStatus>
    suspend fun deployWallet(id: String, chain: Chain): Either<AppError, DeploymentStatus>
    suspend fun getWalletStatus(chain: Chain): Either<AppError, DeploymentStatus>
    suspend fun getNotificationSettings(): Either<AppError, NotificationsConfiguration>

    /**
     * Whether the user's profile says verified. With [shouldSuppressErrors] a failed profile read
     * answers false instead of the error.
     */
    suspend fun isVerified(shouldSuppressErrors: Boolean): Either<AppError, Boolean> =
        when (val profile = getUserProfile()) {
            is Either.Right -> Either.Right(profile.value.isVerified)
            is Either.Left -> if (shouldSuppressErrors) Either.Right(false) else profile
        }
}
