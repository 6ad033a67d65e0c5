/*
 * Gives a heading to the DeletedDataSectionElement list that
 * DeleteProfileSuccessfulScreenViewState carries.
 */
package settings.state

data class DeletedDataSection(
    val title: String,
    val elements: List<DeletedDataSectionElement>,
)
