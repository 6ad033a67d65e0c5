/*
 * Supplies Component17 as a no-argument function, reading components.component17.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component17

class ComponentProvider17(private val components: AppComponents) : () -> Component17 {
    override fun invoke(): Component17 = components.component17.value
}
