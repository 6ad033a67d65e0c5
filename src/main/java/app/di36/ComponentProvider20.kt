/*
 * Supplies Component20 as a no-argument function, reading components.component20.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component20

class ComponentProvider20(private val components: AppComponents) : () -> Component20 {
    override fun invoke(): Component20 = components.component20.value
}
