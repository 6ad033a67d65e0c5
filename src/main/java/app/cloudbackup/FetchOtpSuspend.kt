package app.cloudbackup

import app.effect.BindScope

internal suspend fun BindScope<Any?>.fetchOtpSuspend(
    services: CloudBackupUseCaseImpl,
    bucket: String
): Any? {
    // bind() unwraps the result; a failure exits the enclosing scope.
    return services.recoveryKeyService.fetch(bucket).bind()
}
