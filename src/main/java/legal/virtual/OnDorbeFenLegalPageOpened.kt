package legal.virtual

/**
 * Records which flow the page was opened for.
 */
data class OnDorbeFenLegalPageOpened(
    val flowType: LegalFlowType
)
