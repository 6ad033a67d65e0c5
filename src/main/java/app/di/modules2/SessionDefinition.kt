package app.di.modules2

import app.drops.SignatureSource
import app.drops.data.SignatureCache
import app.identity.query.GetLoggedInUsername
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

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
