/*
 * Returns component22's value on each invoke, as ComponentGetterC2 also does.
 */
package app.di36

import rb.AppComponents
import rb.Component22

class ComponentGetterH1(
    val appComponents: AppComponents,
) : Function0<Component22> {
    override fun invoke(): Component22 = appComponents.component22.value
}
