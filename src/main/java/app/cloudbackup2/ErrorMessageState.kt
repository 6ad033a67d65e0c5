/*
 * Wraps its message in a SettingsMessageEvent.Show each time it is invoked.
 */
package app.cloudbackup2

import app.settings2.SettingsMessageEvent

private class ErrorMessageState(private val message: String) : () -> SettingsMessageEvent {
    override fun invoke(): SettingsMessageEvent {
        return SettingsMessageEvent.Show(message)
    }
}
