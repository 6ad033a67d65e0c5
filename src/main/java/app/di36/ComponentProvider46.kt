/*
 * Supplies Component33 as a no-argument function, reading components.component33.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component33

class ComponentProvider46(private val components: AppComponents) : () -> Component33 {
    override fun invoke(): Component33 = components.component33.value
}
