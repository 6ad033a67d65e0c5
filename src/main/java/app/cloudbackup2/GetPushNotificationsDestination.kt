/*
 * Lambda that produces the AccountSettings analytics screen each time it runs.
 */
package app.cloudbackup2

import analytics3.Screen

data object GetPushNotificationsDestination : () -> Any {
    override fun invoke() = Screen.AccountSettings
}
