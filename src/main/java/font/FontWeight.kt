/*
 * Wraps a font weight number that must lie in 1..1000, and equals, hashes and orders weights by
 * that number alone. Normal, Medium and SemiBold are the same instances as Weight400, Weight500
 * and Weight600. AllWeights holds the nine hundreds from 100 to 900 in ascending order.
 */
package font

@Suppress("MemberVisibilityCanBePrivate")
class FontWeight(val weight: Int) : Comparable<FontWeight> {

  init {
    // Out-of-range values throw IllegalArgumentException; FontWeight(0) fails with "Current value:
    // 0".
    require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
  }

  companion object {
    val Thin = FontWeight(100)

    val Weight400 = FontWeight(400)//NORMAL
    val Weight500 = FontWeight(500)//MEDIUM
    val Weight600 = FontWeight(600)//SEMI BOLD

    val Light = FontWeight(300)
    val Normal = Weight400
    val Medium = Weight500
    val SemiBold = Weight600
    val Bold = FontWeight(700)

    val AllWeights = listOf(
      Thin,
      FontWeight(200),
      Light,
      Normal,
      Medium,
      SemiBold,
      Bold,
      FontWeight(800),
      FontWeight(900)
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FontWeight) return false

    if (weight != other.weight) return false

    return true
  }

  override fun hashCode(): Int {
    return weight
  }

  override fun toString(): String {
    return "FontWeight(weight=$weight)"
  }

  override fun compareTo(other: FontWeight): Int {
    return weight.compareTo(other.weight)
  }
}
