/*
 * Instructions are either absent or defined with an optional URL.
 */
package app.provider

sealed interface WithdrawInstructions {
    object NoInstructions : WithdrawInstructions
    data class Defined(val url: String?) : WithdrawInstructions
}
