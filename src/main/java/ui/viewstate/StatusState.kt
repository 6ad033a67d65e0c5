package ui.viewstate

/**
 * The "about your wallet" header under the stacked cards, shown while showStatus is true.
 */
data class StatusState(
    val title: String,
    val subtitle: String,
    val showStatus: Boolean,
)
