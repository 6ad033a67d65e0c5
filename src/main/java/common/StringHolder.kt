/*
 * Wraps a Strings instance so it can be passed around as getString.
 */
package common

import com.lanbetor.common.util.Strings

class StringHolder(val getString: Strings)
