/*
 * Wraps a no-argument action as a Function0 whose invoke calls it directly.
 */
package app.migration.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InvokeOnBack(private val action: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action()
    }
}
