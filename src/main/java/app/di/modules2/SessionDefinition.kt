package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.SignatureSource
import app.drops.data.SignatureCache
import app.identity.query.GetLoggedInUsername

object SessionDefinition : Function2<Scope2, InstanceContext, SignatureSource> {
    /**
     * Uses the same SignatureCache type as RequestHandlerDefinition; whether both get one instance
     * depends on scope.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): SignatureSource {
        return SignatureSource.SignatureSourceImpl(
            scope.get<GetLoggedInUsername>(null, null),
            scope.get<SignatureCache>(null, null)
        )
    }
}
