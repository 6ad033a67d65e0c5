package app.verification8

/**
 * One shared instance, so the onClick argument stays equal across recompositions.
 */
val NoOpAction = { -> }
