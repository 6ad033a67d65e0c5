/*
 * One fetched page with its next offset and end-of-list flag.
 */
package app.contacts

import app.activity5.Activity

data class Response(
    val activities: List<Activity>,
    val nextPageOffset: Int,
    val isEndReached: Boolean
)
