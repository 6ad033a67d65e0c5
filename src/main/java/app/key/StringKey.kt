package app.key

data class StringKey(override val value: String) : Key {
    /**
     * toString returns the raw value with no prefix, unlike ClassKey.
     */
    override fun toString() = value
}
