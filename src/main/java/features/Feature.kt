package features

/**
 * Type qualifiers of feature-scoped Koin definitions (named<Feature.Deposit.MerchantSelection>()):
 * each nested object names one screen's store.
 */
sealed interface Feature {
    sealed interface Deposit : Feature {
        /** The single-merchant modal of the P2P merchant selection. */
        object MerchantSelection : Deposit
    }
}
