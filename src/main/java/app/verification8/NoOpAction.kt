package app.verification8

/**
 * Default primary action when the caller gives none. Invoking it does nothing.
 */
internal object NoOpAction : () -> Unit {
  override fun invoke() {}
}
