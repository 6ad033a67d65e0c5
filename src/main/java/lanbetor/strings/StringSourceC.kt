/*
 * Wraps a Strings instance and exposes it unchanged through the public getString property.
 */
package lanbetor.strings

import com.lanbetor.common.util.Strings

class StringSourceC(
      val getString: Strings
  )
