/*
 * Prepares password recovery for one user. It finds that user's cloud backup, downloads and
 * decodes it, takes the encrypted recovery key from it and asks the backend to send an OTP. Each
 * expected failure returns OTPNotRequested with its own reason, and each step is logged. Failures
 * from the calls passed to bind leave through the effect scope; execute maps them to ServerError.
 */
package app.cloudbackup

import androidx.biometric.n0_2
import app.backup.extractWalletName
import app.effect.BindScope
import app.logging2.LogTag.CloudBackupTag
import app.backup.BackupListUtils

internal suspend fun BindScope<Any?>.RecoverCloudBackupSuspend(
    impl: RequestOtpUseCase.RequestOtpUseCaseImpl,
    input: RequestOtpUseCase.Request
): RequestOtpUseCase.OtpResult {
    impl.logger.logDebug(
        n0_2.m(
            CloudBackupTag,
            "Requesting OTP for password recovery for user " + input.account.userId
        )
    )

    // The bucket name is fixed here, so only backups in that bucket are searched for the user.
    val backupFilePaths = impl.remoteBackup
        .listFiles(bucket = "wallets-backup-v1")
        .bind()

    // The list is only copied, not narrowed; the count logged below is the full listing size.
    val filteredBackupFilePaths = BackupListUtils.toArrayList(backupFilePaths)

    impl.logger.logDebug(
        n0_2.m(
            CloudBackupTag,
            "There is " + filteredBackupFilePaths.size + " backups in cloud storage"
        )
    )

    // Takes the first file whose extracted wallet name equals the user id. If several match, later
    // ones are ignored; if none match, the function returns BackupNotFoundForUser.
    val neededBackupFilePath = filteredBackupFilePaths.find {
        // Extract the wallet name from the filename
        extractWalletName(it.fileName) == input.account.userId
    } ?: let {
        impl.logger.logDebug(
            n0_2.m(
                CloudBackupTag,
                "Cloud backup for a given user is not found"
            )
        )
        return RequestOtpUseCase.OtpResult.OTPNotRequested(
            RequestOtpUseCase.OtpFailureReason.BackupNotFoundForUser
        )
    }

    impl.logger.logDebug(
        n0_2.m(
            CloudBackupTag,
            "Downloading content of the cloud backup"
        )
    )

    val backupFileContent = impl.remoteBackup.download(neededBackupFilePath).bind()
    // The downloaded bytes are decoded as UTF-8 text before parsing, and a null parse result is
    // handled as an unreadable backup.
    val decodedData = impl.decodeBackup.decode(backupFileContent.decodeToString())
    if (decodedData == null) {
        impl.logger.logDebug(
            n0_2.m(
                CloudBackupTag,
                "Cloud backup could not be decoded"
            )
        )
        return RequestOtpUseCase.OtpResult.OTPNotRequested(
            RequestOtpUseCase.OtpFailureReason.ErrorDecodingBackup
        )
    }

    val encryptedRecoveryKey = decodedData.encryptedRecoveryKey
    // Null and empty keys are both rejected, so the key passed on below is non-null and has at
    // least one character.
    if (encryptedRecoveryKey.isNullOrEmpty()) {
        impl.logger.logDebug(
            n0_2.m(
                CloudBackupTag,
                "Encrypted recovery key is not found in the cloud backup"
            )
        )
        return RequestOtpUseCase.OtpResult.OTPNotRequested(
            RequestOtpUseCase.OtpFailureReason.EncryptedRecoveryKeyMissing
        )
    }

    impl.logger.logDebug(
        n0_2.m(
            CloudBackupTag,
            "Requesting OTP from the backend for recovery key decryption"
        )
    )

    // The backend reply is destructured into a success flag and a phone number; the number is used
    // only when the flag is true.
    val (success, phoneNumber) = impl.recoveryKeyService.requestOtp(encryptedRecoveryKey).bind()
    if (!success) {
        impl.logger.logDebug(
            n0_2.m(
                CloudBackupTag,
                "There was a backend error for requesting OTP"
            )
        )
        return RequestOtpUseCase.OtpResult.OTPNotRequested(
            RequestOtpUseCase.OtpFailureReason.ServerError
        )
    }

    impl.logger.logDebug(
        n0_2.m(
            CloudBackupTag,
            "OTP for password recovery is successfully requested"
        )
    )

    // The encrypted key is returned so the caller can use it later, together with the phone number
    // from the backend.
    return RequestOtpUseCase.OtpResult.OTPRequested(
        encryptedRecoveryKey = encryptedRecoveryKey,
        redactedPhoneNumber = phoneNumber
    )
}
