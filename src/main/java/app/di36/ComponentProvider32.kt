/*
 * Supplies Component26 as a no-argument function, reading components.component26.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component26

class ComponentProvider32(private val components: AppComponents) : () -> Component26 {
    override fun invoke(): Component26 = components.component26.value
}
