/*
 * Koin definition that assembles the cloud backup middleware from six scope-resolved dependencies:
 * the backup status query, OTP request, sign-out, cloud disconnect, recovery password check and
 * logger.
 */
package app.di21

import app.accountrecovery.CloudBackupMiddleware
import app.cloudbackup.CloudBackupRemover
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.RecoverAccountKey
import app.cloudbackup.RequestOtpUseCase
import app.identity.query.SignOut
import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Each one is fetched by type with no qualifier, so the scope must hold an unnamed binding for
 * every type or the lookup throws. Argument names differ from the bound types, for example
 * isCloudRecoveryPasswordValid is filled from RecoverAccountKey.
 */
@Suppress("UNCHECKED_CAST")
val profileViewModelFactory: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        CloudBackupMiddleware(
            queryCloudBackupStatus = ctx1.get<CloudBackupSkippedUseCase>(CloudBackupSkippedUseCase::class, null, null),
            requestOTPForAccount = ctx1.get<RequestOtpUseCase>(RequestOtpUseCase::class, null, null),
            signOut = ctx1.get<SignOut>(SignOut::class, null, null),
            disconnectFromCloud = ctx1.get<CloudBackupRemover>(CloudBackupRemover::class, null, null),
            isCloudRecoveryPasswordValid = ctx1.get<RecoverAccountKey>(RecoverAccountKey::class, null, null),
            logger = ctx1.get<Logger2>(Logger2::class, null, null),
        )
    }
