/*
 * Header state: token icon and USD balance as integer and decimal strings.
 */
package ui.viewstate

data class Header(
    val tokenIcon: String,
    val balanceInUSDInteger: String,
    val balanceInUSDDecimal: String
)
