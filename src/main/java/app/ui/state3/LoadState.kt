/*
 * Models a value that is either still loading or loaded.
 */
package app.ui.state3

sealed interface LoadState<out T> {
    /**
     * Because T is declared out, this single Nothing-typed object fits every LoadState<T>.
     */
    object Loading : LoadState<Nothing>
    data class Loaded<T>(val value: T) : LoadState<T>
}
