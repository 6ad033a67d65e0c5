/*
 * Supplies Component01 as a no-argument function, reading components.component01.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component01

class ComponentProvider01(private val components: AppComponents) : () -> Component01 {
    override fun invoke(): Component01 = components.component01.value
}
