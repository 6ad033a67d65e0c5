package app.reviewstore

/** Remembers whether the user was already asked for an app store review. */
interface ReviewRequestStore {
    fun markReviewRequested()

    fun isReviewRequested(): Boolean
}
