package app.support

/**
 * Opens the support flow from its start: SupportCompositeReducer answers it with the intro
 * (SupportEmptyLambda) and does not hand it to its children.
 */
object StartRequest
