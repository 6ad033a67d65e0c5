/*
 * Hands out component19's value from the held AppComponents on every call.
 */
package app.di36

import rb.AppComponents
import rb.Component19

class ComponentGetterH0(
    val appComponents: AppComponents,
) : Function0<Component19> {
    override fun invoke(): Component19 = appComponents.component19.value
}
