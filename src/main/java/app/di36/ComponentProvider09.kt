/*
 * Supplies Component09 as a no-argument function, reading components.component09.value on each
 * call.
 */
package app.di36

import core.AppComponents
import core.Component09

class ComponentProvider09(private val components: AppComponents) : () -> Component09 {
    override fun invoke(): Component09 = components.component09.value
}
