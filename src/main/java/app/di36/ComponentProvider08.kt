/*
 * Supplies Component08 as a no-argument function, reading components.component08.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component08

class ComponentProvider08(private val components: AppComponents) : () -> Component08 {
    override fun invoke(): Component08 = components.component08.value
}
