/*
 * Supplies a Koin factory lambda that builds InvalidateCloudBackupCacheImpl from two
 * scope-resolved dependencies and returns the implementation type.
 */
package app.di.feature2

import app.cloudbackup.InvalidateCloudBackupCache.InvalidateCloudBackupCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> InvalidateCloudBackupCacheImpl =
    { scope, _ ->
      InvalidateCloudBackupCacheImpl(
        scope.get(),
        scope.get()
      )
    }
}
