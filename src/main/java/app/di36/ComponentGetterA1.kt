/*
 * Returns appComponents.component24.value, read afresh from the held AppComponents on each invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component24

class ComponentGetterA1(
    val appComponents: AppComponents,
) : Function0<Component24> {
    override fun invoke(): Component24 = appComponents.component24.value
}
