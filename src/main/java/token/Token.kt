package token

/** Small typed values about a token: its symbol, and an amount of it as the user typed it. */
object Token {
    @JvmInline
    value class Symbol(val value: String) {
        override fun toString(): String = value
    }

    @JvmInline
    value class Amount(val value: String) {
        override fun toString(): String = value

        companion object {
            /** No amount typed yet. */
            val DEFAULT = Amount("")
        }
    }
}
