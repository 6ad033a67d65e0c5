/*
 * Models a background as either the default or a marble image with its color list.
 */
package app.user.model2

sealed interface Background {
    object Default : Background
    data class Marble(val image: String, val colors: List<String>) : Background
}
