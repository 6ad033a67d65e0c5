package app.screens

import app.store.StoreDispatcher

/** The view model that shares the whole app store with a screen: the store as a dispatch source. */
typealias SharedStateViewModel = StoreDispatcher
