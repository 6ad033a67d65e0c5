/*
 * Returns appComponents.component32.value, read again from AppComponents on every invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component32

class ComponentGetterD1(
    val appComponents: AppComponents,
) : Function0<Component32> {
    override fun invoke(): Component32 = appComponents.component32.value
}
