package app.settings2

/** The steps of deleting the user's profile. */
sealed interface ProfileDeleteAction {
    object Idle : ProfileDeleteAction

    object Started : ProfileDeleteAction

    object Requested : ProfileDeleteAction

    /** Deleted: the deletion's [requestId], and when it was [executedAt]. */
    data class Succeeded(val requestId: String, val executedAt: String) : ProfileDeleteAction
}
