package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.GetGrantSignatureUseCase
import app.drops.GetGrantSignaturesUseCase

/**
 * Each invoke builds a new GetGrantSignaturesImpl around the GetGrantSignatureUseCase from scope;
 * context is unused.
 */
object AuthServiceDefinition : Function2<Scope, ParametersHolder, GetGrantSignaturesUseCase> {
    override fun invoke(scope: Scope, context: ParametersHolder): GetGrantSignaturesUseCase =
        GetGrantSignaturesUseCase.GetGrantSignaturesImpl(
            scope.get<GetGrantSignatureUseCase>(null, null),
        )
}
