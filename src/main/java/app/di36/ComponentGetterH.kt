/*
 * Returns component09's value on each invoke, the same value ComponentGetterE0 returns.
 */
package app.di36

import rb.AppComponents
import rb.Component09

class ComponentGetterH(
    val appComponents: AppComponents,
) : Function0<Component09> {
    override fun invoke(): Component09 = appComponents.component09.value
}
