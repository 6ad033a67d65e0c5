/*
 * Hands out component18's value from the held AppComponents each time it is invoked.
 */
package app.di36

import rb.AppComponents
import rb.Component18

class ComponentGetterA2(
    val appComponents: AppComponents,
) : Function0<Component18> {
    override fun invoke(): Component18 = appComponents.component18.value
}
