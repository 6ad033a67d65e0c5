/*
 * Builds the action that starts the profile flow for updating the phone number. It passes the
 * current number and whether one exists, so a null number gives false. When the flow calls back,
 * it dispatches navigation to Explore.
 */
package app.cloudbackup2

import app.effects.dispatch
import app.profile.flow.FlowType
import app.profile.flow.StartUpdateProfileFlow
import app.settings2.SettingsState

class ToggleStateProvider(
    val state: SettingsState
) : Function0<Any> {
    override fun invoke(): Any =
        StartUpdateProfileFlow(
            flowType = FlowType.UpdatePhoneNumber(
                state.userInfo.phoneNumber,
                state.userInfo.phoneNumber != null
            ),
            callback = { dispatch(GoToExploreProvider) }
        )
}
