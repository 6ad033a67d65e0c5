/*
 * Supplies Component15 as a no-argument function, reading components.component15.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component15

class ComponentProvider15(private val components: AppComponents) : () -> Component15 {
    override fun invoke(): Component15 = components.component15.value
}
