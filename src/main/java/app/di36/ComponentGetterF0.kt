/*
 * Hands out component08's value from the held AppComponents on each call.
 */
package app.di36

import rb.AppComponents
import rb.Component08

class ComponentGetterF0(
    val appComponents: AppComponents,
) : Function0<Component08> {
    override fun invoke(): Component08 = appComponents.component08.value
}
