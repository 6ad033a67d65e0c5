/*
 * Supplies Component29 as a no-argument function, reading components.component29.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component29

class ComponentProvider35(private val components: AppComponents) : () -> Component29 {
    override fun invoke(): Component29 = components.component29.value
}
