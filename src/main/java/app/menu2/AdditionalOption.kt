/*
 * Describes one extra menu option: icon, title, click action type and enabled flag.
 */
package app.menu2

data class AdditionalOption(
    val iconResource: Int,
    val title: String,
    val clickActionType: TransactionType,
    val isEnabled: Boolean,
)
