/*
 * Koin definition that resolves Session, AppVersion2 and Analytics from the calling scope and
 * bundles them into DepositDependencies; the ParametersHolder is not read.
 */
package app.di23

import analytics.settings.Session
import app.config.AppVersion2
import app.login.Analytics
import deposit2.DepositDependencies
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DepositDependenciesProvider : Function2<Scope, ParametersHolder, DepositDependencies> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): DepositDependencies {
        val session = `$this$single`.get<Session>(Session::class, null, null)
        val appVersion2 = `$this$single`.get<AppVersion2>(AppVersion2::class, null, null)
        val analytics = `$this$single`.get<Analytics>(Analytics::class, null, null)
        // Each get throws if its class has no definition, so DepositDependencies is built only
        // after all three resolve.
        return DepositDependencies(session, appVersion2, analytics)
    }
}
