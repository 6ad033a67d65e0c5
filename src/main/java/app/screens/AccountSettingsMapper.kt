/*
 * Builds the account settings screen state from the settings state as two subsections. The first
 * is the account subsection: its rows come from the subsection id entries, filtered by
 * availability flags and kept in enum declaration order. Each row then gets a resolved title, a
 * content text and an optional trailing icon, each chosen per id by a when expression. The second
 * subsection always holds one backup row. The mapper is a function type, so callers invoke it
 * directly with a state.
 */
package app.screens

import app.resources.StringResolver
import com.lanbetor.R
import app.settings2.SettingsState
import settings.state.AccountSettingsScreenViewState
import settings.state.AccountSubsectionData
import settings.state.AccountSubsectionElementData
import settings.state.AccountSubsectionId

/**
 * Map internal [SettingsState] to the view's ui state model [AccountSettingsScreenViewState]
 */
class AccountSettingsMapper(
    private val stringProvider: StringResolver,
) : (SettingsState) -> AccountSettingsScreenViewState {
    override fun invoke(settingsState: SettingsState): AccountSettingsScreenViewState {
        // Both subsection arguments are non-null, so the list always has two entries, with the
        // account subsection first.
        return AccountSettingsScreenViewState(
            subsectionsData = listOfNotNull(
                AccountSubsectionData(
                    title = stringProvider.resolve(R.string.Settings_Account_Screen_Account_Subsection),
                    subsectionElements = AccountSubsectionId.entries.filter {
                        // The else branch keeps every id not named here, so ADDRESS and
                        // LEGACY_ACCOUNT rows are always present. Each remaining id is kept only
                        // while its settings flag is true.
                        when (it) {
                            AccountSubsectionId.PHONE_NUMBER -> {
                                // If the flag is false, the phone row is dropped entirely, along
                                // with its missing-number fallback text.
                                settingsState.isPhoneNumberEnabled
                            }

                            // Backup is listed in its own subsection below
                            AccountSubsectionId.BACKUP -> {
                                // Returning false keeps BACKUP out of the account subsection, so
                                // the title, content and icon branches below never see it here.
                                false
                            }

                            AccountSubsectionId.LEGACY_WALLET_IMPORT -> {
                                // Shows the legacy import row only when the state reports it
                                // available.
                                settingsState.isLorleLiaAvailable
                            }

                            AccountSubsectionId.LOG_OUT -> {
                                // The log out row appears only when logout is available in the
                                // current state.
                                settingsState.isLogoutAvailable
                            }

                            else -> true
                        }
                    }.map { id ->
                        AccountSubsectionElementData(
                            title = when (id) {
                                // This when has no else branch, so adding an id to the enum forces
                                // a title to be chosen here.
                                AccountSubsectionId.PHONE_NUMBER -> {
                                    stringProvider.resolve(R.string.Settings_Account_Backup_Item_Phone_Number)
                                }

                                AccountSubsectionId.ADDRESS -> {
                                    stringProvider.resolve(R.string.Settings_Account_Screen_Wallet_Section_Address_Title)
                                }

                                // This branch is not reached while the filter drops BACKUP. The
                                // visible backup title is set in the second subsection.
                                AccountSubsectionId.BACKUP -> {
                                    ""
                                }

                                AccountSubsectionId.LEGACY_WALLET_IMPORT -> {
                                    stringProvider.resolve(R.string.Settings_Wallet_Item_Legacy_Import)
                                }

                                AccountSubsectionId.LOG_OUT -> {
                                    // Log out is labelled with the wallet section title resource.
                                    stringProvider.resolve(R.string.Settings_Account_Screen_Wallet_Section_Log_Out_Title)
                                }

                                // The legacy account row; the screen hides it for verified users.
                                AccountSubsectionId.LEGACY_ACCOUNT -> {
                                    // Whether this row shows depends on the screen reading
                                    // isUserVerified, which is passed alongside the subsections.
                                    stringProvider.resolve(R.string.Restore_Account_Type_Legacy_Title)
                                }
                            },
                            content = when (id) {
                                AccountSubsectionId.PHONE_NUMBER -> {
                                    // A null phone number falls back to the resolved
                                    // missing-number text, so the content is never null.
                                    settingsState.userInfo.phoneNumber
                                        ?: stringProvider.resolve(R.string.Settings_Row_Title_Phone_Phone_Number_Missing)
                                }

                                AccountSubsectionId.ADDRESS -> {
                                    // The address is shown through its display-string conversion
                                    // rather than its raw form.
                                    settingsState.userInfo.walletAddress.toDisplayString()
                                }

                                else -> ""
                            },
                            trailingIconResource = when (id) {
                                AccountSubsectionId.ADDRESS -> {
                                    // The address row gets a copy icon. Rows with no matching
                                    // branch, such as PHONE_NUMBER and LEGACY_ACCOUNT, get a null
                                    // icon.
                                    R.drawable.ic_copy_address
                                }

                                // These ids open another screen and share the right-arrow icon.
                                // BACKUP is listed even though this subsection filters it out.
                                AccountSubsectionId.BACKUP,
                                AccountSubsectionId.LEGACY_WALLET_IMPORT,
                                AccountSubsectionId.LOG_OUT,
                                -> {
                                    R.drawable.ic_settings_right
                                }

                                else -> null
                            },
                            id = id,
                        )
                    },
                ),
                AccountSubsectionData(
                    title = stringProvider.resolve(R.string.Settings_Account_Screen_Backup_Subsection_Title),
                    subsectionElements = listOf(
                        AccountSubsectionElementData(
                            title = stringProvider.resolve(R.string.Settings_Wallet_Item_Backup),
                            content = "",
                            trailingIconResource = R.drawable.ic_settings_right,
                            id = AccountSubsectionId.BACKUP,
                        ),
                    ),
                ),
            ),
            isUserVerified = settingsState.userInfo.isUserVerified,
        )
    }
}
