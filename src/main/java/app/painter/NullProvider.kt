package app.painter

/**
 * A function object that returns null on every call, typed Nothing?.
 */
internal object NullProvider : () -> Nothing? {

  override fun invoke(): Nothing? {
    return null
  }

}
