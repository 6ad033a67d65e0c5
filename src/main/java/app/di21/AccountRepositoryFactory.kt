/*
 * Koin definition producing the cloud backup recovery reducer, wired with a recovery key
 * decryptor, the cloud recovery use case, a string lookup and a logger.
 */
package app.di21

import app.accountrecovery.CloudBackupRecoveryReducer
import app.cloudbackup.RecoveryKeyDecryptor
import app.cloudbackup.RecoveryUseCase
import app.logging2.Logger2
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Each dependency is resolved by type alone, with no qualifier or parameters, so the scope needs
 * an unnamed binding for each type or Koin's lookup throws.
 */
@Suppress("UNCHECKED_CAST")
val accountRepositoryFactory: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        CloudBackupRecoveryReducer(
            decryptRecoveryKey = ctx1.get<RecoveryKeyDecryptor>(RecoveryKeyDecryptor::class, null, null),
            recoverPasswordAndAccountFromCloud = ctx1.get<RecoveryUseCase>(RecoveryUseCase::class, null, null),
            getString = ctx1.get<Strings>(Strings::class, null, null),
            logger = ctx1.get<Logger2>(Logger2::class, null, null),
        )
    }
