/*
 * Holds one field's name, Address2 kind and optional text settings, all defaulting to empty
 * strings.
 */
package app.payments

data class FieldInfo(
    val name: String,
    val type: Address2,
    val prefilledValue: String = "",
    val validationRegexp: String = "",
    val errorText: String = "",
    val mask: String = "",
    val separator: String = ""
) {
    companion object {
        val EMPTY = FieldInfo("", Address2.EmptyAddress)
    }
}
