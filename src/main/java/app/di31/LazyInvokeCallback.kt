package app.di31

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

// Runs the wrapped definition with the captured scope and parameters once invoked.
internal class LazyInvokeCallback(
    val block: Function2<Scope, ParametersHolder, Any?>,
    val scope: Scope,
    val params: ParametersHolder,
) : Function0<Any?> {

    /**
     * Runs block anew on each call. Nothing here stores the result, so repeated calls repeat the
     * work.
     */
    override fun invoke(): Any? {
        return block.invoke(scope, params)
    }
}
