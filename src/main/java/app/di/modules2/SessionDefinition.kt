/*
 * Koin definition that builds SignatureSourceImpl from the logged-in-username query and
 * SignatureCache in scope, the same first two dependencies as GetGrantSignatureUseCase.Impl but
 * without the configuration lookup.
 */
package app.di.modules2

import app.drops.SignatureSource
import app.drops.data.SignatureCache
import app.identity.query.GetLoggedInUsername
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionDefinition : Function2<Scope, ParametersHolder, SignatureSource> {
    override fun invoke(scope: Scope, context: ParametersHolder): SignatureSource {
        return SignatureSource.SignatureSourceImpl(
            scope.get<GetLoggedInUsername>(null, null),
            scope.get<SignatureCache>(null, null)
        )
    }
}
