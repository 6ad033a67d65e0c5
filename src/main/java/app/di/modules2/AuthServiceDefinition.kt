/*
 * Koin definition that builds GetGrantSignaturesUseCase.Impl around the GetGrantSignatureUseCase
 * resolved from the same scope, ignoring any passed parameters.
 */
package app.di.modules2

import app.drops.GetGrantSignatureUseCase
import app.drops.GetGrantSignaturesUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AuthServiceDefinition : Function2<Scope, ParametersHolder, GetGrantSignaturesUseCase> {
    override fun invoke(scope: Scope, context: ParametersHolder): GetGrantSignaturesUseCase =
        GetGrantSignaturesUseCase.Impl(
            scope.get<GetGrantSignatureUseCase>(null, null),
        )
}
