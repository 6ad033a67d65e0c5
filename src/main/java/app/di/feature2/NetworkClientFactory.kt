/*
 * Wraps one Koin factory lambda in an object; the lambda builds BackupDecoderImpl with a Logger
 * resolved from the scope.
 */
package app.di.feature2

import app.backup.crypto.BackupDecoder
import app.logging2.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkClientFactory {
    val GetCloudBackupStatusFactory = { scope: Scope, _: ParametersHolder ->
        BackupDecoder.BackupDecoderImpl(scope.get<Logger>())
    }
}
