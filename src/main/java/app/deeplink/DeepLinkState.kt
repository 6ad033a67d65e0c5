/*
 * Stores one pending deep link as a raw string plus a type string. update overwrites both, clear
 * empties both, and hasDeepLink checks only rawData.
 */
package app.deeplink

/**
 * Very simple deep link state
 */
interface DeepLinkState {
    /**
     * Raw data received
     */
    val rawData: String

    val deepLinkType: String
    fun hasDeepLink(): Boolean
    fun update(rawData: String, deepLinkType: String)
    fun clear()

    class DeepLinkStateImpl(): DeepLinkState {
        override var rawData: String = ""
        override var deepLinkType: String = ""
        override fun clear() {
            rawData = ""
            deepLinkType = ""
        }

        override fun update(rawData: String, deepLinkType: String) {
            this.rawData = rawData
            this.deepLinkType = deepLinkType
        }

        // The type is ignored here: empty rawData with a non-empty type still gives false.
        override fun hasDeepLink(): Boolean = rawData.isNotEmpty()

    }
}
