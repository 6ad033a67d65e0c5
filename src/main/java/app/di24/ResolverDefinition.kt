/*
 * Koin factory that builds a TokenStatsUseCaseImpl around the repository resolved from the
 * supplied scope; resolution fails if the scope has no matching binding.
 */
package app.di24

import app.wallet4.TokenStatsUseCase.TokenStatsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResolverDefinition : Function2<Scope, ParametersHolder, TokenStatsUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenStatsUseCaseImpl {
        return TokenStatsUseCaseImpl(
            repository = scope.get(),
        )
    }
}
