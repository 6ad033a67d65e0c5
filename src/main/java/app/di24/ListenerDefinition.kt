/*
 * Koin factory that builds a LoadWalletTokensLegacyUseCaseImpl; the repository it wraps comes from
 * the supplied scope, so the scope must hold a binding for that type.
 */
package app.di24

import app.wallet4.LoadWalletTokensLegacyUseCase.LoadWalletTokensLegacyUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListenerDefinition : Function2<Scope, ParametersHolder, LoadWalletTokensLegacyUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoadWalletTokensLegacyUseCaseImpl {
        return LoadWalletTokensLegacyUseCaseImpl(
            repository = scope.get(),
        )
    }
}
