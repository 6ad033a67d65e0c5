/*
 * Supplies Component24 as a no-argument function, reading components.component24.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component24

class ComponentProvider27(private val components: AppComponents) : () -> Component24 {
    override fun invoke(): Component24 = components.component24.value
}
