/*
 * Supplies Component03 as a no-argument function, reading components.component03.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component03

class ComponentProvider03(private val components: AppComponents) : () -> Component03 {
    override fun invoke(): Component03 = components.component03.value
}
