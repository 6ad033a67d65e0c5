/*
 * Supplies Component31 as a no-argument function, reading components.component31.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component31

class ComponentProvider39(private val components: AppComponents) : () -> Component31 {
    override fun invoke(): Component31 = components.component31.value
}
