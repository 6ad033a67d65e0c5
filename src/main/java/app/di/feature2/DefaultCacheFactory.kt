/*
 * Returns a new CloudEncryptorImpl, which takes nothing from the scope or the parameters.
 */
package app.di.feature2

import app.backup.crypto.CloudEncryptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DefaultCacheFactory = { _: Scope, _: ParametersHolder ->
    CloudEncryptor.CloudEncryptorImpl()
}
