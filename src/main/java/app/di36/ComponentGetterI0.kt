/*
 * Hands out component36's value from the held AppComponents on each call.
 */
package app.di36

import rb.AppComponents
import rb.Component36

class ComponentGetterI0(
    val appComponents: AppComponents,
) : Function0<Component36> {
    override fun invoke(): Component36 = appComponents.component36.value
}
