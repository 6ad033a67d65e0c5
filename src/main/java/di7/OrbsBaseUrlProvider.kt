/*
 * Returns the orbs base URL string, but first resolves ApiClientProvider and calls initialize on
 * it, so every invocation repeats that initialization.
 */
package di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.settings.ApiClientProvider
import app.di.callforms.get

object OrbsBaseUrlProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        p1.get<ApiClientProvider>(null, ApiClientProvider::class, null).initialize()
        return "https://orbs.example"
    }
}
