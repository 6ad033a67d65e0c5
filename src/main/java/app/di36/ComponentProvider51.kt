/*
 * Supplies Component06 as a no-argument function, reading components.component06.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component06

class ComponentProvider51(private val components: AppComponents) : () -> Component06 {
    override fun invoke(): Component06 = components.component06.value
}
