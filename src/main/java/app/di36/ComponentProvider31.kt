/*
 * Supplies Component25 as a no-argument function, reading components.component25.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component25

class ComponentProvider31(private val components: AppComponents) : () -> Component25 {
    override fun invoke(): Component25 = components.component25.value
}
