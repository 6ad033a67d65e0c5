/*
 * Koin factory that builds a PolygonWalletSource implementation from the calling scope.
 */
package app.di24

import app.login.WalletAccessCheck
import app.identity.LoggedInUserProvider
import app.wallet4.PolygonWalletSource.Impl as PolygonWalletSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientDefinition : Function2<Scope, ParametersHolder, PolygonWalletSourceImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PolygonWalletSourceImpl {
        // A new LoggedInUserProvider is built on each invocation around the scope's
        // WalletAccessCheck, rather than being resolved from the scope as its own binding.
        return PolygonWalletSourceImpl(
            requireLoggedInUser = LoggedInUserProvider(scope.get<WalletAccessCheck>()),
            repository = scope.get(),
        )
    }
}
