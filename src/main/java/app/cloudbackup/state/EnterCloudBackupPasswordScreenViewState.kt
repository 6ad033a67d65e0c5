/*
 * Carries every text and flag the password-entry screen renders, including its loading, error and
 * enabled states.
 */
package app.cloudbackup.state

data class EnterCloudBackupPasswordScreenViewState(
    val title: String,
    val subtitle: String,
    val textFieldLabel: String,
    val isLoading: Boolean,
    val errorMessage: String,
    val isError: Boolean,
    val isEnabled: Boolean,
    val buttonLabel: String,
    val forgotPasswordLabel: String
)
