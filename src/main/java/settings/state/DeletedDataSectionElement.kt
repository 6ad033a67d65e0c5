/*
 * Pairs a label with an Int icon resource for DeletedDataSection.elements.
 */
package settings.state

data class DeletedDataSectionElement(
    val title: String,
    val iconResource: Int,
)
