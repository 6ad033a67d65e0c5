/*
 * Returns appComponents.component30.value, read again from AppComponents on every invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component30

class ComponentGetterI1(
    val appComponents: AppComponents,
) : Function0<Component30> {
    override fun invoke(): Component30 = appComponents.component30.value
}
