/*
 * Wraps one factory lambda in an object; the lambda builds FetchWalletBackupsImpl from a single
 * scope dependency whose type is inferred.
 */
package app.di.feature2

import app.cloudbackup.FetchWalletBackups
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleWrapperFactory {

    val FetchWalletBackupsFactory = { scope: Scope, _: ParametersHolder ->
        FetchWalletBackups.FetchWalletBackupsImpl(scope.get())
    }
}
