package app.verification8

/**
 * Default primary action when the caller gives none. Invoking it does nothing.
 * One shared instance, so the onClick argument stays equal across recompositions.
 */
internal object NoOpAction : () -> Unit {
  override fun invoke() {}
}
