/*
 * Supplies Component11 as a no-argument function, reading components.component11.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component11

class ComponentProvider11(private val components: AppComponents) : () -> Component11 {
    override fun invoke(): Component11 = components.component11.value
}
