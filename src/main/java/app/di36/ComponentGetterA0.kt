/*
 * Returns appComponents.component01.value, read again from the held AppComponents on every invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component01

class ComponentGetterA0(
    val appComponents: AppComponents,
) : Function0<Component01> {
    override fun invoke(): Component01 = appComponents.component01.value
}
