/*
 * Wraps a plain function as an arrow Getter whose get applies it, with equality tied to the
 * wrapped function.
 */
package app.screens

import kotlin.jvm.internal.FunctionAdapter

class FunctionAdapterWrapper(private val function: Function1<Any, Any>) : arrow.optics.Getter<Any, Any>, FunctionAdapter {
    override fun get(receiver: Any) = function(receiver)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Getter that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is arrow.optics.Getter<*, *> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
