/*
 * Holds one titled, subtitled group of DeleteProfileDataElement entries for
 * DeleteProfileScreenViewState.
 */
package settings.state

data class DeleteDataSection(
    val title: String,
    val subtitle: String,
    val content: List<DeleteProfileDataElement>,
)
