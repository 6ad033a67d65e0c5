package legal.virtual

/**
 * Records which ProgressState the page was opened with.
 */
data class OnDorbeFenLegalPageOpened(
    val flowType: ProgressState
)
