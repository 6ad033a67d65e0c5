/*
 * Wraps a string lookup in a public property and declares no behaviour.
 */
package app.claim.mapper

import com.lanbetor.common.util.Strings

class ExternalTokenLabelMapper(val getString: Strings)
