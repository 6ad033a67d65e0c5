/*
 * Holds a Strings instance, exposed as the public getString property.
 */
package offramp.preview

import com.lanbetor.common.util.Strings

class OfframpResourceHolder(val getString: Strings)
