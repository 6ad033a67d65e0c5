/*
 * Returns Screen.Settings2, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import analytics3.Screen

object SettingsScreenProvider : Function0<Any> {
    override fun invoke(): Any = Screen.Settings2
}
