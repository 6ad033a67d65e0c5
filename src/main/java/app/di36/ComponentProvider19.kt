/*
 * Supplies Component19 as a no-argument function, reading components.component19.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component19

class ComponentProvider19(private val components: AppComponents) : () -> Component19 {
    override fun invoke(): Component19 = components.component19.value
}
