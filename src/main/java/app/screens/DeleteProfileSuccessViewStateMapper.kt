/*
 * Builds the view state for the screen shown after a profile deletion succeeds. Most texts are
 * fixed localized strings read through the string provider. Only the request id and the timestamp
 * come from the settings state's deletion data. The mapper keeps nothing but the provider, so each
 * call rebuilds the whole screen from the state it is given.
 */
package app.screens

import app.time.parseTimestamp
import com.lanbetor.R
import com.lanbetor.common.util.StringProvider
import com.lanbetor.domain.model.common.Epoch
import app.settings2.SettingsState
import settings.state.DeleteProfileSuccessfulScreenViewState
import settings.state.DeletedDataSection
import settings.state.DeletedDataSectionElement
import settings.state.RequestConfirmationData
import settings.state.TimestampData

class DeleteProfileSuccessViewStateMapper(private val stringProvider: StringProvider) :
    Function1<SettingsState, DeleteProfileSuccessfulScreenViewState> {
    /**
     * The deleted-data section is always the same four entries in a fixed order: orb, phone
     * number, contacts and images. Each entry pairs a label with a drawable, and none of them
     * depends on the state.
     */
    override fun invoke(state: SettingsState): DeleteProfileSuccessfulScreenViewState {
        // Parses the raw timestamp into an epoch and then formats it. How a string that cannot be
        // parsed is handled is left to parseTimestamp.
        fun getFormattedTimestamp(rawTimestamp: String): String {
            val epoch = rawTimestamp.parseTimestamp()
            // The quoted ' - ' is literal text, so the output is a two-digit day, month and
            // four-digit year, then " - ", then 24-hour hours and minutes.
            return Epoch.format(epoch, "dd/MM/yyyy' - 'HH:mm")
        }

        // The request id is passed through unchanged, while the timestamp goes through the local
        // formatter before it is shown.
        return DeleteProfileSuccessfulScreenViewState(
            title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Title),
            subtitle = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Subtitle),
            requestConfirmationData = RequestConfirmationData(
                title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Request_Title),
                requestId = state.dataDeletedState.requestId,
            ),
            timestampData = TimestampData(
                title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Timestamp_Title),
                timestamp = getFormattedTimestamp(state.dataDeletedState.timestamp),
            ),
            deletedDataSection = DeletedDataSection(
                title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Data_Deleted_Section_Title),
                elements = listOf(
                    DeletedDataSectionElement(
                        title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Data_Deleted_Section_Orb_Title),
                        iconResource = R.drawable.ic_orb_filled,
                    ),
                    DeletedDataSectionElement(
                        title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Data_Deleted_Section_Phone_Number_Title),
                        iconResource = R.drawable.ic_call_filled,
                    ),
                    DeletedDataSectionElement(
                        title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Data_Deleted_Section_Contacts_Title),
                        iconResource = R.drawable.ic_contacts_filled,
                    ),
                    DeletedDataSectionElement(
                        title = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Data_Deleted_Section_Images_Title),
                        iconResource = R.drawable.ic_notification_small,
                    ),
                ),
            ),
            buttonLabel = stringProvider.getString(R.string.Settings_Delete_Profile_Success_Button_Label),
        )
    }
}
