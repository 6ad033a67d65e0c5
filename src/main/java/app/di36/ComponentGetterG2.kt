/*
 * Hands out component06's value from the held AppComponents each time it is invoked.
 */
package app.di36

import rb.AppComponents
import rb.Component06

class ComponentGetterG2(
    val appComponents: AppComponents,
) : Function0<Component06> {
    override fun invoke(): Component06 = appComponents.component06.value
}
