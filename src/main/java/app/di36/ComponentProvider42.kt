/*
 * Supplies Component32 as a no-argument function, reading components.component32.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component32

class ComponentProvider42(private val components: AppComponents) : () -> Component32 {
    override fun invoke(): Component32 = components.component32.value
}
