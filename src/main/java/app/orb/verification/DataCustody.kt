package app.orb.verification

/** What the user chose to happen with the data the orb collects. */
sealed interface DataCustody {
    /** No choice made yet. */
    object NotSelected : DataCustody

    /** The data is deleted once verification is done. */
    object Declined : DataCustody

    /** The data is kept in custody. */
    sealed interface Custodial : DataCustody

    /** The user accepted full data custody. */
    object Accepted : Custodial, DataCustodyState.FullDataCustody
}

/** How much of the orb data is kept. */
sealed interface DataCustodyState {
    /** All of it. */
    sealed interface FullDataCustody : DataCustodyState
}
