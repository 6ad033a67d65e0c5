/*
 * Supplies a Koin factory lambda that builds GetCloudBackupImpl from three dependencies resolved
 * by type from the scope.
 */
package app.di.feature2

import app.cloudbackup.GetCloudBackup.GetCloudBackupImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProofUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> GetCloudBackupImpl = { scope, _ ->
    GetCloudBackupImpl(
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
