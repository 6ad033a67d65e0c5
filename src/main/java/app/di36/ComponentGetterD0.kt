/*
 * Hands out component04's value, as ComponentGetterG does, on each invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component04

class ComponentGetterD0(
    val appComponents: AppComponents,
) : Function0<Component04> {
    override fun invoke(): Component04 = appComponents.component04.value
}
