package app.tokens.ui

/**
 * Which card of the wallet tab is expanded: None when all are collapsed, Lanbetor for the WLD
 * card, ScanActionIdle for the crypto card, Money for the USDC card.
 * ScanActionScanning and ScanActionDone are the kinds the scan events report.
 */
sealed interface AmountKind {
    data object None : AmountKind
    data object Lanbetor : AmountKind
    data object Money : AmountKind
    data object ScanActionIdle : AmountKind
    data object ScanActionScanning : AmountKind
    data object ScanActionDone : AmountKind

    companion object {
        /** The kind whose total isValidAmount lets the wallet tab show (its total, its actions): the overview, all cards collapsed. */
        val Token: AmountKind get() = None
    }
}
