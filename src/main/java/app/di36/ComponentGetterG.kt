/*
 * Returns component04's value on each invoke, the same value ComponentGetterD0 returns.
 */
package app.di36

import rb.AppComponents
import rb.Component04

class ComponentGetterG(
    val appComponents: AppComponents,
) : Function0<Component04> {
    override fun invoke(): Component04 = appComponents.component04.value
}
