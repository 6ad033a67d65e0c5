package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.GetGrantSignatureUseCase
import app.drops.GetGrantSignaturesUseCase

/**
 * Each invoke builds a new GetGrantSignaturesImpl around the GetGrantSignatureUseCase from scope;
 * context is unused.
 */
object AuthServiceDefinition : Function2<Scope2, InstanceContext, GetGrantSignaturesUseCase> {
    override fun invoke(scope: Scope2, context: InstanceContext): GetGrantSignaturesUseCase =
        GetGrantSignaturesUseCase.GetGrantSignaturesImpl(
            scope.get<GetGrantSignatureUseCase>(null, null),
        )
}
