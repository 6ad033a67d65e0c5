/*
 * Supplies a Koin factory lambda that exposes RecoveryKeyDecryptor through its interface, backed
 * by RecoveryKeyDecryptorImpl with two dependencies resolved by type from the scope.
 */
package app.di.feature2

import app.cloudbackup.RecoveryKeyDecryptor
import app.cloudbackup.RecoveryKeyDecryptor.RecoveryKeyDecryptorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerifyUseCaseFactory {
  val instance: (Scope, ParametersHolder) ->
  RecoveryKeyDecryptor = { scope, _ ->
    RecoveryKeyDecryptorImpl(
      scope.get(),
      scope.get()
    )
  }
}
