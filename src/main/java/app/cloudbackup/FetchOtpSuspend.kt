/*
 * Returns the string the recovery key service fetches for the bucket; a failed fetch is raised
 * through bind instead of returned.
 */
package app.cloudbackup

import app.cloudbackup.CloudBackupUseCase.CloudBackupUseCaseImpl
import com.lanbetor.domain.common.error.AppError

import app.effect.BindScope

internal suspend fun BindScope<AppError>.fetchOtpSuspend(
    services: CloudBackupUseCaseImpl,
    bucket: String
): String {
    return services.recoveryKeyService.fetch(bucket).bind()
}
