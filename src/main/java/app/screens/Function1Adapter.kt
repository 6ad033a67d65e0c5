/*
 * Wraps a one-argument function as an arrow Getter whose get simply calls it. FunctionAdapter
 * exposes the wrapped function, so equality and hashing follow that function rather than the
 * wrapper.
 */
package app.screens

import kotlin.jvm.internal.FunctionAdapter

class Function1Adapter(val function: (Any?) -> Any?) : arrow.optics.Getter<Any?, Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both a Getter and a FunctionAdapter with an equal
        // delegate; null or anything else is unequal.
        return if (other is arrow.optics.Getter<*, *> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun get(_this: Any?): Any? {
        return function(_this)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
