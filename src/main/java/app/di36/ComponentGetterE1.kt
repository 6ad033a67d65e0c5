/*
 * Returns component34's value, shared with ComponentGetterB2 and ComponentGetterG1, per invoke.
 */
package app.di36

import rb.AppComponents
import rb.Component34

class ComponentGetterE1(
    val appComponents: AppComponents,
) : Function0<Component34> {
    override fun invoke(): Component34 = appComponents.component34.value
}
