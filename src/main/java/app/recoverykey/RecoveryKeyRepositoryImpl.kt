/*
 * Runs three GraphQL mutations for a backup recovery key: encrypt it, ask the server to send a
 * decryption code to the user's phone, then decrypt it with that code. Each call switches to the
 * IO dispatcher and branches on the Either returned by the Apollo wrapper. Errors pass through
 * unchanged, except in requestDecryption, which turns them into CloudBackupError reasons. Missing
 * response fields become an empty string or false rather than an error.
 */
package app.recoverykey

import app.apollo.ApolloClientWrapper
import app.backup.crypto.RecoveryKeyRepository
import app.functional.Either
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.DecryptRecoveryKeyMutation
import com.lanbetor.graphql.EncryptRecoveryKeyMutation
import com.lanbetor.graphql.RequestRecoveryKeyDecryptionMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecoveryKeyRepositoryImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val apolloClient: ApolloClientWrapper
) : RecoveryKeyRepository {
  override suspend fun encryptRecoveryKey(recoveryKey: String): Either<ApiError, String> {
    return withContext(ioDispatcher) {
      when (
        val result = apolloClient.execute(EncryptRecoveryKeyMutation(recoveryKey = recoveryKey))
      ) {
        is Either.Left -> {
          Either.Left(result.value)
        }
        is Either.Right -> {
          // If the response has no data or no key, this still returns Right with an empty string.
          Either.Right(result.value.data?.encryptBackupRecoveryKey?.encryptedRecoveryKey ?: "")
        }
      }
    }
  }

  override suspend fun requestDecryption(
    phoneNumber: String
  ): Either<AppError, Pair<Boolean, String>> {
    return withContext(ioDispatcher) {
      when (
        val result =
          apolloClient.execute(
            RequestRecoveryKeyDecryptionMutation(encryptedRecoveryKey = phoneNumber)
          )
      ) {
        is Either.Left -> {
          // Only these two exact server messages get specific reasons. Any other error, or a
          // business error with different text, falls through to WldServerError.
          Either.Left(
            if (
              result.value is ApiError.BusinessError &&
                result.value.errorMessage == "User does not have a phone number"
            ) {
              AppError.CloudBackupError(
                message = result.value.errorMessage ?: "",
                reason = AppError.CloudBackupError.GoogleDriveErrorReason.NoPhoneForUser
              )
            } else if (
              result.value is ApiError.BusinessError &&
                result.value.errorMessage == "Reached SMS limit"
            ) {
              AppError.CloudBackupError(
                message = result.value.errorMessage ?: "",
                reason = AppError.CloudBackupError.GoogleDriveErrorReason.SmsLimitReached
              )
            } else {
              // This branch reads the general message, while the branches above read errorMessage.
              AppError.CloudBackupError(
                message = result.value.message ?: "",
                reason = AppError.CloudBackupError.GoogleDriveErrorReason.WldServerError
              )
            }
          )
        }
        is Either.Right -> {
          // The pair holds the success flag and the phone number's last digits. With no data the
          // pair is (false, "").
          Either.Right(
            Pair(
              result.value.data?.requestBackupRecoveryKeyDecryption?.success ?: false,
              result.value.data?.requestBackupRecoveryKeyDecryption?.phoneNumberLastDigits ?: ""
            )
          )
        }
      }
    }
  }

  override suspend fun decryptRecoveryKey(
    code: String,
    encryptedRecoveryKey: String
  ): Either<ApiError, String> {
    return withContext(ioDispatcher) {
      when (
        val result = apolloClient.execute(DecryptRecoveryKeyMutation(encryptedRecoveryKey, code))
      ) {
        is Either.Left -> {
          Either.Left(result.value)
        }
        is Either.Right -> {
          // As in encryptRecoveryKey, a response without the decrypted key gives Right with an
          // empty string.
          Either.Right(result.value.data?.decryptBackupRecoveryKey?.decryptedRecoveryKey ?: "")
        }
      }
    }
  }
}
