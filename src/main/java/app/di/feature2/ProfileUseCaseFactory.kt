/*
 * Supplies a Koin factory lambda that exposes GetCloudBackupStatus through its interface type,
 * backed by GetCloudBackupStatusImpl with one dependency resolved from the scope.
 */
package app.di.feature2

import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.GetCloudBackupStatus.GetCloudBackupStatusImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> GetCloudBackupStatus = { scope, _ ->
    GetCloudBackupStatusImpl(
      scope.get()
    )
  }
}
