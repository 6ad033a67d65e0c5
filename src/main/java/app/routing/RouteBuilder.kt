package app.routing

/**
 * Builds navigation route strings: a fixed route prefix followed by a value, for example
 * "modal/" + "account-restored" or "modal/user-unverified?airdropId=" + an id.
 */
object RouteBuilder {
    /** The prefix followed by the value's text; a null value is written as "null". */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
