/*
 * Selection whose answer is fixed when it is built and ignores the size and logger.
 */
package app.locale

import app.size.StateStore
import util.Logger

class FixedSizeResolver(private val allowSizeMatch: Boolean) : CompiledSelection() {

    override fun isSatisfied(size: StateStore, logger: Logger?) = allowSizeMatch
}
