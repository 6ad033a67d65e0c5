/*
 * Hands out component03's value from the held AppComponents each time it is invoked.
 */
package app.di36

import rb.AppComponents
import rb.Component03

class ComponentGetterC(
    val appComponents: AppComponents,
) : Function0<Component03> {
    override fun invoke(): Component03 = appComponents.component03.value
}
