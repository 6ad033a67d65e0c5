/*
 * Returns SettingsResult.Dismissed, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import app.settings2.SettingsResult

object DismissedResultProvider : Function0<Any> {
    override fun invoke(): Any = SettingsResult.Dismissed
}
