/*
 * Supplies Component18 as a no-argument function, reading components.component18.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component18

class ComponentProvider18(private val components: AppComponents) : () -> Component18 {
    override fun invoke(): Component18 = components.component18.value
}
