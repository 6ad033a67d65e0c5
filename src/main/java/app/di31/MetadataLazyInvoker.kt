package app.di31

import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

// Runs the wrapped definition with the captured scope and parameters once invoked.
internal class MetadataLazyInvoker(
    val block: Function2<d_2, a_2, Any?>,
    val scope: d_2,
    val params: a_2,
) : Function0<Any?> {

    /**
     * Runs block anew on each call. Nothing here stores the result, so repeated calls repeat the
     * work.
     */
    override fun invoke(): Any? {
        return block.invoke(scope, params)
    }
}
