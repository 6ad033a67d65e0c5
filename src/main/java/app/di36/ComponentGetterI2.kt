/*
 * Hands out component11's value from the held AppComponents each time it is invoked.
 */
package app.di36

import rb.AppComponents
import rb.Component11

class ComponentGetterI2(
    val appComponents: AppComponents,
) : Function0<Component11> {
    override fun invoke(): Component11 = appComponents.component11.value
}
