/*
 * Koin factory function returning a new WithdrawProviderMapper, which needs no dependencies; scope
 * and parameters go unused.
 */
package app.di.withdraw2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import withdraw2.WithdrawProviderMapper

object LocalStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        return WithdrawProviderMapper()
    }
}
