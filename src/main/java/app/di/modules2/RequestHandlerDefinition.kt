/*
 * Koin definition that builds GetGrantSignatureUseCase.Impl from the logged-in-username query, the
 * SignatureCache and the user configuration lookup, all resolved in scope.
 */
package app.di.modules2

import app.drops.GetGrantSignatureUseCase
import app.drops.data.SignatureCache
import app.identity.query.GetLoggedInUsername
import app.config.GetUserConfigurationValue
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RequestHandlerDefinition :
    Function2<Scope, ParametersHolder, GetGrantSignatureUseCase> {
    override fun invoke(scope: Scope, context: ParametersHolder): GetGrantSignatureUseCase {
        // AuthServiceDefinition resolves this use case from scope to build
        // GetGrantSignaturesUseCase.
        return GetGrantSignatureUseCase.Impl(
            scope.get<GetLoggedInUsername>(null, null),
            scope.get<SignatureCache>(null, null),
            scope.get<GetUserConfigurationValue>(null, null)
        )
    }
}
