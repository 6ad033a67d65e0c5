package app.cloudbackup2

import app.flags.FeatureFlag
import app.settings2.SettingsEvent

/**
 * Builds a [SettingsEvent.SetPhoneNumberEnabled] event from the inverse of the
 * phone-number-disabled flag.
 */
class CustodyStateProvider(
    private val reducer: NotificationSettingsReducer
) : () -> SettingsEvent.SetPhoneNumberEnabled {
    override fun invoke(): SettingsEvent.SetPhoneNumberEnabled {
        val isPhoneNumberDisabled =
            reducer.userConfiguration.getValue(FeatureFlag.IsPhoneNumberDisabledFlag)

        // The flag is inverted: a disabled flag of true yields SetPhoneNumberEnabled(false).
        return SettingsEvent.SetPhoneNumberEnabled(!isPhoneNumberDisabled)
    }
}
