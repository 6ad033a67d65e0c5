/*
 * Returns component22's value on each invoke, the same value ComponentGetterH1 returns.
 */
package app.di36

import rb.AppComponents
import rb.Component22

class ComponentGetterC2(
    val appComponents: AppComponents,
) : Function0<Component22> {
    override fun invoke(): Component22 = appComponents.component22.value
}
