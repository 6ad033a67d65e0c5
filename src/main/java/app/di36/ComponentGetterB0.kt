/*
 * Returns appComponents.component02.value on every invoke, the same value ComponentGetterE
 * returns.
 */
package app.di36

import rb.AppComponents
import rb.Component02

class ComponentGetterB0(
    val appComponents: AppComponents,
) : Function0<Component02> {
    override fun invoke(): Component02 = appComponents.component02.value
}
