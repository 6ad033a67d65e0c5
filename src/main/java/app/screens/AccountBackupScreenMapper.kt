/*
 * Maps the settings state to the account backup screen's view state. The presenter supplies the
 * string provider. The account row and the backup toggle both depend on whether a backup account
 * is signed in.
 */
package app.screens

import cloudbackup.CloudBackupAccount
import app.settings.presenter.AccountBackupScreenPresenter
import com.lanbetor.R
import app.settings2.SettingsState
import settings.state.AccountBackupSettingsScreenViewState
import settings.state.AccountBackupSubsectionElementData
import settings.state.AccountBackupSubsectionToggleElementData

internal class AccountBackupScreenMapper(
  private val receiver: AccountBackupScreenPresenter,
) : (SettingsState) -> AccountBackupSettingsScreenViewState {

  /**
   * with(receiver) puts the presenter's stringProvider in scope for the string lookups below.
   */
  override fun invoke(state: SettingsState) = with(receiver) {
    // Any value other than CloudBackupAccount.Account gives the sign-in title and a disabled
    // toggle. The toggle still shows hasCloudBackup and the status-check loading flag.
    val backupAccount = state.cloudBackupAccount
    AccountBackupSettingsScreenViewState(
      subsectionElementData = AccountBackupSubsectionElementData(
        title = when (backupAccount) {
          is CloudBackupAccount.Account -> backupAccount.email
          else -> stringProvider.getString(R.string.Settings_Account_Backup_Sign_In_With_Google)
        },
        trailingIconResource = R.drawable.ic_settings_right,
      ),
      subsectionToggleElementData = AccountBackupSubsectionToggleElementData(
        title = stringProvider.getString(R.string.Settings_Account_Backup_Back_up_in_Drive_item),
        toggled = state.hasCloudBackup,
        enabled = backupAccount is CloudBackupAccount.Account,
        loading = state.checkingBackupStatus
      )
    )
  }
}
