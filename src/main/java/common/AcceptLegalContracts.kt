package common

/** Records the user's acceptance of the legal contracts on screen (LegalContractReducer). */
object AcceptLegalContracts
