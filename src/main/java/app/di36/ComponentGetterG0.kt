/*
 * Hands out component12's value from the held AppComponents on every call.
 */
package app.di36

import rb.AppComponents
import rb.Component12

class ComponentGetterG0(
    val appComponents: AppComponents,
) : Function0<Component12> {
    override fun invoke(): Component12 = appComponents.component12.value
}
