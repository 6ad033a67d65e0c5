/*
 * Turns the app access state into the view state of the cloud backup password entry screen. The
 * static texts come from string resources. Loading, error text, button label and the enabled flag
 * all derive from restoreCloudBackupState: checkingPasswordInProgress, passwordError and the
 * passwordTakes counter. The counter allows entry only while fewer than three attempts have been
 * taken.
 */
package app.screens

import accountrecovery.AppAccessState
import app.cloudbackup.state.EnterCloudBackupPasswordScreenViewState
import app.screens.CloudBackupPasswordErrors as FetchRetry
import com.lanbetor.R
import strings.StringsWrapper

internal class EnterCloudBackupPasswordScreenFunction(
    private val stringsWrapper: StringsWrapper
) : (AppAccessState) -> EnterCloudBackupPasswordScreenViewState {
    override fun invoke(state: AppAccessState): EnterCloudBackupPasswordScreenViewState {
        val strings = stringsWrapper.holder

        val title = strings.getString(R.string.Restore_Restore_Your_Account_Headline)
        val subtitle =
            strings.getString(R.string.Restore_Restore_Your_Account_Subtext)

        val label =
            strings.getString(R.string.Restore_Restore_Your_Account_Input_Password)

        val isLoading = state.restoreCloudBackupState.checkingPasswordInProgress

        // The error text is looked up only while no check is running, so a passwordError left over
        // from an earlier try stays hidden during a new check.
        val errorExact =
            if (!state.restoreCloudBackupState.checkingPasswordInProgress)
                state.restoreCloudBackupState.passwordError?.let {
                    FetchRetry.errorMessage(
                        it,
                        strings
                    )
                }
            else null

        // Branch order matters. Loading blanks the message first, and a non-blank mapped error
        // wins next; otherwise the attempt count picks the text. With no passwordError, no check
        // running and passwordTakes 3, the message is the try-again string even though isError is
        // false.
        val errorMessage = when {
            (isLoading) -> ""

            (errorExact != null && errorExact.isNotBlank()) -> state.restoreCloudBackupState.passwordError?.let {
                FetchRetry.errorMessage(it, strings)
            } ?: ""

            (state.restoreCloudBackupState.passwordTakes < 3) -> strings.getString(
                R.string.Restore_Restore_Your_Account_Invalid_Password
            )

            else -> strings.getString(R.string.Restore_Restore_Your_Account_Invalid_Password_Try_Again)
        }


        val buttonTitle = if (!state.restoreCloudBackupState.checkingPasswordInProgress) {
            strings.getString(R.string.Restore_Restore_Your_Account_Button_Next)
        } else ""

        val forgotPasswordButton =
            strings.getString(R.string.Restore_Restore_Your_Account_Button_Forgot_Password)

        val isError =
            (!state.restoreCloudBackupState.checkingPasswordInProgress) && (state.restoreCloudBackupState.passwordError != null)

        // isEnabled uses the same threshold as the message: at passwordTakes 2 entry stays
        // enabled, and at 3 it is disabled.
        return EnterCloudBackupPasswordScreenViewState(
            title = title,
            subtitle = subtitle,
            textFieldLabel = label,
            errorMessage = errorMessage,
            buttonLabel = buttonTitle,
            forgotPasswordLabel = forgotPasswordButton,
            isLoading = isLoading,
            isError = isError,
            isEnabled = state.restoreCloudBackupState.passwordTakes < 3
        )
    }
}
