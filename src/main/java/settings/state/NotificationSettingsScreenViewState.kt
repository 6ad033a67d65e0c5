/*
 * Wraps the NotificationSubsectionElementData rows, in list order, as one state value.
 */
package settings.state

data class NotificationSettingsScreenViewState(
    val subsectionsData: List<NotificationSubsectionElementData>,
)
