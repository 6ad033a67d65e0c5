/*
 * Models a URL event: either a new URL or none.
 */
package app.survey2

sealed interface UrlEvent {
    data class UrlUpdated(val url: String) : UrlEvent
    object UrlNone : UrlEvent
}
