/*
 * Supplies Component35 as a no-argument function, reading components.component35.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component35

class ComponentProvider21(private val components: AppComponents) : () -> Component35 {
    override fun invoke(): Component35 = components.component35.value
}
