/*
 * Keeps font variation settings with distinct axis names and throws IllegalArgumentException on a
 * repeated axis. Two instances are equal when their settings lists are equal.
 */
package font

class UniqueFontSettings(vararg settings: FontVariationSettings) {
  /**
   * groupBy keeps first-seen axis order, and each group holds one item, so the list follows the
   * input order. Axes a, b, a fail and name 'a'.
   */
  val settings: ArrayList<FontVariationSettings> = ArrayList(
    settings
      .groupBy { it.axisName() }
      .onEach { (k, v) ->
        require(v.size == 1) {
          """
          '$k' must be unique. Actual [ [${v.joinToString()}]
        """.trimIndent()
        }
      }
      .values
      .flatten()
  )

  init {
    // Scans up to the first setting that needs density; the result is not kept.
    this.settings.any { it.needsDensity() }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UniqueFontSettings) return false

    if (settings != other.settings) return false

    return true
  }

  override fun hashCode(): Int {
    return settings.hashCode()
  }
}
