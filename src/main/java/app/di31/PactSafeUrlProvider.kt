package app.di31

import analytics.settings.LegalStateHolder
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Always returns the fixed URL. Any exception from load() propagates and stops this definition.
 */
public class PactSafeUrlProvider : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // The call's result is not used; the URL is fixed.
        LegalStateHolder.getLegalState().load()
        return "https://pactsafe.io"
    }

    companion object {
        public val instance: PactSafeUrlProvider =
            PactSafeUrlProvider()
    }
}
