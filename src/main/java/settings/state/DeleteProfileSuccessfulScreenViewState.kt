/*
 * Bundles the title and subtitle, confirmation and timestamp data, a DeletedDataSection and a
 * button label into one immutable state.
 */
package settings.state

data class DeleteProfileSuccessfulScreenViewState(
    val title: String,
    val subtitle: String,
    val requestConfirmationData: RequestConfirmationData,
    val timestampData: TimestampData,
    val deletedDataSection: DeletedDataSection,
    val buttonLabel: String,
)
