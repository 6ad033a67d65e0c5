/*
 * Supplies Component23 as a no-argument function, reading components.component23.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component23

class ComponentProvider26(private val components: AppComponents) : () -> Component23 {
    override fun invoke(): Component23 = components.component23.value
}
