/*
 * Supplies a Koin factory lambda that builds RecoverCloudBackupUseCase.Impl. Five dependencies are
 * fetched from the scope into named locals with explicit types, and are then passed in the
 * constructor's own order, which differs from the fetch order.
 */
package app.di.feature2

import app.backup.crypto.CloudEncryptor
import app.cloudbackup.GetCloudBackup
import app.cloudbackup.RecoverCloudBackupUseCase.Impl
import app.logging2.Logger2
import accounts.ClaimTracker
import app.encoding.Base64Converter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScanUseCaseFactory {
  /**
   * The local named claimTracker holds a SignInAndMigrateRecoveredAccountUseCase and is passed
   * fourth. base64Converter is fetched fourth but passed second.
   */
  val instance: (Scope, ParametersHolder) -> Impl = { scope, _ ->
    // Dependencies are resolved in this order, then passed in constructor order
    val getCloudBackup: GetCloudBackup = scope.get()
    val claimTracker: app.signin.SignInAndMigrateRecoveredAccountUseCase = scope.get()
    val cloudEncryptor: CloudEncryptor = scope.get()
    val base64Converter: Base64Converter = scope.get()
    val logger: Logger2 = scope.get()
    Impl(
      getCloudBackup,
      base64Converter,
      cloudEncryptor,
      claimTracker,
      logger
    )
  }
}
