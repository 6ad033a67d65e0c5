/*
 * Supplies Component21 as a no-argument function, reading components.component21.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component21

class ComponentProvider40(private val components: AppComponents) : () -> Component21 {
    override fun invoke(): Component21 = components.component21.value
}
