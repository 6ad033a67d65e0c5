/*
 * Supplies Component12 as a no-argument function, reading components.component12.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component12

class ComponentProvider12(private val components: AppComponents) : () -> Component12 {
    override fun invoke(): Component12 = components.component12.value
}
