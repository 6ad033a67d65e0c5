package app.activity5

/**
 * Which way an activity's value moved for the user: INCOMING (received, drops, grants, swaps),
 * OUTGOING (sent), or UNKNOWN when the user is on neither side.
 */
enum class Direction {
    INCOMING,
    OUTGOING,
    UNKNOWN,
}
