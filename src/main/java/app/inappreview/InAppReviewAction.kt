package app.inappreview

/** Requests to ask the user for an app store review, and what follows them. */
sealed interface InAppReviewAction {
    /** The user asked to rate the app. */
    object RequestExplicit : InAppReviewAction

    /** The app would like to ask, if it never asked before. */
    object RequestAuto : InAppReviewAction

    /** An automatic request passed: show the review prompt. */
    object AutoReviewRequested : InAppReviewAction

    /** The prompt was shown; do not ask automatically again. */
    object MarkShown : InAppReviewAction
}
