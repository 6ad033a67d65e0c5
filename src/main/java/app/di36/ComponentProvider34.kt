/*
 * Supplies Component36 as a no-argument function, reading components.component36.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component36

class ComponentProvider34(private val components: AppComponents) : () -> Component36 {
    override fun invoke(): Component36 = components.component36.value
}
