/*
 * Hands out component31's value from the held AppComponents on every call.
 */
package app.di36

import rb.AppComponents
import rb.Component31

class ComponentGetterC1(
    val appComponents: AppComponents,
) : Function0<Component31> {
    override fun invoke(): Component31 = appComponents.component31.value
}
