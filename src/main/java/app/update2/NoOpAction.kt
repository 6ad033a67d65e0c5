package app.update2

/** A no-op action for the default onClick of [UpdateRequiredContent]. */
internal object NoOpAction : () -> Unit {
  /**
   * One shared instance, so every default onClick is the same object.
   */
  override fun invoke() = Unit
}
