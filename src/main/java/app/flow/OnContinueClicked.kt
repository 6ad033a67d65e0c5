package app.flow

/** The legal contracts screen's continue button (LegalScreen dispatches it; LegalContractReducer accepts). */
object OnContinueClicked
