/*
 * Supplies Component04 as a no-argument function, reading components.component04.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component04

class ComponentProvider04(private val components: AppComponents) : () -> Component04 {
    override fun invoke(): Component04 = components.component04.value
}
