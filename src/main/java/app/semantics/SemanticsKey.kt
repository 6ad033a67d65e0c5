/*
 * Named key with a merge policy; used as a property delegate, each assignment passes the value to
 * the receiver's set under this key.
 */
package app.semantics

import kotlin.reflect.KProperty

class SemanticsKey<T>(
    val name: String,
    val mergePolicy: (T, T) -> T
) {
    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }

    operator fun setValue(thisRef: SemanticsReceiver, property: KProperty<*>, value: T) {
        thisRef.set(this, value)
    }
}
