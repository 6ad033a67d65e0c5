/*
 * Supplies Component28 as a no-argument function, reading components.component28.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component28

class ComponentProvider36(private val components: AppComponents) : () -> Component28 {
    override fun invoke(): Component28 = components.component28.value
}
