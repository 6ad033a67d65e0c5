package app.di.modules2

import app.drops.GetGrantSignatureUseCase
import app.drops.data.SignatureCache
import app.identity.query.GetLoggedInUsername
import app.config.GetUserConfigurationValue
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object RequestHandlerDefinition :
    Function2<Scope2, InstanceContext, GetGrantSignatureUseCase> {
    /**
     * Arguments are positional, so the order must match the constructor: username lookup,
     * signature cache, configuration value. context is unused.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): GetGrantSignatureUseCase {
        return GetGrantSignatureUseCase.Impl(
            scope.get<GetLoggedInUsername>(null, null),
            scope.get<SignatureCache>(null, null),
            scope.get<GetUserConfigurationValue>(null, null)
        )
    }
}
