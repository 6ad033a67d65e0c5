/*
 * Wraps a Strings instance, which @JvmField exposes to Java as a plain public field with no
 * getter.
 */
package app.state4

import com.lanbetor.common.util.Strings

class StringSource(
  getString: Strings,
) {

  @JvmField
  val value: Strings = getString
}
