package app.di21

import app.accountrecovery.CloudBackupMiddleware
import app.cloudbackup.CloudBackupRemover
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.RecoverAccountKey
import app.cloudbackup.RequestOtpUseCase
import app.identity.query.SignOut
import app.logging2.Logger2

/**
 * The getter returns a new lambda on every read. Each dependency is cast to a concrete type, so a
 * mismatch throws ClassCastException when the CloudBackupMiddleware is built.
 */
@Suppress("UNCHECKED_CAST")
val profileViewModelFactory: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        CloudBackupMiddleware(
            cloudBackupSkippedUseCase = ctx1.a(null, CloudBackupSkippedUseCase::class, null) as CloudBackupSkippedUseCase,
            requestOtpUseCase = ctx1.a(null, RequestOtpUseCase::class, null) as RequestOtpUseCase,
            signOut = ctx1.a(null, SignOut::class, null) as SignOut,
            cloudBackupRemover = ctx1.a(null, CloudBackupRemover::class, null) as CloudBackupRemover,
            recoverAccountKey = ctx1.a(null, RecoverAccountKey::class, null) as RecoverAccountKey,
            logger = ctx1.a(null, Logger2::class, null) as Logger2,
        )
    }
