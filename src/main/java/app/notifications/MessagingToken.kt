package app.notifications

/** The device's push messaging token; printed only in part, as it addresses this device. */
@JvmInline
value class MessagingToken(val value: String) {
    override fun toString(): String = describe(value)

    companion object {
        private const val SHOWN = 4

        /** The first few characters of [token], the rest masked. */
        fun describe(token: String): String = token.take(SHOWN) + "***"
    }
}
