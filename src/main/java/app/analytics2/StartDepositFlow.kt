/*
 * Value pairing an ElementTag source with a skipSelection flag, false by default.
 */
package app.analytics2

data class StartDepositFlow(
    val source: ElementTag,
    val skipSelection: Boolean = false
)
