/*
 * toString returns fontFamilyName, not name.
 */
package font

class NamedFontFamily(val name: String, val fontFamilyName: String) : BaseFontFamily() {
  override fun toString(): String {
    return fontFamilyName
  }
}
