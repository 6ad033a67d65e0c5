/*
 * Builds the delete-profile screen's view state: a title, a subtitle and two data sections. Each
 * section has its own title and subtitle and four entries, and each entry pairs a label with an
 * icon. Every text comes from the presenter's string provider, so the output depends only on what
 * that provider returns.
 */
package app.screens

import app.settings.presenter.DeleteProfileScreenPresenter
import com.lanbetor.R
import app.settings2.SettingsState
import settings.state.DeleteDataSection
import settings.state.DeleteProfileDataElement
import settings.state.DeleteProfileScreenViewState

/**
 * Implemented as a function from SettingsState so it fits wherever a settings-state mapper is
 * expected. The presenter is used only for its string provider.
 */
internal class DeleteProfileViewStateMapper(
  private val receiver: DeleteProfileScreenPresenter
) : (SettingsState) -> DeleteProfileScreenViewState {

  /**
   * The state argument is never read, so every call produces the same structure. The sections and
   * their entries appear in list order, so reordering these listOf calls reorders what the screen
   * shows. Adding an entry needs both a string resource and a drawable resource.
   */
  override fun invoke(state: SettingsState) =
    DeleteProfileScreenViewState(
      title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Title),
      subtitle = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Subtitle),
      profileDataSection = listOf(
        DeleteDataSection(
          title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Profile_Section_Title),
          subtitle = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Profile_Section_Subtitle),
          content = listOf(
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Account_Section_Orb_Title),
              iconResource = R.drawable.ic_orb_filled
            ),
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Account_Section_Number_Title),
              iconResource = R.drawable.ic_call_filled
            ),
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Account_Section_Contacts_Title),
              iconResource = R.drawable.ic_contacts_filled
            ),
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Account_Section_Notifications_Title),
              iconResource = R.drawable.ic_notification_small
            )
          )
        ),
        DeleteDataSection(
          title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Account_Section_Title),
          subtitle = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Account_Section_Subtitle),
          content = listOf(
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Profile_Section_Key_Title),
              iconResource = R.drawable.ic_key_filled
            ),
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Profile_Section_History_Title),
              iconResource = R.drawable.ic_clock_filled
            ),
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Profile_Section_Holdings_Title),
              iconResource = R.drawable.ic_holdings_filled
            ),
            DeleteProfileDataElement(
              title = receiver.stringProvider.getString(R.string.Settings_Delete_Profile_Profile_Section_Iris_Title),
              iconResource = R.drawable.ic_finger_print
            )
          )
        )
      )
    )
}
