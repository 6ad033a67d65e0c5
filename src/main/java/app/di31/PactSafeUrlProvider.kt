/*
 * Ignores the scope and parameters, calls load() on the state from LegalStateHolder for its side
 * effects, and returns a constant URL.
 */
package app.di31

import analytics.settings.LegalStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

public class PactSafeUrlProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * An exception from getLegalState() or load() escapes this definition, and no URL is returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The call's result is not used; the URL is fixed.
        LegalStateHolder.getLegalState().load()
        return "https://pactsafe.io"
    }

    companion object {
        public val instance: PactSafeUrlProvider =
            PactSafeUrlProvider()
    }
}
