/*
 * Supplies Component05 as a no-argument function, reading components.component05.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component05

class ComponentProvider05(private val components: AppComponents) : () -> Component05 {
    override fun invoke(): Component05 = components.component05.value
}
