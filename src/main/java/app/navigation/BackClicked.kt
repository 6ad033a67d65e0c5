package app.navigation

/** The legal contracts screen's back button (LegalScreen dispatches it; LegalContractReducer declines). */
object BackClicked
