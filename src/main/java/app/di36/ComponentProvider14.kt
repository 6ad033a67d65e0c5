/*
 * Supplies Component14 as a no-argument function, reading components.component14.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component14

class ComponentProvider14(private val components: AppComponents) : () -> Component14 {
    override fun invoke(): Component14 = components.component14.value
}
