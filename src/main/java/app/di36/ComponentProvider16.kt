/*
 * Supplies Component16 as a no-argument function, reading components.component16.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component16

class ComponentProvider16(private val components: AppComponents) : () -> Component16 {
    override fun invoke(): Component16 = components.component16.value
}
