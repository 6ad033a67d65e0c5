/*
 * Returns appComponents.component27.value, read again from AppComponents on every invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component27

class ComponentGetterF1(
    val appComponents: AppComponents,
) : Function0<Component27> {
    override fun invoke(): Component27 = appComponents.component27.value
}
