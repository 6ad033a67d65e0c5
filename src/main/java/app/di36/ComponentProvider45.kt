/*
 * Supplies Component30 as a no-argument function, reading components.component30.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component30

class ComponentProvider45(private val components: AppComponents) : () -> Component30 {
    override fun invoke(): Component30 = components.component30.value
}
