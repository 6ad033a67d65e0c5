package app.keys

/**
 * Qualifier types of the store-backed view models (koinViewModel(qualifier = named<StoreKeys.X>())):
 * each names one screen's view of the app store.
 */
object StoreKeys {
    object Wallet {
        /** The wallet tab's main screen and the modals opened from it. */
        object Main
    }
}
