/*
 * Koin definition that builds DefaultSendCryptoTransaction. It resolves each of its seven
 * constructor arguments from the scope by the type its matching parameter declares, so each type
 * must be registered.
 */
package app.di.modules3

import app.login.SendCryptoTransaction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SevenDependencyDefinition : (Scope, ParametersHolder) -> SendCryptoTransaction {
    override fun invoke(scope: Scope, i: ParametersHolder) = SendCryptoTransaction.DefaultSendCryptoTransaction(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = SevenDependencyDefinition()
    }
}
