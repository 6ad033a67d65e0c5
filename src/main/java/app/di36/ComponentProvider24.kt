/*
 * Supplies Component22 as a no-argument function, reading components.component22.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component22

class ComponentProvider24(private val components: AppComponents) : () -> Component22 {
    override fun invoke(): Component22 = components.component22.value
}
