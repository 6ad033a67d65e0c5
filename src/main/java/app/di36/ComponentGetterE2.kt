/*
 * Hands out component05's value on each call, as ComponentGetterD2 does.
 */
package app.di36

import rb.AppComponents
import rb.Component05

class ComponentGetterE2(
    val appComponents: AppComponents,
) : Function0<Component05> {
    override fun invoke(): Component05 = appComponents.component05.value
}
