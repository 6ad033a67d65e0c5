/*
 * Supplies a Koin factory lambda that builds RequestOtpUseCaseImpl from four dependencies resolved
 * by type from the scope, ignoring the parameters holder.
 */
package app.di.feature2

import app.cloudbackup.RequestOtpUseCase.RequestOtpUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BackupUseCaseFactory {
  val instance: (Scope, ParametersHolder) -> RequestOtpUseCaseImpl = { scope, _ ->
    RequestOtpUseCaseImpl(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
