/*
 * Hands out component28's value from the held AppComponents on each call.
 */
package app.di36

import rb.AppComponents
import rb.Component28

class ComponentGetterB1(
    val appComponents: AppComponents,
) : Function0<Component28> {
    override fun invoke(): Component28 = appComponents.component28.value
}
