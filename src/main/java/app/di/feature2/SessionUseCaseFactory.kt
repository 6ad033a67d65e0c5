/*
 * Supplies a Koin factory lambda that builds CloudBackupRemoverImpl from a single scope-resolved
 * dependency, ignoring the parameters holder.
 */
package app.di.feature2

import app.cloudbackup.CloudBackupRemover.CloudBackupRemoverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> CloudBackupRemoverImpl = { scope, _ ->
    CloudBackupRemoverImpl(
      scope.get()
    )
  }
}
