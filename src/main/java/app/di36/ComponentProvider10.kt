/*
 * Supplies Component10 as a no-argument function, reading components.component10.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component10

class ComponentProvider10(private val components: AppComponents) : () -> Component10 {
    override fun invoke(): Component10 = components.component10.value
}
