/*
 * Supplies a Koin factory lambda that builds BackupCompletenessCheckImpl from two scope-resolved
 * dependencies, returning the implementation class rather than an interface.
 */
package app.di.feature2

import app.cloudbackup.BackupCompletenessCheck.BackupCompletenessCheckImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> BackupCompletenessCheckImpl =
    { scope, _ ->
      BackupCompletenessCheckImpl(
        scope.get(),
        scope.get()
      )
    }
}
