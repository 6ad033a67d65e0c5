/*
 * Returns appComponents.component13.value, read again from AppComponents on every invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component13

class ComponentGetterI(
    val appComponents: AppComponents,
) : Function0<Component13> {
    override fun invoke(): Component13 = appComponents.component13.value
}
