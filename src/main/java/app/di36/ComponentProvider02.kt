/*
 * Supplies Component02 as a no-argument function, reading components.component02.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component02

class ComponentProvider02(private val components: AppComponents) : () -> Component02 {
    override fun invoke(): Component02 = components.component02.value
}
