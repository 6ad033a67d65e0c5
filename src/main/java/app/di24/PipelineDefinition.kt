/*
 * Koin factory that builds UserWalletSource.Impl from scope lookups plus two values it supplies
 * directly.
 */
package app.di24

import app.login.Analytics
import app.login.WalletAccessCheck
import app.login.WalletDeployer
import app.identity.LoggedInUserProvider
import app.wallet4.UserWalletSource.Impl
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PipelineDefinition : Function2<Scope, ParametersHolder, Impl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Impl {
        // The dispatcher is fixed to Dispatchers.Default rather than resolved, and
        // getPreferredEthNetwork receives the scope's Analytics binding; the user provider is
        // created afresh around the scope's WalletAccessCheck.
        return Impl(
            requireLoggedInUser = LoggedInUserProvider(scope.get<WalletAccessCheck>()),
            repository = scope.get(),
            ensureNewWalletDeployed = scope.get<WalletDeployer>(),
            dispatcher = Dispatchers.Default,
            getPreferredEthNetwork = scope.get<Analytics>(),
        )
    }
}
