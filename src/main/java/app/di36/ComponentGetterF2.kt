/*
 * Hands out component10's value from the held AppComponents each time it is invoked.
 */
package app.di36

import rb.AppComponents
import rb.Component10

class ComponentGetterF2(
    val appComponents: AppComponents,
) : Function0<Component10> {
    override fun invoke(): Component10 = appComponents.component10.value
}
