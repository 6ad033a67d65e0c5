package app.di.modules2

import app.drops.GetGrantSignatureUseCase
import app.drops.GetGrantSignaturesUseCase
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Each invoke builds a new GetGrantSignaturesImpl around the GetGrantSignatureUseCase from scope;
 * context is unused.
 */
object AuthServiceDefinition : Function2<Scope2, InstanceContext, GetGrantSignaturesUseCase> {
    override fun invoke(scope: Scope2, context: InstanceContext): GetGrantSignaturesUseCase =
        GetGrantSignaturesUseCase.Impl(
            scope.get<GetGrantSignatureUseCase>(null, null),
        )
}
