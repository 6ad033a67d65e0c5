/*
 * Supplies a Koin factory lambda typed to the CloudBackupDeleter interface, so callers see only
 * that interface. It builds CloudBackupDeleterImpl from four dependencies resolved from the scope.
 */
package app.di.feature2

import app.cloudbackup.CloudBackupDeleter
import app.cloudbackup.CloudBackupDeleter.CloudBackupDeleterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> CloudBackupDeleter = {
    scope, _ ->
    CloudBackupDeleterImpl(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
