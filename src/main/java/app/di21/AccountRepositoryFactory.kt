package app.di21

import app.accountrecovery.CloudBackupRecoveryReducer
import app.cloudbackup.RecoveryKeyDecryptor
import app.cloudbackup.RecoveryUseCase
import app.logging2.Logger2
import com.lanbetor.common.util.Strings

/**
 * Each call builds a new CloudBackupRecoveryReducer from four looked-up dependencies, and each is
 * cast to its concrete type.
 */
@Suppress("UNCHECKED_CAST")
val accountRepositoryFactory: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        CloudBackupRecoveryReducer(
            recoveryKeyDecryptor = ctx1.a(null, RecoveryKeyDecryptor::class, null) as RecoveryKeyDecryptor,
            recoveryUseCase = ctx1.a(null, RecoveryUseCase::class, null) as RecoveryUseCase,
            strings = ctx1.a(null, Strings::class, null) as Strings,
            logger = ctx1.a(null, Logger2::class, null) as Logger2,
        )
    }
