/*
 * Supplies Component34 as a no-argument function, reading components.component34.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component34

class ComponentProvider30(private val components: AppComponents) : () -> Component34 {
    override fun invoke(): Component34 = components.component34.value
}
