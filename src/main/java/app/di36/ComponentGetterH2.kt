/*
 * Hands out component07's value from the held AppComponents each time it is invoked.
 */
package app.di36

import rb.AppComponents
import rb.Component07

class ComponentGetterH2(
    val appComponents: AppComponents,
) : Function0<Component07> {
    override fun invoke(): Component07 = appComponents.component07.value
}
