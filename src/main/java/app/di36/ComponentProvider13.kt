/*
 * Supplies Component13 as a no-argument function, reading components.component13.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component13

class ComponentProvider13(private val components: AppComponents) : () -> Component13 {
    override fun invoke(): Component13 = components.component13.value
}
