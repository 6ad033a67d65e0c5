/*
 * Builds the setup screen view state from the setup steps. It gives an overall completion
 * percentage and one element per SetupElementId. Each element's title, subtitle, icon and colours
 * are fixed by its id, and its completed flag is read from the matching step.
 */
package app.screens

import app.settings2.SettingsState
import app.settings2.SetupElementId
import app.ui.components2.IconColors
import app.util.ProgressUtils
import com.lanbetor.R
import settings.mapper.SettingsSetupMapper
import settings.state.SetupStepElement
import settings.state.SettingsSetupScreenViewState

/**
 * Map a [SettingsState] object to a [SettingsSetupScreenViewState] object.
 *
 */
class SetupScreenViewStateMapper(private val base: SettingsSetupMapper) : (SettingsState) -> SettingsSetupScreenViewState {

    override fun invoke(state: SettingsState): SettingsSetupScreenViewState {

        // Computed from the steps list itself, independently of the element list built below.
        val percentage = ProgressUtils.percentageOf(state.setupState.steps) { it.completed }
        val loadedTitle = base.stringProvider.getString(R.string.Settings_Setup_Screen_Title)
        // Elements follow SetupElementId declaration order, one per constant, whatever order the
        // steps list has.
        val elements = SetupElementId.values().map { elementId ->
            val title = when (elementId) {
                SetupElementId.BACKUP -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Backup_Title)
                SetupElementId.VERIFY -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Verify_Title)
                SetupElementId.NOTIFICATIONS -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Notifications_Title)
                SetupElementId.PHONE_NUMBER -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Phone_Number_Title)
            }
            val subtitle = when (elementId) {
                SetupElementId.BACKUP -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Backup_Subtitle)
                SetupElementId.VERIFY -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Verify_Subtitle)
                SetupElementId.NOTIFICATIONS -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Notifications_Subtitle)
                SetupElementId.PHONE_NUMBER -> base.stringProvider.getString(R.string.Settings_Setup_Screen_Phone_Number_Subtitle)
            }
            // first throws NoSuchElementException when no step has this id, so the steps must
            // cover every SetupElementId; with duplicate ids the first match wins.
            val isComplete = state.setupState.steps.first { it.stepId == elementId }.completed
            val iconRes = when (elementId) {
                SetupElementId.BACKUP -> R.drawable.ic_cloud_filled
                SetupElementId.VERIFY -> R.drawable.ic_unlocked
                SetupElementId.NOTIFICATIONS -> R.drawable.ic_notification_bell
                SetupElementId.PHONE_NUMBER -> R.drawable.ic_phone_number
            }
            val iconColors = when (elementId) {
                SetupElementId.BACKUP -> IconColors.BackupColors
                SetupElementId.VERIFY -> IconColors.VerifyColors
                SetupElementId.NOTIFICATIONS -> IconColors.NotificationsColors
                SetupElementId.PHONE_NUMBER -> IconColors.PhoneNumberColors
            }
            // Title and subtitle are both positional strings, so swapping them would still
            // compile.
            SetupStepElement(
                title,
                subtitle,
                isComplete,
                iconRes,
                iconColors,
                elementId
            )
        }
        val foundation = SettingsSetupScreenViewState(
            percentage,
            loadedTitle,
            elements
        )
        return foundation
    }
}
