package app.accountrecovery

import account.Account2
import app.cloudbackup.RequestOtpUseCase
import app.functional.Either
import app.store.middleware.EffectScope
import com.lanbetor.domain.common.error.AppError

/** CloudBackupMiddleware's step for a confirmed password: checks it against [account]'s backup (checkCredential). */
internal class CredentialCheckFlow(
    private val reducer: CloudBackupMiddleware,
    private val account: Account2,
    private val password: String,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? = scope.checkCredential(reducer, account, password)
}

/** CloudBackupMiddleware's step for a forgotten password: OTP recovery when the backup allows it (checkBackupStatus). */
internal class BackupCheckFlow(
    private val reducer: CloudBackupMiddleware,
    private val account: Account2,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? = scope.checkBackupStatus(reducer, account)
}

/**
 * The OTP request as a result: the use case reports every failure inside its OtpResult
 * (OTPNotRequested), so it always answers Right.
 */
internal suspend operator fun RequestOtpUseCase.invoke(request: RequestOtpUseCase.Request): Either<AppError, RequestOtpUseCase.OtpResult> =
    Either.Right(execute(request))
