package app.quality

enum class SolutionQuality() {
  STABLE,

  OPTIMAL,

  UNIQUE,
  ;

  // True when [other] asks for at least the level of this quality (STABLE < OPTIMAL < UNIQUE).
  infix fun covers(other: SolutionQuality): Boolean {
    // Gives the same result as other.ordinal >= ordinal, but the explicit branches don't depend on
    // declaration order.
    return when (this) {
      STABLE -> true
      OPTIMAL -> {
        when (other) {
          STABLE -> false
          OPTIMAL -> true
          UNIQUE -> true
        }
      }
      UNIQUE -> {
        when (other) {
          STABLE -> false
          OPTIMAL -> false
          UNIQUE -> true
        }
      }
    }
  }
}
