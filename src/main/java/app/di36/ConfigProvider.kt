/*
 * Reads components.config.value on every call and casts it to Component34. A value of another type
 * throws.
 */
package app.di36

import core.AppComponents
import core.Component34

class ConfigProvider(
    val components: AppComponents
) : () -> Component34 {
    override fun invoke(): Component34 {
        return components.config.value as Component34
    }
}
