/*
 * Koin factory that builds a WalletInfoUseCaseImpl around the repository the scope resolves for
 * that parameter's type, creating a new instance on each invocation.
 */
package app.di24

import app.wallet4.WalletInfoUseCase.WalletInfoUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DispatcherDefinition : Function2<Scope, ParametersHolder, WalletInfoUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WalletInfoUseCaseImpl {
        return WalletInfoUseCaseImpl(
            repository = scope.get(),
        )
    }
}
