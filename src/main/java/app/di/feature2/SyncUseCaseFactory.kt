/*
 * Supplies a Koin factory lambda that builds RecoverAccountKeyImpl from four dependencies, each
 * resolved into a local by its declared type.
 */
package app.di.feature2

import app.backup.crypto.CloudEncryptor
import app.cloudbackup.GetCloudBackup
import app.cloudbackup.RecoverAccountKey.RecoverAccountKeyImpl
import app.logging2.Logger2
import app.encoding.Base64Converter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncUseCaseFactory {
  /**
   * base64Converter is fetched third but passed second, ahead of cloudEncryptor. Only the argument
   * order must match the constructor, because each get() resolves by its own declared type.
   */
  val instance: (Scope, ParametersHolder) -> RecoverAccountKeyImpl = { scope, _ ->
    // Dependencies are resolved in this order, then passed in constructor order
    val getCloudBackup: GetCloudBackup = scope.get()
    val cloudEncryptor: CloudEncryptor = scope.get()
    val base64Converter: Base64Converter = scope.get()
    val logger: Logger2 = scope.get()
    RecoverAccountKeyImpl(
      getCloudBackup,
      base64Converter,
      cloudEncryptor,
      logger
    )
  }
}
