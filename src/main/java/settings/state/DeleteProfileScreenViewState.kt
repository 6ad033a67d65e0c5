/*
 * Top-level state with a title, a subtitle and an ordered list of DeleteDataSection groups.
 */
package settings.state

data class DeleteProfileScreenViewState(
    val title: String,
    val subtitle: String,
    val profileDataSection: List<DeleteDataSection>,
)
