/*
 * One row with a label and separate toggled and enabled flags, keyed by a NotificationSettingType
 * id.
 */
package settings.state

data class NotificationSubsectionElementData(
    val title: String,
    val toggled: Boolean,
    val enabled: Boolean,
    val id: NotificationSettingType,
)
