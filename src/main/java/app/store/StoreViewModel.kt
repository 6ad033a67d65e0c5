package app.store

/**
 * The view model that hands a screen the app store to dispatch to (a [StoreDispatcher]): screens
 * take it as [RecoveryViewModel], and the home module registers its factories under this name.
 */
typealias StoreViewModel = RecoveryViewModel
