/*
 * Maps SettingsState to the notification settings screen's view state. The result is a list of two
 * rows, push notifications then price alerts, with titles taken from string resources.
 */
package app.screens

import app.settings2.SettingsState
import com.lanbetor.R
import settings.mapper.SettingsViewModel
import settings.state.NotificationSettingType
import settings.state.NotificationSettingsScreenViewState
import settings.state.NotificationSubsectionElementData

class SettingsNotificationsFunction(private val receiver: SettingsViewModel) :
    Function1<SettingsState, NotificationSettingsScreenViewState> {
    /**
     * The push row's third argument is always true, while the price alerts row's third argument
     * follows notificationsToggledOn. For example, with notifications off and price alerts on,
     * that row gets true as its value and false as its third argument.
     */
    override fun invoke(state: SettingsState) = NotificationSettingsScreenViewState(
        listOf(
            NotificationSubsectionElementData(
                receiver.stringProvider.getString(R.string.Settings_Row_Title_Push_Notifications),
                state.notificationsToggledOn,
                true,
                NotificationSettingType.NOTIFICATIONS,
            ),
            NotificationSubsectionElementData(
                receiver.stringProvider.getString(R.string.Settings_Row_Title_Price_Alerts),
                state.priceAlertToggledOn,
                state.notificationsToggledOn,
                NotificationSettingType.PRICE_ALERTS,
            ),
        ),
    )
}
