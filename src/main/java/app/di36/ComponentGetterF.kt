/*
 * Returns component33's value on every invoke, as ComponentGetterC0 does.
 */
package app.di36

import rb.AppComponents
import rb.Component33

class ComponentGetterF(
    val appComponents: AppComponents,
) : Function0<Component33> {
    override fun invoke(): Component33 = appComponents.component33.value
}
