/*
 * Supplies Component07 as a no-argument function, reading components.component07.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component07

class ComponentProvider07(private val components: AppComponents) : () -> Component07 {
    override fun invoke(): Component07 = components.component07.value
}
