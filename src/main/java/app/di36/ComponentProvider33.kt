/*
 * Supplies Component27 as a no-argument function, reading components.component27.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component27

class ComponentProvider33(private val components: AppComponents) : () -> Component27 {
    override fun invoke(): Component27 = components.component27.value
}
