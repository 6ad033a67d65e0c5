package app.utils

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import app.store.Store
import app.store.StoreDispatcher

/*
 * Members of the decompiled AppHelpers grab-bag that mappers and view-model factories import as
 * top-level functions of app.utils.
 */

/**
 * Initials for an avatar placeholder. Several words give the upper-cased first characters of the
 * first two; one word gives its first character plus its first later upper-case one ("helloWorld"
 * gives "HW"). Empty input, or any failure while building them, gives "".
 */
fun String.getInitials(): String {
    try {
        val parts = split(" ")
        val initials: String
        if (parts.size <= 1) {
            val first = firstOrNull() ?: return ""
            val upper = drop(1).firstOrNull { it.isUpperCase() }
            initials = first.toString() + (upper?.toString() ?: "")
        } else {
            // With several words, only the first two are used.
            val first = parts[0].firstOrNull()
            val second = parts[1].firstOrNull()
            initials = (first?.toString() ?: "") + (second?.toString() ?: "")
        }
        return initials.toUpperCase(Locale.current)
    } catch (e: Exception) {
    }
    return ""
}

/** The store as a source a view model dispatches to. */
fun Store<*>.wrapAsSource(): StoreDispatcher = AppHelperCalls.wrapAsSource(this)
