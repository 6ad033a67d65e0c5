package store

import android.util.Log
import app.state2.AppState

/** The app's state store, as the application resolves it from Koin at start. */
typealias Store = org.reduxkotlin.Store<AppState>

/** Writes a message about the store to the app log. */
val Store.logger: (String) -> Unit
    get() = { message -> Log.i("Store", message) }
