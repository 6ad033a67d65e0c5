/*
 * Supplies a Koin factory lambda that builds CloudBackupSkippedUseCaseImpl. Five of its arguments
 * come from the scope by type, and the fifth comes from AddressUtils.resolve on that same scope.
 */
package app.di.feature2

import app.cloudbackup.CloudBackupSkippedUseCase.CloudBackupSkippedUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.RunOrAwaits as AddressUtils

object ExportUseCaseFactory {

  val instance: (Scope, ParametersHolder) -> CloudBackupSkippedUseCaseImpl = { scope, _ ->
    CloudBackupSkippedUseCaseImpl(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      AddressUtils.resolve(scope),
      scope.get()
    )
  }
}
