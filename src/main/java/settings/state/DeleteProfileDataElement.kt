/*
 * Pairs a label with an Int icon resource; these are listed in DeleteDataSection.content.
 */
package settings.state

data class DeleteProfileDataElement(
    val title: String,
    val iconResource: Int,
)
