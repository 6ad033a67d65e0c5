/*
 * Definition that ignores scope and parameters and returns LoadActiveCloudBackupAccount itself,
 * without constructing or resolving anything.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object StoreProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): LoadActiveCloudBackupAccount {
        return LoadActiveCloudBackupAccount
    }
}
