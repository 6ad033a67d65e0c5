/*
 * Koin factory that builds the Impl of BigDecimalBalanceSource, imported under the alias
 * ImportantTokenBalanceSourceImpl, with a repository taken from the supplied scope each time it is
 * invoked.
 */
package app.di24

import app.wallet4.BigDecimalBalanceSource.Impl as ImportantTokenBalanceSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperDefinition : Function2<Scope, ParametersHolder, ImportantTokenBalanceSourceImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ImportantTokenBalanceSourceImpl {
        return ImportantTokenBalanceSourceImpl(
            repository = scope.get(),
        )
    }
}
